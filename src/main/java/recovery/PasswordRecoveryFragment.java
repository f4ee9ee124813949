/*
 * Builds a password recovery screen entirely in code: an app icon and name, a divider, a title, a
 * prompt, a numeric answer field, a help line, and a Done button whose clicks go to a
 * ClickListener given this fragment. The theme's dark mode flag picks background, text and panel
 * hex strings, and the background colour is also applied to the status and navigation bars. Sizes
 * are fractions of the screen width and height read at view creation, so the layout scales with
 * the display. The two navigation queries also move the launcher between pages.
 */
package recovery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.StringResolver;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import listener.ClickListener;

import app.future.LayoutHelpers;

public class PasswordRecoveryFragment extends BaseScreenFragment  {
    public Context context;
    public EditText answerField;
    public Launcher launcher;
    public Prefs theme;
    public FragmentActivity activity;
    /**
     * Screen size in pixels, read in onCreateView; padding is screenWidth/30, so a 1080 px wide
     * screen gives 36 px.
     */
    public int screenWidth, screenHeight, padding;
    public Typeface tf;
    /**
     * Holds the theme's getFontSize result and is passed as the third argument to every
     * styleTextView call.
     */
    public int txtColor;
    /**
     * Six-digit hex strings without the leading "#"; each use prepends "#" before parsing.
     */
    public String bgClr, fontColor, panelColor;
    public StringResolver lang;

    @Override
    public final boolean isSwipeEnabled() {
        // Switches the launcher to its second page before answering, so every call has this effect
        // and is not only a check.
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final boolean isBackEnabled() {
        // Likewise switches to the first page before reporting that back is allowed.
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        // The cast requires the host activity to be a Launcher; any other host throws
        // ClassCastException here.
        launcher = (Launcher)activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        theme = launcher.preferences;
        lang = launcher.resourceHelper;
        tf = theme.getTypeface();
        txtColor = theme.getFontSize();
        LauncherUtils.applyLanguage(activity, theme);
        // Dark mode picks a black background with white text; light mode picks the reverse, each
        // with its own panel shade.
        if(theme.isDarkMode()) {
            bgClr = "000000";
            fontColor = "FFFFFF";
            panelColor = "282828";
        }
        else {
            bgClr = "FFFFFF";
            fontColor = "000000";
            panelColor = "E8E8E8";
        }
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Light mode uses dark status bar icons, and dark navigation bar icons where supported
        if (!theme.isDarkMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        else {
            // Clears both light-bar bits so the bars keep light icons on the dark background.
            systemUiVisibility &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        // Both system bars take the page background colour.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + bgClr));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + bgClr));
        padding = screenWidth/30;

        final LinearLayout fullLayout = new LinearLayout(context);
        fullLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        fullLayout.setOrientation(LinearLayout.VERTICAL);
        fullLayout.setBackgroundColor(Color.parseColor("#" + bgClr));
        LauncherUtils.setDummyClickListener(fullLayout);

        LinearLayout imageLayout = new LinearLayout(context);
        // Header band is 22% of the screen height, and its children are centred inside it.
        imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 22/100));
        imageLayout.setOrientation(LinearLayout.VERTICAL);
        imageLayout.setGravity(Gravity.CENTER);
        imageLayout.setBackgroundColor(Color.parseColor("#00000000"));
        // On a 1080 px wide screen the icon box is 216 px square, padSize is 12, and the icon's
        // inner padding is 4 px on each side.
        int size = screenWidth / 5;
        int padSize = screenWidth / 90;
        RelativeLayout layoutParent = new RelativeLayout(context);
        layoutParent.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        imageLayout.addView(layoutParent);
        ImageView appIcon = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        appIcon.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appIcon.setPadding(padSize/3, padSize/3, padSize/3, padSize/3);
        appIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
        layoutParent.addView(appIcon);
        // The radius argument is screenWidth/100, which is 10 px on a 1080 px screen; the other
        // two arguments are the transparent colour and fontColor.
        LauncherUtils.setRoundedBackground(layoutParent, "00000000", fontColor, screenWidth/100);
        TextView appName = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsAppHeading = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appName.setLayoutParams(layoutParamsAppHeading);
        layoutParamsAppHeading.setMargins(0, padSize * 3, 0, 0);
        appName.setText(R.string.app_name);
        LauncherUtils.styleTextView(appName, 18, txtColor, fontColor, tf, 0);
        imageLayout.addView(appName);
        fullLayout.addView(imageLayout);

        LinearLayout settingsLayout = new LinearLayout(context);
        settingsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        settingsLayout.setOrientation(LinearLayout.VERTICAL);
        settingsLayout.setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout divider = new RelativeLayout(context);
        LayoutHelpers.setLayoutSize(LinearLayout.LayoutParams.MATCH_PARENT, 1, divider);
        int dividerPadding = screenWidth/30;
        divider.setPadding(0, dividerPadding, 0, dividerPadding);
        // Divider uses panelColor, the one colour that differs from both the background and the
        // text.
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        settingsLayout.addView(divider);

        TextView passwordLabel = new TextView(context);
        // Title spans the full screen width with centred text and an extra top padding of
        // screenWidth/15.
        LinearLayout.LayoutParams layoutParamsPassword = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordLabel.setPadding(padding, screenWidth/15, 0, padding);
        passwordLabel.setGravity(Gravity.CENTER);
        passwordLabel.setText(lang.getString(R.string.password_recovery));
        passwordLabel.setLayoutParams(layoutParamsPassword);
        settingsLayout.addView(passwordLabel);
        LauncherUtils.styleTextView(passwordLabel, 18, txtColor, fontColor, tf, 0);

        TextView passwordLabel_2 = new TextView(context);
        LinearLayout.LayoutParams layoutParamsPassword_2 = new LinearLayout.LayoutParams(screenWidth - padding * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordLabel_2.setPadding(padding/2, padding, padding, padding);
        passwordLabel_2.setText(lang.getString(R.string.lucky_number));
        passwordLabel_2.setLayoutParams(layoutParamsPassword_2);
        settingsLayout.addView(passwordLabel_2);
        LauncherUtils.styleTextView(passwordLabel_2, 14, txtColor, fontColor, tf, 0);

        // The only input view is kept in a field, unlike the locals around it, so code holding
        // this fragment can read it after onCreateView returns.
        answerField = new EditText(context);
        // Width is screenWidth minus three paddings, offset 1.5 paddings from the left: at 1080 px
        // the field is 972 px wide and starts at x = 54.
        LinearLayout.LayoutParams layoutParamsPassword_3 = new LinearLayout.LayoutParams(screenWidth - padding * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsPassword_3.setMargins(padding * 3/2, 0, padding, 0);
        answerField.setLayoutParams(layoutParamsPassword_3);
        answerField.setHint(R.string.writeAnswerHint);
        // Requests the numeric soft keyboard.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        settingsLayout.addView(answerField);
        LauncherUtils.styleTextView(answerField, 14, txtColor, fontColor, tf, 0);
        // Outline only: a 2 px stroke in fontColor with 5 px corners and no fill colour, so the
        // page background shows through.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(2, Color.parseColor("#" + fontColor));
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(5);
        answerField.setBackgroundDrawable(shape);

        TextView infoLabel_3 = new TextView(context);
        // These margins change layoutParamsPassword_2, the params object already given to
        // passwordLabel_2, so both labels get the same horizontal margins; giving infoLabel_3 its
        // own params would shift only this label.
        layoutParamsPassword_2.setMargins(padding, 0, padding, 0);
        infoLabel_3.setPadding(padding/2, padding, 0, padding);
        infoLabel_3.setText(lang.getString(R.string.plsProvideAnswer));
        infoLabel_3.setLayoutParams(layoutParamsPassword_2);
        settingsLayout.addView(infoLabel_3);
        LauncherUtils.styleTextView(infoLabel_3, 12, txtColor, fontColor, tf, 0);
        infoLabel_3.setMaxLines(2);

        fullLayout.addView(settingsLayout);

        LinearLayout buttonLayout = new LinearLayout(context);
        // Row width is screenWidth minus 1.5 paddings with right-aligned content, so the Done
        // button ends 54 px from the right edge on a 1080 px screen.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(screenWidth - padding * 3/2, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(0, padding, 0, 0);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        fullLayout.addView(buttonLayout);

        TextView doneButton = new TextView(context);
        LinearLayout.LayoutParams buttonLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        doneButton.setLayoutParams(buttonLayoutParams2);
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setStroke(2, Color.parseColor("#" + fontColor));
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(5);
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        // Horizontal padding of three paddings (108 px at 1080) makes the button wider than its
        // label; long labels stay on one line and end in an ellipsis.
        doneButton.setPadding(padding * 3, padding, padding * 3, padding);
        doneButton.setText(R.string.done);
        doneButton.setMaxLines(1);
        doneButton.setGravity(Gravity.END);
        buttonLayout.addView(doneButton);
        doneButton.setBackgroundDrawable(shape2);
        LauncherUtils.styleTextView(doneButton, 14, txtColor, fontColor, tf, 0);
        doneButton.setOnClickListener(new ClickListener(this, 9));

        // Returned without being attached to container; the fragment manager adds it to the
        // hierarchy.
        return fullLayout;
    }
}
