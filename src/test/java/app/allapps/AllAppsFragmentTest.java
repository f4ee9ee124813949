package app.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.launcher.ui.AllAppsControllerTest;
import app.launcher.ui.AppEntry;

/** The all-apps screen opened from an icon's "change app": the apps A-Z, its letter index and search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AllAppsFragmentTest {

    private Launcher launcher;
    private AllAppsFragment allApps;

    @Before
    public void setUp() {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherDatabase.instance = null;
        AllAppsControllerTest.install("com.zebra", "Zebra");
        AllAppsControllerTest.install("com.apple", "apple");
        AllAppsControllerTest.install("com.camera", "Camera");
        AllAppsControllerTest.install("com.seven", "7zip");
        for (int i = 1; i <= 40; i++) {
            AllAppsControllerTest.install("com.m" + i, "Music " + i);
        }
        LauncherState.appList = null;
        Prefs.INSTANCE.prefs.edit().clear().commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        new SettingsClickListener(launcher, 0).onClick(new View(launcher));
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllAppsFragment) {
                allApps = (AllAppsFragment) fragment;
            }
        }
        assertNotNull(allApps);
    }

    private static List<String> labels(List apps) {
        List<String> labels = new ArrayList<>();
        for (Object app : apps) {
            labels.add(((AppEntry) app).label);
        }
        return labels;
    }

    @Test
    public void listsTheAppsAToZWithALetterIndex() {
        List<String> all = labels(allApps.appList);
        assertEquals(List.of("7zip", "apple", "Camera"), all.subList(0, 3));
        assertEquals("Zebra", all.get(all.size() - 1));
        assertSame(allApps.appList, allApps.appListAdapter.apps);
        // The launcher's own entry, "Infographic Launcher", is among the apps.
        assertEquals(List.of("#", "A", "C", "I", "M", "Z"), new ArrayList<>(allApps.sectionAlphabets));
        assertEquals(6, allApps.sideIndex.getChildCount());
    }

    @Test
    public void theLetterUnderTheFingerIsShownWhileTouchingTheIndex() {
        allApps.sideIndex.layout(0, 0, 40, 600);
        long now = SystemClock.uptimeMillis();
        // The fifth of six 100 px slots is "M".
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 450f, 0);
        allApps.sideIndex.dispatchTouchEvent(touch);
        touch.recycle();
        assertEquals("M", allApps.alphabetLabel.getText().toString());
    }

    @Test
    public void searchShowsTheMatchingAppsAndClosingShowsAllAgain() {
        int all = allApps.appList.size();
        ((View) allApps.searchEditText.getParent()).performClick();
        allApps.searchEditText.setText("cam");
        assertEquals(List.of("Camera"), labels(allApps.appListAdapter.apps));

        allApps.searchIcon.performClick();
        assertEquals(all, allApps.appListAdapter.apps.size());
    }
}
