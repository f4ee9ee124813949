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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import testing.Device;
import testing.Views;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.List;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.database.LauncherDatabase;
import app.gesture.IconReloadTask;
import app.gesture.LauncherState;
import app.launcher.ui.AllAppsController;
import app.gesture.Prefs;
import app.gesture.LauncherUtils;
import app.launcher.ui.AllAppsControllerTest;
import app.launcher.ui.AppEntry;
import app.unhide.UnhideClickListener;
import settings.SettingsFragment;

/** Hiding apps from the drawer and unhiding them, behind the device-credential check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HiddenAppsTest {

    private Launcher launcher;

    @Before
    public void setUp() {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        // Background tasks run to the end on the calling thread; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherDatabase.instance = null;
        AllAppsControllerTest.install("com.camera", "Camera");
        AllAppsControllerTest.install("com.clock", "Clock");
        // A device with apps installed, as the home pages lay out a row of them.
        Device.withApps(40);
        // Prefs.INSTANCE outlives a test's application: nothing stored by an earlier test is kept.
        Prefs.INSTANCE.prefs.edit().clear().commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    private HiddenAppsFragment open() {
        LauncherUtils.replaceFragment(launcher, new HiddenAppsFragment());
        shadowOf(Looper.getMainLooper()).idle();
        HiddenAppsFragment found = null;
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HiddenAppsFragment) {
                found = (HiddenAppsFragment) fragment;
            }
        }
        return found;
    }

    private static AppEntry entry(HiddenAppsFragment hidden, String label) {
        for (Object item : hidden.appItems) {
            if (label.equals(((AppEntry) item).label)) {
                return (AppEntry) item;
            }
        }
        return null;
    }

    @Test
    public void anAppPickedToHideIsStoredAndUnhidingRemovesIt() {
        HiddenAppsFragment hidden = open();
        assertNotNull(entry(hidden, "Camera"));
        assertNull(LauncherDatabase.getInstance().loadHiddenApps());

        hidden.addButton.performClick();
        assertEquals(View.VISIBLE, hidden.pickerAppsList.getVisibility());
        entry(hidden, "Camera").pinned = true;
        // Back from the picker saves the picks.
        assertTrue(hidden.isSwipeEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new HashSet<>(List.of("com.camera.Main##com.camera")), LauncherDatabase.getInstance().loadHiddenApps());
        assertEquals(List.of("Camera"), labels(hidden.adapter.apps));

        // A hidden app still starts from this screen.
        View screen = launcher.getWindow().getDecorView();
        Views.layOut(screen);
        hidden.hiddenAppsList.getChildAt(0).performClick();
        assertEquals(new ComponentName("com.camera", "com.camera.Main"), shadowOf(launcher).getNextStartedActivity().getComponent());

        new UnhideClickListener("com.camera", hidden.adapter, launcher, launcher).onClick(new View(launcher));

        assertNull(LauncherDatabase.getInstance().loadHiddenApps());
        assertTrue(hidden.adapter.apps.isEmpty());
        assertFalse(entry(hidden, "Camera").pinned);
    }

    @Test
    public void afterHidingAnAppTheReloadedDrawerLeavesItOutAndStillLaunchesTheOthers() {
        HiddenAppsFragment hidden = open();
        hidden.addButton.performClick();
        entry(hidden, "Camera").pinned = true;
        hidden.isSwipeEnabled();
        // Leaving the screen reloads the apps (on a thread there; here on this one).
        new IconReloadTask(Launcher.widgetHolder, 1).run();
        shadowOf(Looper.getMainLooper()).idle();

        RelativeLayout root = (RelativeLayout) LayoutInflater.from(launcher).inflate(R.layout.app_list_layout, null);
        launcher.preferences.putBoolean2(R.string.pref_key__show_ads_key, false);
        AllAppsController drawer = new AllAppsController(root, launcher, launcher);
        drawer.initViews();
        // The cells are sized from the list's measured width, known after the first layout.
        for (int pass = 0; pass < 2; pass++) {
            drawer.refreshAppList();
            Views.layOut(root);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View clock = null;
        for (int i = 0; i < drawer.appListView.getChildCount(); i++) {
            View section = drawer.appListView.getChildAt(i);
            RecyclerView apps = ((app.launcher.ui.SectionAdapter.SectionViewHolder) drawer.appListView.getChildViewHolder(section)).appList;
            for (int j = 0; j < apps.getChildCount(); j++) {
                Object label = apps.getChildAt(j).getTag(R.string.TAG_APP_NAME);
                assertFalse("Camera".equals(label));
                if ("Clock".equals(label)) clock = apps.getChildAt(j);
            }
        }
        assertNotNull(LauncherState.folderMap.get("com.clock.Main##com.clock"));
        clock.performClick();
        assertEquals(new ComponentName("com.clock", "com.clock.Main"), shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void hidingARecentAppReplacesItWithAnotherAppInTheStoredForm() {
        launcher.preferences.putString2(R.string.pref_key__recent_apps,
                android.util.Base64.encodeToString("Camera".getBytes(), 0) + "##com.camera##com.camera.Main//");
        HiddenAppsFragment hidden = open();
        LauncherState.recentApps = new java.util.ArrayList<>(List.of(entry(hidden, "Clock")));
        hidden.addButton.performClick();
        entry(hidden, "Camera").pinned = true;

        hidden.isSwipeEnabled();

        String recent = launcher.preferences.getRecentApps();
        assertFalse(recent, recent.contains("com.camera"));
        // "base64(name)##package##activity//", as startAppActivity writes and the drawer reads.
        assertTrue(recent, recent.endsWith("##com.clock##com.clock.Main//"));
    }

    private static List<String> labels(List<AppEntry> apps) {
        java.util.ArrayList<String> labels = new java.util.ArrayList<>();
        for (AppEntry app : apps) {
            labels.add(app.label);
        }
        return labels;
    }

    @Test
    public void withTheLockSetACancelledCredentialLeavesTheScreenAndAnOkShowsTheHiddenApps() {
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        // Hide Camera: + , tap its row, back saves the picks.
        HiddenAppsFragment hidden = openFromSettings();
        hidden.addButton.performClick();
        Views.layOut(launcher.getWindow().getDecorView());
        tapTagged(hidden.pickerAppsList, R.string.TAG_APP_NAME, "Camera");
        header(hidden, 0).performClick();
        // On a later visit, menu -> Set password, and the credential is answered OK.
        hidden = openFromSettings();
        header(hidden, 3).performClick();
        Views.textView(HiddenAppsFragment.overlayView, launcher.getString(R.string.setPass)).performClick();
        answerCredential(Activity.RESULT_OK);
        assertTrue(launcher.preferences.isPasswordEnabled());

        openFromSettings();
        answerCredential(Activity.RESULT_CANCELED);
        assertTrue(String.valueOf(shown()), shown() instanceof SettingsFragment);

        hidden = openFromSettings();
        answerCredential(Activity.RESULT_OK);
        assertSame(hidden, shown());
        assertEquals(List.of("Camera"), labels(hidden.adapter.apps));
    }

    /** Settings, then its Hidden apps row, tapped as a user would. */
    private HiddenAppsFragment openFromSettings() {
        LauncherUtils.showBannerAd(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        Views.layOut(launcher.getWindow().getDecorView());
        tapTagged(launcher.fragmentHolder, 0, "HIDDEN_APPS");
        return (HiddenAppsFragment) shown();
    }

    private void tapTagged(View root, int key, String tag) {
        for (View view : Views.find(root, View.class)) {
            if (tag.equals(key == 0 ? view.getTag() : view.getTag(key))) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view tagged " + tag);
    }

    /** The screen's header: back, title, +, menu. */
    private static View header(HiddenAppsFragment hidden, int index) {
        return ((ViewGroup) hidden.addButton.getParent()).getChildAt(index);
    }

    private void answerCredential(int result) {
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, request.requestCode);
        shadowOf(launcher).receiveResult(request.intent, result, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
    }
}
