/*
 * Installs 44 apps, starts the launcher and opens the all-apps fragment through the first home
 * tile's Change app menu. The tests then check the fragment's sorted list, its letter index, the
 * letter shown while touching the index, and the search filter. setUp reads the fragment from the
 * launcher's fragment holder, and every test acts on that same instance.
 */
package app.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.folder2.BadgeBaseView;
import app.launcher.ui.AppEntry;
import testing.Device;
import testing.Views;

import static app.launcher.ui.AllAppsControllerTest.install;
import static testing.Views.tap;

/** The all-apps screen opened from a home icon's "Change app": the apps A-Z, its letter index and search, and the app picked for the icon. */
@RunWith(RobolectricTestRunner.class)
public class AllAppsFragmentTest {

    private Launcher launcher;
    private BadgeBaseView tile;
    private AllAppsFragment allApps;

    @Before
    public void setUp() {
        // AsyncTask work runs inline on the calling thread, so app loading is done by the time the
        // launcher is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.zebra", "Zebra");
        install("com.apple", "apple");
        install("com.camera", "Camera");
        // A label starting with a digit and a lowercase label exercise the sort order and the "#"
        // section.
        install("com.seven", "7zip");
        // Forty labels that all fall under M.
        for (int i = 1; i <= 40; i++) {
            install("com.m" + i, "Music " + i);
        }
        Device.fresh(0);
        launcher = Device.launch().get();
        Device.awaitAppLoader();
        // The first home icon: long-pressed, then Change app.
        tile = Views.pressHomeTile(launcher, R.string.changeApp);
        allApps = (AllAppsFragment) launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
        Views.settle(launcher);
    }

    private static List<String> labels(List apps) {
        List<String> labels = new ArrayList<>();
        for (Object app : apps) {
            labels.add(((AppEntry) app).label);
        }
        return labels;
    }

    @Test
    public void listsTheAppsAToZWithALetterIndexAndTheTappedOneTakesTheIcon() {
        List<String> all = labels(allApps.appListAdapter.apps);
        // Sorting ignores case: "apple" comes before "Camera", and the digit label comes first of
        // all.
        assertEquals(List.of("7zip", "apple", "Camera"), all.subList(0, 3));
        assertEquals("Zebra", all.get(all.size() - 1));
        // The launcher's own entry, "Infographic Launcher", is among the apps.
        assertEquals(List.of("#", "A", "C", "I", "M", "Z"), new ArrayList<>(allApps.sectionAlphabets));
        // One index view per section letter, six in all.
        assertEquals(6, allApps.sideIndex.getChildCount());

        tap(Views.textView(allApps.appRecyclerView, "Camera"));

        // Picking an app closes the fragment; the tile's click then starts the picked app.
        assertNull(launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId()));
        tile.performClick();
        assertEquals(new ComponentName("com.camera", "com.camera.Main"), shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void theLetterUnderTheFingerIsShownWhileTouchingTheIndex() {
        // The index height is split into six equal slots, and y = 4.5 slots lies in the middle of
        // the fifth. For a 600 px index, slot = 100 and y = 450, inside 400–500.
        float slot = allApps.sideIndex.getHeight() / 6f;
        long now = SystemClock.uptimeMillis();
        // The fifth of the six letters is "M".
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, slot * 4.5f, 0);
        allApps.sideIndex.dispatchTouchEvent(touch);
        touch.recycle();
        assertEquals("M", allApps.alphabetLabel.getText().toString());
    }

    @Test
    public void searchShowsTheMatchingAppsAndClosingShowsAllAgain() {
        // The full count is taken before filtering, to compare once search closes.
        int all = allApps.appList.size();
        tap(allApps.searchEditText);
        allApps.searchEditText.setText("cam");
        // "cam" matches "Camera" even though the case differs, and matches nothing else.
        assertEquals(List.of("Camera"), labels(allApps.appListAdapter.apps));

        // Tapping the search icon while searching closes the search and brings back the full list.
        allApps.searchIcon.performClick();
        assertEquals(all, allApps.appListAdapter.apps.size());
    }
}
