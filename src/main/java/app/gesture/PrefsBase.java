package app.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvaria.infographic.launcher.utils.MyApplication;

/**
 * Base class with typed {@link SharedPreferences} helpers whose keys are
 * string resources.
 *
 * <p>All helpers except {@link #getBoolean2(int, boolean)} accept an optional
 * {@code SharedPreferences} that is used instead of the primary store.
 */
public abstract class PrefsBase {

    public final Context context;
    public final SharedPreferences prefs;

    /**
     * Opens the primary preferences file with the application context.
     *
     * @param app the MyApplication instance for context resolution
     */
    public PrefsBase(MyApplication app) {
        // Holds the application context rather than the object passed in, so this instance keeps
        // no shorter-lived context alive.
        this.context = app.getApplicationContext();
        String name = TextUtils.isEmpty("com.alvaria.infographic.launcher")
                ? context.getPackageName() + "_preferences"
                : "com.alvaria.infographic.launcher";
        // Every instance opens the same private file, so all subclasses read and write one shared
        // store.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Resolves the {@link SharedPreferences} instance to use.
     *
     * @param alt optional replacement SharedPreferences instances
     * @return the first entry in {@code alt} if non-empty; otherwise the
     *         primary preferences file for this instance
     */
    public final SharedPreferences selectPrefs(SharedPreferences... alt) {
        // Only the first alternate counts and any further entries are ignored. An empty array
        // falls back to the primary store.
        return alt.length > 0 ? alt[0] : prefs;
    }

    /**
     * Reads a String preference value.
     *
     * @param resId string resource ID of the key
     * @param defValue fallback value if key is absent
     * @param alt optional replacement SharedPreferences
     * @return the stored string value, or {@code defValue}
     */
    public final String getString2(int resId, String defValue, SharedPreferences... alt) {
        // Keys are resolved from the resource string on each call, so changing a key resource's
        // text leaves values stored under the old text unreachable. There is no type check here: a
        // non-string value under the key throws ClassCastException to the caller.
        return selectPrefs(alt).getString(context.getString(resId), defValue);
    }

    /**
     * Reads a Boolean preference value from the primary preferences file.
     * A value of another type yields {@code defValue}.
     *
     * @param resId string resource ID of the key
     * @param defValue fallback value if key is absent or type mismatch
     * @return the stored boolean value, or {@code defValue}
     */
    public final boolean getBoolean2(int resId, boolean defValue) {
        try {
            // Passing the primary store as the alternate means this always reads the primary file.
            return selectPrefs(prefs).getBoolean(context.getString(resId), defValue);
        } catch (ClassCastException e) {
            // Reached when the key already holds a value of another type, such as a string.
            return defValue;
        }
    }

    /**
     * Reads an Integer preference value. A value of another type yields
     * {@code defValue}.
     *
     * @param resId string resource ID of the key
     * @param defValue fallback value if key is absent or type mismatch
     * @param alt optional replacement SharedPreferences
     * @return the stored int value, or {@code defValue}
     */
    public final int getInt2(int resId, int defValue, SharedPreferences... alt) {
        try {
            return selectPrefs(alt).getInt(context.getString(resId), defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Writes a String preference value via
     * {@link SharedPreferences.Editor#apply()}.
     *
     * @param resId string resource ID of the key
     * @param value the string value to store
     * @param alt optional replacement SharedPreferences
     */
    public final void putString2(int resId, String value, SharedPreferences... alt) {
        // apply() updates the in-memory map at once and writes to disk in the background. A failed
        // disk write is not reported to the caller.
        selectPrefs(alt).edit().putString(context.getString(resId), value).apply();
    }

    /**
     * Writes a Boolean preference value via
     * {@link SharedPreferences.Editor#apply()}.
     *
     * @param resId string resource ID of the key
     * @param value the boolean value to store
     * @param alt optional replacement SharedPreferences
     */
    public final void putBoolean2(int resId, boolean value, SharedPreferences... alt) {
        selectPrefs(alt).edit().putBoolean(context.getString(resId), value).apply();
    }

    /**
     * Writes an Integer preference value via
     * {@link SharedPreferences.Editor#apply()}.
     *
     * @param resId string resource ID of the key
     * @param value the int value to store
     * @param alt optional replacement SharedPreferences
     */
    public final void putInt2(int resId, int value, SharedPreferences... alt) {
        selectPrefs(alt).edit().putInt(context.getString(resId), value).apply();
    }
}
