/*
 * Robolectric tests that walk the locked-apps flow through the launcher's fragment holder. The
 * first tap on the Locked apps row shows a PIN set-up screen and then the list of apps; later
 * visits, and starts of a locked app, show a lock keypad first. Helpers read the current fragment
 * after idling the main looper, press keypad keys found by their text, and send the Home intent to
 * leave a screen. Each test builds on the PIN it set earlier, so the order of its steps matters.
 */
package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.gesture.LauncherState;
import recovery.PasswordRecoveryFragment;
import recovery.PasswordSetupFragment;
import settings.SettingsScreensTest;
import testing.Device;
import testing.Views;

import static app.launcher.ui.AllAppsControllerTest.install;
import static app.launcher.ui.AllAppsControllerTest.openDrawer;
import static app.launcher.ui.AllAppsControllerTest.tileOf;
import static testing.Views.tap;

/**
 * Locked apps and their PIN, from Settings -> Locked apps: the PIN set on the first visit, apps
 * locked there, the PIN asked before a locked app starts from the drawer, and the PIN changed and
 * recovered.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() {
        // Background tasks run to the end on the calling thread; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.camera", "Camera");
        Device.fresh(40);
        // Static state a fresh process starts without.
        LauncherState.selectedPackages = null;
        LauncherState.isLoading = false;
        controller = Device.launch();
        launcher = controller.get();
        // Waits for the app list so Camera is in the drawer and in the locked-apps list.
        Device.awaitAppLoader();
    }

    private Fragment shown() {
        // Idling first lets pending fragment transactions commit, so the fragment returned is the
        // one now on screen.
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }

    /** Taps the keys of the shown keypad. */
    private void press(String keys) {
        View screen = shown().getView();
        // Each character is looked up as a keypad key by its text, so only characters shown on the
        // pad can be pressed.
        for (char key : keys.toCharArray()) {
            tap(Views.textView(screen, String.valueOf(key)));
        }
    }

    /** On the set-up screen: the PIN twice, the answer, Done. */
    private void setPin(String pin, String answer) {
        PasswordSetupFragment setup = (PasswordSetupFragment) shown();
        // The first half of the keys sets the PIN and the second half confirms it; for "2222" the
        // keys pressed are "22222222".
        press(pin + pin);
        setup.answerField.setText(answer);
        tap(Views.textView(setup.getView(), launcher.getString(R.string.done)));
    }

    /** The Home key. */
    private void goHome() {
        // Sent through the controller, so the launcher gets a new intent as it would from the Home
        // key; then the looper is idled.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shown();
    }

    /** Taps the app's row in the locked-apps list. */
    private void toggle(LockedAppsFragment locked, String label) {
        // The list is laid out first so its rows exist as children to search.
        Views.layOut(launcher.getWindow().getDecorView());
        for (View row : Views.find(locked.lockedAppsList, View.class)) {
            // Rows are matched by the app label stored under their TAG_APP_NAME tag, not by the
            // text they show.
            if (label.equals(row.getTag(R.string.TAG_APP_NAME))) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row for " + label);
    }

    @Test
    public void aPinSetTwiceAlikeAndChangedLaterIsAskedBeforeALockedAppStarts() {
        PasswordSetupFragment setup = (PasswordSetupFragment) SettingsScreensTest.tapRow(launcher, "LOCKED_APPS");
        // "4321" followed by a different "4320" fails the confirmation; "43214321" then enters and
        // confirms the same PIN.
        press("4321");
        assertEquals(launcher.getString(R.string.confirmPass), setup.promptText.getText().toString());
        press("4320");
        assertEquals(launcher.getString(R.string.passNotMatch), ShadowToast.getTextOfLatestToast());
        press("43214321");
        tap(Views.textView(setup.getView(), launcher.getString(R.string.done)));
        // Done with no answer entered is refused with a toast.
        assertEquals(launcher.getString(R.string.plsProvideAnswer), ShadowToast.getTextOfLatestToast());
        setup.answerField.setText("7");
        tap(Views.textView(setup.getView(), launcher.getString(R.string.done)));

        // The list of apps: menu -> Change password, then Camera locked; back saves the list.
        LockedAppsFragment locked = (LockedAppsFragment) shown();
        // The third child of the row that holds the Locked apps title opens the menu with Change
        // password.
        tap(((ViewGroup) Views.textView(locked.getView(), launcher.getString(R.string.locked_app)).getParent()).getChildAt(2));
        tap(Views.textView(LockedAppsFragment.overlay, launcher.getString(R.string.change_password)));
        setPin("2222", "7");
        toggle((LockedAppsFragment) shown(), "Camera");
        launcher.onBackPressed();
        goHome();

        tileOf(openDrawer(launcher), "Camera").performClick();
        LockFragment lock = (LockFragment) shown();
        // Starting a locked app shows the lock screen instead, and nothing starts until the right
        // PIN is entered.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The first PIN, "4321", is wrong after the change to "2222".
        press("4321");
        assertEquals(launcher.getString(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        // A wrong PIN resets the first box to the "_" placeholder.
        assertEquals("_", lock.pinBox1.getText().toString());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        press("2222");
        assertEquals(new ComponentName("com.camera", "com.camera.Main"), shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void aForgottenPinIsRecoveredWithTheAnswerAndLaterVisitsAskTheNewOne() {
        SettingsScreensTest.tapRow(launcher, "LOCKED_APPS");
        setPin("1234", "7");
        goHome();

        // A later visit asks for the PIN first; Forgot password.
        LockFragment lock = (LockFragment) SettingsScreensTest.tapRow(launcher, "LOCKED_APPS");
        tap(Views.textView(lock.getView(), launcher.getString(R.string.forgotPass)));
        PasswordRecoveryFragment recovery = (PasswordRecoveryFragment) shown();
        // A wrong answer keeps the recovery screen; the right one, "7", leads on to a new PIN
        // set-up.
        recovery.answerField.setText("5");
        tap(Views.textView(recovery.getView(), launcher.getString(R.string.done)));
        assertEquals(launcher.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof PasswordRecoveryFragment);
        recovery.answerField.setText("7");
        tap(Views.textView(recovery.getView(), launcher.getString(R.string.done)));
        setPin("9999", "7");
        assertTrue(shown() instanceof LockedAppsFragment);
        goHome();

        SettingsScreensTest.tapRow(launcher, "LOCKED_APPS");
        // The old PIN is refused and the keypad stays; only the new one opens the list.
        press("1234");
        assertTrue(shown() instanceof LockFragment);
        press("9999");
        assertTrue(String.valueOf(shown()), shown() instanceof LockedAppsFragment);
    }
}
