/*
 * Typed getters and setters over PrefsBase storage, most keyed by string resources and each
 * returning a fixed default when nothing is stored; a few lock and widget-style values are written
 * straight to the SharedPreferences under literal keys. A single shared INSTANCE is built from the
 * application object when the class loads. getTypeface turns the stored font path into a Typeface,
 * and the reset methods remove stored keys so later reads find nothing stored.
 */
package app.gesture;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

public final class Prefs extends PrefsBase {

    /**
     * Created during class initialisation, so it takes whatever MyApplication.instance holds the
     * first time Prefs is touched.
     */
    public static final Prefs INSTANCE = new Prefs(MyApplication.instance);

    public Prefs(MyApplication context) {
        super(context);
    }

    public final int getFontSize() { return getInt2(R.string.pref_key__font_size, 0); }

    /**
     * The weather getters fall back to fixed values (max 10, min 5, current 7, Clear, New York, C)
     * while nothing has been stored.
     */
    public final int getTempMax() { return getInt2(R.string.pref_key__temp_max, 10); }

    public final int getTempMin() {
        return getInt2(R.string.pref_key__temp_min, 5);
    }

    public final int getTempCurrent() {
        return getInt2(R.string.pref_key__temp_current, 7);
    }

    public final String getTempCondition() {
        return getString2(R.string.pref_key__temp_condition, "Clear");
    }

    public final String getTempCity() {
        return getString2(R.string.pref_key__temp_city, "New York");
    }

    public final String getTempUnit() {
        return getString2(R.string.pref_key__temp_unit, "C");
    }

    /**
     * The icon size percentages, like the folder one below, all default to 100.
     */
    public final int getIconImageHeightPer() {
        return getInt2(R.string.pref_key__icon_image_height_per, 100);
    }

    public final int getIconImageWidthPer() {
        return getInt2(R.string.pref_key__icon_image_width_per, 100);
    }
    public final String getIconShapeColor() {
        return getString2(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public final int getIconBaseHeightPer() {
        return getInt2(R.string.pref_key__icon_base_height_per, 100);
    }

    public final int getIconBaseWidthPer() {
        return getInt2(R.string.pref_key__icon_base_width_per, 100);
    }

    public final int getIconShapeHeightPer() {
        return getInt2(R.string.pref_key__icon_shape_height_per, 100);
    }

    public final int getIconShapeWidthPer() {
        return getInt2(R.string.pref_key__icon_shape_width_per, 100);
    }

    public final String getSelectedAppListType() { return getString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE"); }

    /**
     * Unlike the other getters this defaults to null, so a caller must handle an absent list.
     */
    public final String getRecentApps() {
        return getString2(R.string.pref_key__recent_apps, null);
    }

    public final boolean isDarkMode() {
        return getBoolean2(R.string.pref_key__dark_mode, false);
    }

    public final String getThemeColor() {
        return getString2(R.string.pref_key__theme_color, "00FF00");
    }

    public final int getThemeNumber() { return getInt2(R.string.pref_key__theme_number, 39); }

    /**
     * Two keys are involved: the typeface key wins when set; otherwise the font-name value is
     * used, and that falls back to fonts/Lato-Regular.ttf, so with nothing stored the Lato asset
     * is loaded.
     */
    public final Typeface getTypeface() {
        try {
            String defaultFontPath = getString2(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
            SharedPreferences preferences = selectPrefs();
            // Read through selectPrefs() directly rather than a typed helper, with the resolved
            // font-name path as the default.
            String fontPath = preferences.getString(context.getString(R.string.pref_key__typeface), defaultFontPath);
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (Exception e) {
            return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    public final void setCanShowAds(boolean canShowAds) {
        putBoolean2(R.string.pref_key__can_show_ads, canShowAds);
    }

    public final void setSongIndex(int index) {
        putInt2(R.string.pref_key__song_index, index);
    }

    public final int getIconFolderSizePer() {
        return getInt2(R.string.pref_key__icon_folder_size_per, 100);
    }

    /**
     * Returns the font-name value only; it ignores the typeface key that getTypeface checks first.
     */
    public final String getFontPath() {
        return getString2(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
    }

    public final int getPagerAnimation() {
        return getInt2(R.string.pref_key__pager_animation_number, 9);
    }

    public final boolean isAdsEnabled() {
        return getBoolean2(R.string.pref_key__show_ads_key, false);
    }

    public final boolean isTestAdsEnabled() {
        return getBoolean2(R.string.pref_key__show_test_ads, false);
    }

    public final void setAdsCount(int count) {
        putInt2(R.string.pref_key__ads_count_value_key, count);
    }

    /**
     * True while the terms dialog still waits for Continue, which clears the flag; so on the
     * first start, before anything is stored, the terms show.
     */
    public final boolean shouldShowTerms() {
        return getBoolean2(R.string.pref_key__is_term_condition_dialog_open, true);
    }

    /**
     * The hidden-apps lock: set once the device credential has been confirmed for it.
     */
    public final boolean isPasswordEnabled() {
        return getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false);
    }

    public final void setPasswordEnabled(boolean enabled) {
        putBoolean2(R.string.pref_key__is_hidden_app_lock_done, enabled);
    }

    /**
     * The app-lock PIN that LockFragment compares the entered digits with.
     */
    public final void setSecurityHint(String password) {
        putString2(R.string.pref_key__saved_password, password);
    }

    /**
     * The launch counter and the count at which the rating prompt shows
     * (see LauncherUtils.showRatingPrompt).
     */
    public final void setLaunchCount(int count) {
        putInt2(R.string.pref_key__keyboard_number, count);
    }

    public final void setRatingInterval(int count) {
        putInt2(R.string.pref_key__app_rater_target_index, count);
    }

    // The settings below have no key among the string resources; they are stored under their own names.

    public final void setCustomThemeEnabled(boolean enabled) { prefs.edit().putBoolean("custom_theme_enabled", enabled).apply(); }

    /**
     * A boxed Boolean: passing null throws NullPointerException when it is unboxed for putBoolean.
     */
    public final void setFingerprintEnabled(Boolean enabled) { prefs.edit().putBoolean("fingerprint_enabled", enabled).apply(); }

    public final void setPatternEnabled(Boolean enabled) { prefs.edit().putBoolean("pattern_enabled", enabled).apply(); }

    public final void setLockType(int type) { prefs.edit().putInt("lock_type", type).apply(); }

    /** Each widget kind's colours and styles, as LauncherUtils.randomColors/randomStyles give them. */
    public final void setClockColors(String colors) { prefs.edit().putString("clock_colors", colors).apply(); }
    /**
     * The strings are stored exactly as given; nothing here checks their format.
     */
    public final void setDateColors(String colors) { prefs.edit().putString("date_colors", colors).apply(); }
    public final void setWeatherColors(String colors) { prefs.edit().putString("weather_colors", colors).apply(); }
    public final void setBatteryColors(String colors) { prefs.edit().putString("battery_colors", colors).apply(); }
    public final void setMusicColors(String colors) { prefs.edit().putString("music_colors", colors).apply(); }
    public final void setNotesColors(String colors) { prefs.edit().putString("notes_colors", colors).apply(); }
    public final void setClockStyles(String styles) { prefs.edit().putString("clock_styles", styles).apply(); }
    public final void setDateStyles(String styles) { prefs.edit().putString("date_styles", styles).apply(); }
    public final void setWeatherStyles(String styles) { prefs.edit().putString("weather_styles", styles).apply(); }
    public final void setBatteryStyles(String styles) { prefs.edit().putString("battery_styles", styles).apply(); }
    public final void setMusicStyles(String styles) { prefs.edit().putString("music_styles", styles).apply(); }
    public final void setNotesStyles(String styles) { prefs.edit().putString("notes_styles", styles).apply(); }

    /**
     * The resets clear what a user chose beyond the theme's defaults (which saveIconSettings has
     * just written): the chosen font file, the widget colours, the background. No icon, dock, gesture
     * or folder choice is stored beyond the theme's, so those resets have nothing to clear.
     */
    public final void resetFontSettings() { prefs.edit().remove(context.getString(R.string.pref_key__typeface)).apply(); }
    public final void resetIconSettings() { }
    /**
     * All six colour keys are removed in one editor, so a single apply drops them together.
     */
    public final void resetColorSettings() {
        prefs.edit().remove("clock_colors").remove("date_colors").remove("weather_colors")
                .remove("battery_colors").remove("music_colors").remove("notes_colors").apply();
    }
    /**
     * Only the background key goes; later reads of it then find no stored value.
     */
    public final void resetWallpaperSettings() { prefs.edit().remove(context.getString(R.string.pref_key__background)).apply(); }
    public final void resetDockSettings() { }
    public final void resetGestureSettings() { }
    public final void resetFolderSettings() { }

}
