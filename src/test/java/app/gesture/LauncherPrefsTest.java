package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's own settings reach the keys the other screens read and write. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPrefsTest {

    @Test
    public void theManifestApplicationBacksTheSharedPrefs() {
        // The manifest names MyApplication, which publishes itself and its context when the
        // process starts, before any Prefs is built from it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.appContext);
        new Prefs(MyApplication.instance).putBoolean2(R.string.pref_key__is_term_condition_dialog_open, true);

        assertTrue(new Prefs(MyApplication.instance).shouldShowTerms());
    }

    @Test
    public void theLauncherSettingsUseTheKeysOfTheScreensThatShareThem() {
        Prefs launcher = new Prefs(MyApplication.instance);
        Prefs screens = new Prefs(MyApplication.instance);

        // The hidden-apps screen marks its lock done; the launcher reads it as the password flag.
        screens.putBoolean2(R.string.pref_key__is_hidden_app_lock_done, true);
        assertTrue(launcher.isPasswordEnabled());
        // The terms dialog's Continue clears the flag the launcher checks on resume.
        screens.putBoolean2(R.string.pref_key__is_term_condition_dialog_open, false);
        assertFalse(launcher.shouldShowTerms());
        // First start: the rating prompt's counter and target, as showRatingPrompt reads them.
        launcher.setLaunchCount(1);
        launcher.setRatingInterval(8);
        assertEquals(1, screens.getInt2(R.string.pref_key__keyboard_number, 0));
        assertEquals(8, screens.getInt2(R.string.pref_key__app_rater_target_index, 0));
        // The lock screen compares the entered PIN with the stored one.
        launcher.setSecurityHint("aaaaa");
        assertEquals("aaaaa", screens.getString2(R.string.pref_key__saved_password, ""));
    }
}
