package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings every screen reads and writes through Prefs, keyed by string resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrefsTest {

    private MyApplication app;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSettingWrittenOnOneScreenIsReadOnAnother() {
        Prefs settingsScreen = new Prefs(app);
        Prefs homeScreen = new Prefs(app);

        assertEquals(9, homeScreen.getPagerAnimation());
        settingsScreen.putInt2(R.string.pref_key__pager_animation_number, 4);
        settingsScreen.putString2(R.string.pref_key__theme_color, "336699");
        settingsScreen.putBoolean2(R.string.pref_key__dark_mode, true);

        assertEquals(4, homeScreen.getPagerAnimation());
        assertEquals("336699", homeScreen.getThemeColor());
        assertTrue(homeScreen.isDarkMode());
    }

    @Test
    public void aValueOfAnotherTypeReadsAsTheDefault() {
        Prefs prefs = new Prefs(app);
        prefs.putString2(R.string.pref_key__dark_mode, "yes");
        prefs.putString2(R.string.pref_key__theme_number, "12");

        assertFalse(prefs.isDarkMode());
        assertEquals(39, prefs.getThemeNumber());
    }

    @Test
    public void onlyTheFirstAlternateStoreIsUsed() {
        Prefs prefs = new Prefs(app);
        SharedPreferences first = app.getSharedPreferences("first", 0);
        SharedPreferences second = app.getSharedPreferences("second", 0);
        prefs.putInt2(R.string.pref_key__font_size, 3, first, second);

        assertEquals(3, prefs.getInt2(R.string.pref_key__font_size, 0, first));
        assertEquals(0, prefs.getInt2(R.string.pref_key__font_size, 0, second));
        assertEquals(0, prefs.getFontSize());
    }

    @Test
    public void aMissingFontFallsBackToSansSerif() {
        Prefs prefs = new Prefs(app);
        prefs.putString2(R.string.pref_key__typeface, "fonts/NoSuchFont.ttf");

        Typeface typeface = prefs.getTypeface();
        assertNotNull(typeface);
        assertEquals(Typeface.create("sans-serif", Typeface.NORMAL), typeface);
    }
}
