/*
 * Builds the launcher's settings screen in code. onCreateView reads theme, font and language
 * preferences from the hosting Launcher, picks a dark or light palette and colors the system bars.
 * It then fills a list of SettingItem rows and shows them through a SettingsAdapter in a
 * RecyclerView. The root holds a vertical column (header, divider, optional default-launcher
 * banner, list) with a dimmed overlay layered above it. ClickAction listeners handle taps, and the
 * static overlay is shared with them so it can be cleared and hidden.
 */
package settings;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import adapter.SettingItem;
import adapter.SettingsAdapter;
import app.dialog.StringResolver;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;

import java.util.ArrayList;

public class SettingsFragment extends BaseScreenFragment {
   /**
    * Rows in display order, created anew in each onCreateView call and then passed to the adapter.
    */
   public ArrayList items;
   public Context context;
   public SettingsAdapter adapter;
   public Launcher launcher;
   public Prefs prefs;
   public StringResolver stringResolver;
   public Typeface typeface;
   /**
    * Most sizes are fractions of the display width in pixels. For example, a 1080 px screen gives
    * margin 18, icon cell 135, divider 72 and banner unit 180.
    */
   public int screenWidth;
   public int margin;
   /**
    * The color fields are six-digit hex strings without '#'. Each local use prepends '#' before
    * Color.parseColor, and they go as is to SettingsAdapter and styleTextView.
    */
   public String backgroundColor;
   public String textColor;
   public String dividerColor;
   public String secondaryColor;
   /**
    * Holds prefs.getFontSize() and is passed to styleTextView and the adapter.
    */
   public int themeIndex;
   /**
    * Static so ClickAction can reach it. Every onCreateView() call replaces it with the newest screen's
    * overlay.
    */
   public static RelativeLayout overlay;
   /**
    * Set from prefs.isDarkMode(); it decides which light-bar flags are set or cleared on the
    * window.
    */
   public boolean isDarkTheme;
    public RecyclerView recyclerView;
    public FragmentActivity activity;

    @Override
    public final boolean isSwipeEnabled() {
        // A swipe first hides an open overlay instead of moving to the second page.
        // The result is always true.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            // Same steps as ClickAction's default branch, except that the overlay's children are
            // not removed here.
            if (prefs.getBoolean2(R.string.pref_key__is_dark_mode_changed, true)) {
                prefs.putBoolean2(R.string.pref_key__is_dark_mode_changed, false);
                LauncherUtils.showFirstPage(launcher);
            }
            overlay.setVisibility(8);
        } else {
            LauncherUtils.showSecondPage(launcher);
        }
        return true;
    }

    @Override
    public final boolean isBackEnabled() {
        // Back always goes to the first page and reports true.
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    /**
     * Appends one row to items, so items must already exist; onCreateView creates it before its
     * first call. Header rows are passed icon 0 and a null tag.
     */
    public final void addItem(boolean isHeader, int icon, String content, String tag,  boolean showQuote) {
        SettingItem settingItem = new SettingItem();
        settingItem.content = content;
        settingItem.tag = tag;
        settingItem.icon = icon;
        settingItem.isHeader = isHeader;
        settingItem.showQuote = showQuote;
        items.add(settingItem);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All three come from the hosting activity, which must be a Launcher or the cast throws
        // ClassCastException.
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) requireActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        margin = screenWidth / 60;
        prefs = this.launcher.preferences;
        stringResolver = this.launcher.resourceHelper;
        typeface = prefs.getTypeface();
        themeIndex = prefs.getFontSize();
        prefs.getIconShapeColor();
        // The language is applied before any row title below is looked up through stringResolver.
        LauncherUtils.applyLanguage(activity, prefs);
        // Dark mode uses a black background with a white title; light mode uses a white background
        // with black text and secondary color.
        if (prefs.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            secondaryColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            secondaryColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }
        this.launcher.applyStatusBarTheme();
        int sdkVersion = Build.VERSION.SDK_INT;
        // The light theme adds the light status-bar flag, plus the light navigation-bar flag only
        // on API 26 (O) and up. The dark theme clears both bits and keeps every other flag.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (!isDarkTheme) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (sdkVersion >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        else {
            flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // Both system bars take the screen background color, so they blend with the page.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        items = new ArrayList();
        // Call order is display order. Two header rows group the rows after them, and every
        // non-header row carries a distinct tag string.
        addItem(false,R.drawable.set_theme,stringResolver.getString(R.string.theme), "THEME",   false);
        addItem(true,0,stringResolver.getString(R.string.background_settings), null,   false);
        addItem(false,R.drawable.ic_wallpaper,stringResolver.getString(R.string.wallpaper),"WALLPAPER",true);
        addItem(false,R.drawable.gallery,stringResolver.getString(R.string.select_gallery),"GALLERY",   false);
        addItem(false,R.drawable.ic_icon_pack,stringResolver.getString(R.string.icon_pack), "ICONPACK",   false);
        addItem(true,0,stringResolver.getString(R.string.font_settings), null,   false);
        addItem(false,R.drawable.ic_font_type,stringResolver.getString(R.string.font_type), "FONT_TYPE",   true);
        addItem(false,R.drawable.ic_font_size,stringResolver.getString(R.string.font_size),  "FONT_SIZE",   false);
        addItem(false,R.drawable.ic_notification,stringResolver.getString(R.string.notification),"NOTIFICATION",  false);
        addItem(false,R.drawable.set_hideapp, stringResolver.getString(R.string.hiddenApps), "HIDDEN_APPS",  false);
        addItem(false,R.drawable.ic_lock,stringResolver.getString(R.string.locked_app),"LOCKED_APPS",false);
        addItem(false,R.drawable.set_wallpaper,stringResolver.getString(R.string.pager_animation),"PAGER_ANIMATION", false);
        addItem(false,R.drawable.set_clock,stringResolver.getString(R.string.time_format),   "TIME_FORMAT",  false);
        addItem(false,R.drawable.ic_battery_saver,stringResolver.getString(R.string.battery_saver_mode), "BATTERY_SAVER",  false);
        addItem(false,R.drawable.ic_loading,stringResolver.getString(R.string.restart), "RESTART",  false);
        addItem(false,R.drawable.ic_reset,stringResolver.getString(R.string.reset), "RESET",   false);
        addItem(false,R.drawable.ic_dark_mode,stringResolver.getString(R.string.dark_mode), "DARK_MODE",   false);
        addItem(false,R.drawable.set_weather_icon_white,stringResolver.getString(R.string.weather), "WEATHER",  false);
        addItem(false,R.drawable.set_language,stringResolver.getString(R.string.language),"LANGUAGE", false);
        addItem(false,R.drawable.set_star_rate, stringResolver.getString(R.string.rateUs), "RATE_US",   false);
        addItem(false,R.drawable.set_feedback, stringResolver.getString(R.string.feedback),"FEEDBACK",   false);
        addItem(false,R.drawable.set_privacy, stringResolver.getString(R.string.privacy_policy),"PRIVACY",  false);
        // Added only when the can-show-ads preference is true (false if unset). Its title comes
        // from resources directly, not from stringResolver.
        if (prefs.getBoolean2(R.string.pref_key__can_show_ads, false)) {
            addItem(false, R.drawable.settings, this.context.getResources().getString(R.string.privacy_setting), "PRIVACY_SETTINGS",  false);
        }
        // Root returned by onCreateView. Setting a listener makes it clickable, so taps on empty
        // space are consumed, with code 0 doing nothing.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParam);
        relativeLayout.setOnClickListener(new ClickAction(this, 0));
        LinearLayout mainLinear = new LinearLayout(context);
        relativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLinear.setLayoutParams(relativeLayoutParam);
        mainLinear.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLinear.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(mainLinear);
        // Added after mainLinear so it draws above the whole column. It starts hidden, and tapping
        // it runs code 3, which falls to ClickAction's default branch and closes it.
        overlay = new RelativeLayout(context);
        relativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(relativeLayoutParam);
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setVisibility(View.GONE);
        relativeLayout.addView(overlay);
        overlay.setOnClickListener(new ClickAction(this,3));
        // The header is one icon cell tall, and the back icon is square with quarter padding. For
        // example, a 135 px cell gets 33 px of padding.
        int iconWidth = screenWidth / 8;
        LinearLayout linearLayout = new LinearLayout(context);
        relativeLayoutParam = new LinearLayout.LayoutParams(screenWidth, iconWidth);
        linearLayout.setLayoutParams(relativeLayoutParam);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLinear.addView(linearLayout);
        int padding = iconWidth / 4;
        ImageView back = new ImageView(context);
        relativeLayoutParam = new LinearLayout.LayoutParams(iconWidth, iconWidth);
        back.setLayoutParams(relativeLayoutParam);
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        linearLayout.addView(back);
        // Code 2 makes the back icon show the launcher's second page.
        back.setOnClickListener(new ClickAction(this, 2));
        TextView textView = new TextView(context);
        // The title takes the leftover width through weight 1.0. Its right margin of one icon
        // width mirrors the back icon, so centered text sits mid-screen.
        ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(screenWidth, iconWidth, 1.0f);
        marginParams.setMargins(0, 0, iconWidth, 0);
        textView.setLayoutParams(marginParams);
        textView.setText(context.getResources().getString(R.string.settings));
        LauncherUtils.styleTextView(textView, 18, themeIndex, textColor, typeface, 1);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        // One-pixel divider line under the header, drawn in the divider color.
        RelativeLayout lineRL = new RelativeLayout(context);
        relativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineRL.setLayoutParams(relativeLayoutParam);
        lineRL.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainLinear.addView(lineRL);
        // Holds only the optional banner; the RecyclerView is added to mainLinear separately.
        LinearLayout listLL = new LinearLayout(context);
        LinearLayout.LayoutParams listLLParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        listLL.setLayoutParams(listLLParam);
        listLL.setOrientation(LinearLayout.VERTICAL);
        mainLinear.addView(listLL);
        // dividerSize goes to the adapter, and linearLLWidth only sets the banner padding. On a
        // 1080 px screen that is 180 / 6 = 30 px above and below.
        int linearLLWidth = screenWidth / 6;
        int dividerSize = screenWidth / 15;
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Finds which package currently answers the HOME intent with a default match. The banner
        // is built only when that package is not this app.
        String currentHomePackage = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
        // Blinking banner asking to set this app as the default home screen
        if (!context.getApplicationContext().getPackageName().equals(currentHomePackage)) {
            int linearLLPadding = linearLLWidth / 6;
            LinearLayout linearLL = new LinearLayout(context);
            RelativeLayout.LayoutParams linearLLParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearLL.setLayoutParams(linearLLParam);
            linearLL.setGravity(Gravity.CENTER);
            linearLL.setPadding(0, linearLLPadding, 0, linearLLPadding);
            linearLL.setOrientation(LinearLayout.VERTICAL);
            linearLL.setBackgroundColor(Color.GRAY);
            listLL.addView(linearLL);
            // Code 1 makes a banner tap open the system home-app chooser and finish the activity.
            linearLL.setOnClickListener(new ClickAction(this, 1));
            TextView txtView = new TextView(context);
            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txtView.setLayoutParams(linearLayoutParam);
            txtView.setText(context.getResources().getString(R.string.make_default_launcher));
            txtView.setTextColor(Color.RED);
            txtView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            txtView.setEllipsize(TextUtils.TruncateAt.END);
            txtView.setMaxLines(1);
            // styleTextView is passed "FFFFFF" here, after the red setTextColor call above.
            LauncherUtils.styleTextView(txtView, 12, themeIndex, "FFFFFF", typeface, 1);
            linearLL.addView(txtView);

            TextView msg = new TextView(context);
            linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParam.setMargins(margin, margin, margin, 0);
            msg.setLayoutParams(linearLayoutParam);
            msg.setText(context.getResources().getString(R.string.make_default_msg1));
            msg.setEllipsize(TextUtils.TruncateAt.END);
            msg.setMaxLines(1);
            msg.setLineSpacing(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            msg.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(msg, 11, themeIndex, "FFFFFF", typeface, 0);
            linearLL.addView(msg);
            // This later call replaces the single-line limit set above, so the message can wrap;
            // the ellipsis setting stays.
            msg.setMaxLines(Integer.MAX_VALUE);
            // Animates the banner background between two colors over 3000 ms, reversing at each
            // end and repeating without end. ArgbEvaluator blends the channels instead of
            // interpolating the packed ints as plain numbers.
            ObjectAnimator colorFade = ObjectAnimator.ofInt(linearLL, "backgroundColor", 0xffff0000, 0xff0000ff);
            colorFade.setDuration(3000);
            colorFade.setEvaluator(new ArgbEvaluator());
            colorFade.setRepeatCount(Animation.INFINITE);
            colorFade.setRepeatMode(ValueAnimator.REVERSE);
            colorFade.start();
        }

        // Weight 1.0 with MATCH_PARENT height lets the list fill whatever height the header,
        // divider and banner leave.
        recyclerView = new RecyclerView(context, null);
        listLLParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        recyclerView.setLayoutParams(listLLParam);
        // The adapter receives the rows together with the sizes, colors, typeface and prefs
        // computed above, so every one of them must be set before this line.
        adapter = new SettingsAdapter(items, context, activity, screenWidth, typeface, themeIndex, dividerSize, textColor, backgroundColor, dividerColor, secondaryColor, prefs);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        mainLinear.addView(recyclerView);
        // Only the root is returned; the overlay stays reachable through the static field for
        // ClickAction and isSwipeEnabled.
        return relativeLayout;
    }

}
