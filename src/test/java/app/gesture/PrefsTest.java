/*
 * Checks that Prefs falls back to its defaults when a stored string can't be used. putString2
 * writes text under keys that the typed getters read as a boolean, an int and a font path.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Typeface;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings every screen reads through Prefs: what a read gives for a stored value it cannot use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrefsTest {

    @Test
    public void aValueOfAnotherTypeOrAMissingFontReadsAsTheDefault() {
        Prefs prefs = new Prefs((MyApplication) RuntimeEnvironment.getApplication());
        prefs.putString2(R.string.pref_key__dark_mode, "yes");
        prefs.putString2(R.string.pref_key__theme_number, "12");
        prefs.putString2(R.string.pref_key__typeface, "fonts/NoSuchFont.ttf");

        // "yes" under the dark mode key does not read as true.
        assertFalse(prefs.isDarkMode());
        // A theme number stored as the string "12" reads back as 39, not 12.
        assertEquals(39, prefs.getThemeNumber());
        // A font path with no font behind it gives the plain sans-serif face.
        assertEquals(Typeface.create("sans-serif", Typeface.NORMAL), prefs.getTypeface());
    }
}
