/*
 * Runs the launcher with Camera and Clock installed and drives Settings -> Hidden apps. hide picks
 * an app in the fragment's picker and saves it on back. LauncherDatabase then lists the app as
 * activity##package and the drawer leaves it out. The last test makes the device secure and turns
 * on the screen's password. It answers the device-credential request through the Activity shadow,
 * checking that a cancel falls back to Settings and an OK keeps the hidden apps screen. The
 * helpers reach views through the fragment's fields and by header position.
 */
package app.hiddenapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.database.LauncherDatabase;
import app.launcher.ui.AllAppsController;
import app.launcher.ui.AppEntry;
import settings.SettingsFragment;
import settings.SettingsScreensTest;
import testing.Device;
import testing.Views;

import static app.launcher.ui.AllAppsControllerTest.install;
import static app.launcher.ui.AllAppsControllerTest.openDrawer;
import static app.launcher.ui.AllAppsControllerTest.tileOf;
import static testing.Views.tap;

/** Hiding apps from the drawer through Settings -> Hidden apps, and unhiding them, behind the device-credential check. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    private Launcher launcher;

    @Before
    public void setUp() {
        // Background tasks run to the end on the calling thread; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.camera", "Camera");
        install("com.clock", "Clock");
        Device.fresh(40);
        launcher = Device.launch().get();
        // Waits until the installed apps are loaded, so the picker and drawer list them.
        Device.awaitAppLoader();
    }

    /** From the home page: long press, Settings, its Hidden apps row. */
    private HiddenAppsFragment open() {
        // The row is found by its key, HIDDEN_APPS.
        return (HiddenAppsFragment) SettingsScreensTest.tapRow(launcher, "HIDDEN_APPS");
    }

    /** + , a tap on the app's row in the picker, back (which saves the picks). */
    private void hide(HiddenAppsFragment hidden, String label) {
        hidden.addButton.performClick();
        Views.settle(launcher);
        // Picker rows carry the app's label in TAG_APP_NAME.
        tapTagged(hidden.pickerAppsList, label);
        // Header child 0 is back, which saves the picks.
        header(hidden, 0).performClick();
        Views.settle(launcher);
    }

    /** Back to the hidden apps screen's caller, Settings, and back again to the home page. */
    private void goHome() {
        // The first back leaves the hidden apps screen, the second leaves Settings.
        launcher.onBackPressed();
        launcher.onBackPressed();
        // Leaving the screen reloads the apps on a thread.
        Device.awaitAppLoader();
    }

    @Test
    public void aHiddenAppIsStoredStartsFromItsScreenAndUnhidingItThere() {
        HiddenAppsFragment hidden = open();
        // Nothing is hidden on a fresh device.
        assertTrue(hidden.adapter.apps.isEmpty());
        hide(hidden, "Camera");
        // Stored as "activity##package".
        assertEquals(Set.of("com.camera.Main##com.camera"), LauncherDatabase.getInstance().loadHiddenApps());
        assertEquals(List.of("Camera"), labels(hidden.adapter.apps));

        View tile = hidden.hiddenAppsList.getChildAt(0);
        // A hidden app still launches from this screen.
        tile.performClick();
        assertEquals(new ComponentName("com.camera", "com.camera.Main"), shadowOf(launcher).getNextStartedActivity().getComponent());

        // Long press, Unhide app.
        tile.performLongClick();
        tap(Views.textView(HiddenAppsFragment.overlayView, launcher.getString(R.string.unHideApp)));
        // With nothing hidden, loadHiddenApps gives null, not an empty set.
        assertNull(LauncherDatabase.getInstance().loadHiddenApps());
        assertTrue(hidden.adapter.apps.isEmpty());
        // Saving the picker again keeps it unhidden.
        hidden.addButton.performClick();
        // Back straight after opening the picker, with no taps.
        header(hidden, 0).performClick();
        assertNull(LauncherDatabase.getInstance().loadHiddenApps());
    }

    @Test
    public void aHiddenRecentAppLeavesTheDrawerAndTheRecentAppsForAnother() {
        AllAppsController drawer = openDrawer(launcher);
        tileOf(drawer, "Camera").performClick();
        // Opening Camera from the drawer records it in the recent apps string, whose entries end
        // in "//".
        String recent = launcher.preferences.getRecentApps();
        assertTrue(recent, recent.contains("##com.camera##com.camera.Main//"));
        launcher.onBackPressed();

        hide(open(), "Camera");
        goHome();

        drawer = openDrawer(launcher);
        // tileOf gives null when no drawer tile has that label.
        assertNull(tileOf(drawer, "Camera"));
        tileOf(drawer, "Clock").performClick();
        assertEquals(new ComponentName("com.clock", "com.clock.Main"), shadowOf(launcher).getNextStartedActivity().getComponent());
        String now = launcher.preferences.getRecentApps();
        assertFalse(now, now.contains("com.camera"));
        // The count of "//"-separated pieces is unchanged: Camera's entry is gone and Clock's took
        // its place.
        assertEquals(recent.split("//").length, now.split("//").length);
    }

    @Test
    public void withTheLockSetACancelledCredentialLeavesTheScreenAndAnOkShowsTheHiddenApps() {
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        // Both flags are set, so the launcher finds a device credential to ask for.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        HiddenAppsFragment hidden = open();
        hide(hidden, "Camera");
        // Menu -> Set password, and the credential is answered OK.
        header(hidden, 3).performClick();
        tap(Views.textView(HiddenAppsFragment.overlayView, launcher.getString(R.string.setPass)));
        // The OK turns the screen's password on.
        answerCredential(Activity.RESULT_OK);
        assertTrue(launcher.preferences.isPasswordEnabled());
        goHome();

        // With the password on, opening the screen first asks for the credential.
        open();
        answerCredential(Activity.RESULT_CANCELED);
        // A cancel leaves Settings in the fragment holder.
        assertTrue(String.valueOf(shown()), shown() instanceof SettingsFragment);
        goHome();

        hidden = open();
        answerCredential(Activity.RESULT_OK);
        // An OK keeps the very same fragment shown.
        assertSame(hidden, shown());
        assertEquals(List.of("Camera"), labels(hidden.adapter.apps));
    }

    private static void tapTagged(View root, String label) {
        for (View view : Views.find(root, View.class)) {
            if (label.equals(view.getTag(R.string.TAG_APP_NAME))) {
                tap(view);
                return;
            }
        }
        // Fails the test when no view has that label.
        throw new AssertionError("no row for " + label);
    }

    /** The screen's header: back, title, +, menu. */
    private static View header(HiddenAppsFragment hidden, int index) {
        // The header's children are read by index from the + button's parent, so header() depends
        // on their order.
        return ((ViewGroup) hidden.addButton.getParent()).getChildAt(index);
    }

    private static List<String> labels(List<AppEntry> apps) {
        List<String> labels = new ArrayList<>();
        for (AppEntry app : apps) {
            labels.add(app.label);
        }
        return labels;
    }

    private void answerCredential(int result) {
        // The latest activity started for a result, which must be the credential prompt.
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull("the device credential is asked", request);
        assertEquals(241, request.requestCode);
        // The result is delivered with the request's own intent, so the launcher can match it to
        // the request.
        shadowOf(launcher).receiveResult(request.intent, result, null);
        // Runs the work the result posted.
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        // Idling first lets pending fragment transactions commit before the holder is read.
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }
}
