package app.gesture;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

/**
 * Typed accessors over preference keys held as string resources. Each getter returns the shown
 * default when nothing is stored under its key.
 */
public final class Prefs extends PrefsBase {

    /**
     * One shared instance, built from the application object when the class loads.
     */
    public static final Prefs INSTANCE = new Prefs(MyApplication.instance);

    public Prefs(MyApplication context) {
        super(context);
    }

    public final int getFontSize() { return getInt(R.string.pref_key__font_size, 0); }

    public final int getTempMax() { return getInt(R.string.pref_key__temp_max, 10); }

    public final int getTempMin() {
        return getInt(R.string.pref_key__temp_min, 5);
    }

    public final int getTempCurrent() {
        return getInt(R.string.pref_key__temp_current, 7);
    }

    public final String getTempCondition() {
        return getString(R.string.pref_key__temp_condition, "Clear");
    }

    public final String getTempCity() {
        return getString(R.string.pref_key__temp_city, "New York");
    }

    public final String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public final int getIconImageHeightPer() {
        return getInt(R.string.pref_key__icon_image_height_per, 100);
    }

    public final int getIconImageWidthPer() {
        return getInt(R.string.pref_key__icon_image_width_per, 100);
    }
    /**
     * Colour values are stored as hex digits without a leading '#', as the defaults show.
     */
    public final String getIconShapeColor() {
        return getString(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public final int getIconBaseHeightPer() {
        return getInt(R.string.pref_key__icon_base_height_per, 100);
    }

    public final int getIconBaseWidthPer() {
        return getInt(R.string.pref_key__icon_base_width_per, 100);
    }

    public final int getIconShapeHeightPer() {
        return getInt(R.string.pref_key__icon_shape_height_per, 100);
    }

    public final int getIconShapeWidthPer() {
        return getInt(R.string.pref_key__icon_shape_width_per, 100);
    }

    public final String getSelectedAppListType() { return getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE"); }

    /**
     * The default is null, so callers must handle the case where no recent-apps value is stored.
     */
    public final String getRecentApps() {
        return getString(R.string.pref_key__recent_apps, null);
    }

    public final boolean isDarkMode() {
        return getBoolean(R.string.pref_key__dark_mode, false);
    }

    public final String getThemeColor() {
        return getString(R.string.pref_key__theme_color, "00FF00");
    }

    public final int getThemeNumber() { return getInt(R.string.pref_key__theme_number, 39); }

    /**
     * The asset path is read from the typeface key. When that key is absent, the path falls back
     * to the font-name preference, and then to the bundled Lato path. Any failure, such as a
     * missing asset, returns the system sans-serif typeface instead of throwing.
     */
    public final Typeface getTypeface() {
        try {
            String defaultFontPath = getString(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
            SharedPreferences preferences = getPreferences();
            String fontPath = preferences.getString(context.getString(R.string.pref_key__typeface), defaultFontPath);
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (Exception e) {
            return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    public final void setCanShowAds(boolean canShowAds) {
        putBoolean(R.string.pref_key__can_show_ads, canShowAds);
    }

    public final void setSongIndex(int index) {
        putInt(R.string.pref_key__song_index, index);
    }

}
