/*
 * Builds a font-size settings screen in code on top of an inflated layout: a preview area with
 * sample text and a divider line, followed by three radio buttons for small, medium and large.
 * Colours follow the dark-mode setting, and sizes derive from unit. A change of option goes
 * through OptionChangeListener, which stores the new size code and restyles sampleText using the
 * fields this fragment keeps.
 */
package launcher.settings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.dialog.StringResolver;
import app.future.LayoutHelpers;
import app.home2.BaseScreenFragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

public class FontSizeFragment extends BaseScreenFragment {
    public FragmentActivity activity;
    public Launcher launcher;
    public StringResolver resolver;
    public int screenWidth;
    public int screenHeight;
    /**
     * One sixtieth of the screen width in pixels (18 for 1080), used for padding, margins and the
     * divider thickness.
     */
    public int unit;
    public TextView sampleText;
    public Prefs settings;
    public Typeface typeface;
    /**
     * Stored size code: 0 selects small, 2 selects medium, and anything else selects large;
     * OptionChangeListener writes 0, 2 or 4.
     */
    public int fontSizeSetting;
    public String accentHex;
    /**
     * Hex colours without '#', chosen from the dark-mode setting in onCreateView and also read by
     * OptionChangeListener when it restyles the preview.
     */
    public String textHex;
    public String lineHex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.font_size, container, false);
        LauncherUtils.setDummyClickListener(rootView);
        activity = requireActivity();
        launcher = (Launcher) requireActivity();
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        unit = screenWidth / 60;
        settings = launcher.preferences;
        resolver = launcher.resourceHelper;
        accentHex = settings.getThemeColor();
        fontSizeSetting = settings.getFontSize();
        typeface = settings.getTypeface();

        // Light colours are the default; dark mode switches to white text on black with a darker
        // divider.
        String backgroundHex = "FFFFFF";
        if (settings.isDarkMode()) {
            textHex = "FFFFFF";
            lineHex = "282828";
            backgroundHex = "000000";
        } else {
            textHex = "000000";
            lineHex = "E8E8E8";
        }
        LinearLayout background = rootView.findViewById(R.id.fontSizeBackground);

        background.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        // The preview area height is screenHeight/2 - screenHeight/12 in integer steps, for
        // example 1200 - 200 = 1000 on a 2400 px screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenHeight / 12);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        relativeLayout.addView(linearLayout);
        relativeLayout.setPadding(unit, unit, unit, unit);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.sampleText = new TextView(activity);
        this.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(this.sampleText);
        TextView textView = this.sampleText;
        int i = unit;
        textView.setPadding(i * 2, i * 3, i * 2, i * 2);
        this.sampleText.setText(resolver.resolve(R.string.sample_text));
        this.sampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()), 0.8f);
        this.sampleText.setGravity(Gravity.CENTER);
        // Passes the stored size code; OptionChangeListener repeats this same call after each
        // change.
        LauncherUtils.styleTextView(this.sampleText, 22, fontSizeSetting, textHex, typeface,0);
        this.sampleText.setMaxLines(Integer.MAX_VALUE);
        RelativeLayout lineLayout = new RelativeLayout(activity);
        // The divider is full width and unit/6 px high (3 px when unit is 18). The margin and
        // bottom rule are added later to this same params object, which the view still holds, so
        // they still take effect.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, unit / 6);
        lineLayout.setLayoutParams(params);
        params.setMargins(0, unit * 3, 0, 0);
        lineLayout.setBackgroundColor(Color.parseColor("#" + lineHex));
        relativeLayout.addView(lineLayout);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Index 0 puts the preview first; the options block is inserted at index 1 at the end.
        background.addView(relativeLayout, 0);
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3));
        layout.setBackgroundColor(Color.TRANSPARENT);
        RadioGroup radioGroup = new RadioGroup(activity);
        radioGroup.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        radioGroup.setX(unit * 3);
        radioGroup.setY(unit * 3);
        layout.addView(radioGroup);
        AppCompatRadioButton small = new AppCompatRadioButton(activity);
        small.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        small.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textHex)));
        small.setChecked(false);
        small.setText(resolver.resolve(R.string.small));
        small.setPadding(unit, 0, 0, 0);
        // The labels use sizes 12, 14 and 16 for small, medium and large, each with size code 0
        // rather than the stored setting.
        LauncherUtils.styleTextView(small, 12, 0, textHex, typeface,0);
        radioGroup.addView(small);
        AppCompatRadioButton medium = new AppCompatRadioButton(activity);
        ViewGroup.MarginLayoutParams params2 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed 50 px gap sits above medium and large and is not scaled by unit.
        params2.setMargins(0, 50, 0, 0);
        medium.setLayoutParams(params2);
        medium.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textHex)));
        medium.setChecked(false);
        medium.setText(resolver.resolve(R.string.medium));
        medium.setPadding(unit, 0, 0, 0);
        LauncherUtils.styleTextView(medium, 14, 0, textHex, typeface,0);
        radioGroup.addView(medium);
        AppCompatRadioButton max = new AppCompatRadioButton(activity);
        ViewGroup.MarginLayoutParams params3 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(0, 50, 0, 0);
        max.setLayoutParams(params3);
        max.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textHex)));
        max.setChecked(false);
        max.setText(resolver.resolve(R.string.large));
        max.setPadding(unit, 0, 0, 0);
        LauncherUtils.styleTextView(max, 16, 0, textHex, typeface,0);
        radioGroup.addView(max);

        // One button is checked from the stored code: 0 gives small, 2 gives medium, and any other
        // value, including 4, gives large.
        if (fontSizeSetting == 0) {
            small.setChecked(true);
        } else if (fontSizeSetting == 2) {
            medium.setChecked(true);
        } else {
            max.setChecked(true);
        }

        // Listeners are attached after the initial check, so setting it writes nothing back. Each
        // listener gets the two other buttons to uncheck and a mode that OptionChangeListener maps
        // to size code 0, 2 or 4.
        small.setOnCheckedChangeListener(new OptionChangeListener(this, max, medium, 0));
        medium.setOnCheckedChangeListener(new OptionChangeListener(this, small, max, 1));
        max.setOnCheckedChangeListener(new OptionChangeListener(this, small, medium, 2));
        // The tint is the accent colour when a button is disabled and the text colour when it is
        // enabled.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{LayoutHelpers.appendParseColor(new StringBuilder("#"), accentHex), LayoutHelpers.appendParseColor(new StringBuilder("#"), textHex)});

        max.setSupportButtonTintList(colorStateList);
        small.setSupportButtonTintList(colorStateList);
        medium.setSupportButtonTintList(colorStateList);
        background.addView(layout, 1);

        return rootView;
    }

    /**
     * Back returns to the settings list and home to the first page, as on the font type screen;
     * the screen has no back arrow of its own.
     */
    @Override
    public final boolean isSwipeEnabled() {
        // Asking this shows the launcher's second page before answering true.
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final boolean isBackEnabled() {
        // Asking this shows the launcher's first page before answering true.
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
