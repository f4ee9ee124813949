package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import testing.Device;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.allapps.SettingsClickListener;
import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.launcher.ui.AppEntry;
import recovery.KeypadClickListener;
import recovery.PasswordRecoveryFragment;
import recovery.PasswordSetupFragment;

/**
 * Locked apps and the app-lock PIN: choosing locked apps, the PIN asked before a locked app
 * starts, a wrong PIN refused, and the PIN set, changed and recovered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppLockTest {

    private Launcher launcher;
    private Prefs prefs;

    @Before
    public void setUp() {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        // Background tasks run to the end on the calling thread; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherDatabase.instance = null;
        // A device with apps installed, as the home pages lay out a row of them.
        Device.withApps(40);
        // Prefs.INSTANCE outlives a test's application: nothing stored by an earlier test is kept.
        Prefs.INSTANCE.prefs.edit().clear().commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        prefs = launcher.preferences;
        LauncherState.isLoading = false;
    }

    @After
    public void tearDown() {
        LauncherState.selectedPackages = null;
        LauncherState.isLoading = false;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    private LockFragment lockFor(String action) {
        LockFragment lock = new LockFragment();
        Bundle args = new Bundle();
        args.putString("pkgName", "com.camera");
        args.putString("activityName", "com.camera.Main");
        args.putString("appName", "Camera");
        args.putString("action", action);
        lock.setArguments(args);
        LauncherUtils.replaceFragment(launcher, lock);
        return shown(LockFragment.class);
    }

    private static void type(LockFragment lock, String pin) {
        for (char digit : pin.toCharArray()) {
            LockFragment.enterDigit(lock, String.valueOf(digit));
        }
    }

    /** Presses the set-up keypad's keys for the digits, as its KeypadClickListeners do. */
    private static void press(PasswordSetupFragment setup, String pin) {
        for (char digit : pin.toCharArray()) {
            int index = digit == '0' ? 1 : digit - '0' + 2;
            new KeypadClickListener(setup, index).onClick(new View(setup.context));
        }
    }

    private PasswordSetupFragment setPin(PasswordSetupFragment setup, String pin, String answer) {
        press(setup, pin);
        press(setup, pin);
        setup.answerField.setText(answer);
        PasswordSetupFragment.savePassword(setup);
        return setup;
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOneStartsTheLockedApp() {
        prefs.putString2(R.string.pref_key__saved_password, "1234");
        LockFragment lock = lockFor("launch");

        type(lock, "1235");
        assertEquals("_", lock.pinBox4.getText().toString());
        assertEquals("_", lock.pinBox1.getText().toString());
        assertEquals(launcher.getString(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        type(lock, "1234");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.camera", "com.camera.Main"), started.getComponent());
    }

    @Test
    public void lockedAppsAreStoredAndReadBackForTheLaunchCheck() {
        prefs.putBoolean2(R.string.pref_key__is_app_lock_done, true);
        LauncherState.isLoading = true;
        LauncherUtils.replaceFragment(launcher, new LockedAppsFragment());
        LockedAppsFragment locked = shown(LockedAppsFragment.class);
        AppEntry camera = new AppEntry();
        camera.label = "Camera";
        camera.activityName = "com.camera";
        camera.packageName = "com.camera.Main";
        camera.hidden = true;
        AppEntry clock = new AppEntry();
        clock.label = "Clock";
        clock.activityName = "com.clock";
        clock.packageName = "com.clock.Main";
        locked.appItems = new ArrayList<>(List.of(camera, clock));

        locked.saveLockedApps();

        HashSet stored = LauncherDatabase.getInstance().loadLockedApps();
        assertEquals(new HashSet<>(List.of("com.camera.Main##com.camera")), stored);
        assertEquals(stored, LauncherState.selectedPackages);
    }

    @Test
    public void theFirstVisitToLockedAppsAsksToSetAPin() {
        LauncherUtils.replaceFragment(launcher, new LockedAppsFragment());
        assertNotNull(shown(PasswordSetupFragment.class));
    }

    @Test
    public void aPinIsSetOnlyWhenEnteredTwiceAlikeAndThenUnlocks() {
        LauncherUtils.replaceFragment(launcher, new PasswordSetupFragment());
        PasswordSetupFragment setup = shown(PasswordSetupFragment.class);

        press(setup, "4321");
        assertEquals(launcher.getString(R.string.confirmPass), setup.promptText.getText().toString());
        press(setup, "4320");
        assertEquals(launcher.getString(R.string.passNotMatch), ShadowToast.getTextOfLatestToast());
        assertEquals(PasswordSetupFragment.STEP_ENTER, setup.step);
        assertEquals("", prefs.getString2(R.string.pref_key__saved_password, ""));

        press(setup, "4321");
        press(setup, "4321");
        assertEquals(View.VISIBLE, setup.answerLayout.getVisibility());
        PasswordSetupFragment.savePassword(setup);
        assertEquals(launcher.getString(R.string.plsProvideAnswer), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean2(R.string.pref_key__is_app_lock_done, false));

        setup.answerField.setText("7");
        PasswordSetupFragment.savePassword(setup);
        assertEquals("4321", prefs.getString2(R.string.pref_key__saved_password, ""));
        assertEquals("7", prefs.getString2(R.string.pref_key__saved_security_answer, ""));
        assertTrue(prefs.getBoolean2(R.string.pref_key__is_app_lock_done, false));
        assertNotNull(shown(LockedAppsFragment.class));

        LockFragment lock = lockFor("launch");
        type(lock, "4321");
        assertNotNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void changingThePinReplacesTheOldOne() {
        LauncherUtils.replaceFragment(launcher, new PasswordSetupFragment());
        setPin(shown(PasswordSetupFragment.class), "1111", "7");

        new SettingsClickListener(launcher, 4).onClick(new View(launcher));
        setPin(shown(PasswordSetupFragment.class), "2222", "7");

        LockFragment lock = lockFor("launch");
        type(lock, "1111");
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type(lock, "2222");
        assertNotNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aForgottenPinIsRecoveredWithTheAnswerGivenAtSetUp() {
        prefs.putString2(R.string.pref_key__saved_password, "1234");
        prefs.putString2(R.string.pref_key__saved_security_answer, "7");
        LockFragment lock = lockFor("launch");

        new KeyClickListener(lock, 4).onClick(new View(launcher));
        PasswordRecoveryFragment recovery = shown(PasswordRecoveryFragment.class);
        assertNotNull(recovery);

        recovery.answerField.setText("5");
        new listener.ClickListener(recovery, 9).onClick(recovery.answerField);
        assertEquals(launcher.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        assertNull(shown(PasswordSetupFragment.class));

        recovery.answerField.setText("7");
        new listener.ClickListener(recovery, 9).onClick(recovery.answerField);
        PasswordSetupFragment setup = shown(PasswordSetupFragment.class);
        assertNotNull(setup);
        setPin(setup, "9999", "7");
        assertEquals("9999", prefs.getString2(R.string.pref_key__saved_password, ""));
    }
}
