/*
 * Installs launchable apps into the shadow package manager, starts the launcher, waits for its app
 * loader and moves to the drawer page. The tests then check the AllAppsController's sorted list,
 * letter sections, side index and search. setUp resets static launcher state (the database
 * instance, app lists, stored prefs and selected packages), so each test loads only the apps it
 * installed. tearDown clears the isFirstRun flag that opening search sets. launchable, install,
 * openDrawer and tileOf are public helpers used by other tests as well.
 */
package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.badge.BaseIconView;
import app.database.LauncherDatabase;
import app.gesture.Prefs;
import app.gesture.LauncherState;
import testing.Device;
import testing.Views;

/**
 * The app drawer: the installed apps A-Z in letter sections, the side index and search (a tap
 * starting an app: AppListJobsTest; hidden and locked apps: HiddenAppsTest, AppLockTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AllAppsControllerTest {

    /**
     * Both fields are set only by loadApps, so each test must call it before using them.
     */
    private Launcher launcher;
    private AllAppsController drawer;

    /**
     * Builds the minimal ResolveInfo a launcher query returns: package, activity class name, a
     * fixed label in nonLocalizedLabel, and an ApplicationInfo with the same package.
     */
    public static ResolveInfo launchable(String pkg, String activity, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    /** Installs an app with a launcher activity "PKG.Main" labelled label. */
    public static void install(String pkg, String label) {
        // The app is registered against a MAIN/LAUNCHER intent so a query for launchable
        // activities finds it. Each call adds one more result for that intent.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(main, launchable(pkg, pkg + ".Main", label));
    }

    /** Swipes from the home page to the app list page and lays it out. */
    public static AllAppsController openDrawer(Launcher launcher) {
        // The drawer page sits at index maxItems of the launcher's pager.
        LauncherState.layoutConfig.pager.setCurrentItem(Launcher.launcherConfig.maxItems);
        Views.settle(launcher);
        // The controller is read from the static widgetHolder only after settling, so it belongs
        // to the page just shown.
        return Launcher.widgetHolder.folderCallback;
    }

    /** Starts Launcher, which loads the apps, and opens the app list page. */
    private void loadApps() {
        launcher = Device.launch().get();
        // The wait must follow launch, which starts the loader, and come before openDrawer, so the
        // drawer lays out the loaded apps.
        Device.awaitAppLoader();
        drawer = openDrawer(launcher);
    }

    @Before
    public void setUp() {
        // Background tasks run to the end on the calling thread; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the shared database instance left by an earlier test.
        LauncherDatabase.instance = null;
        install("com.zebra", "Zebra");
        install("com.apple", "apple");
        install("com.camera", "Camera");
        install("com.seven", "7zip");
        install("com.avocado", "Avocado");
        // Enough further apps, four a letter, that the list is longer than the screen.
        for (char letter = 'D'; letter <= 'Y'; letter++) {
            for (int i = 1; i <= 4; i++) {
                install("com." + Character.toLowerCase(letter) + i, letter + "app" + i);
            }
        }
        // No app layout left from an earlier test.
        LauncherState.appList = null;
        LauncherState.recentApps = null;
        // Prefs.INSTANCE outlives a test's application: nothing stored by an earlier test is kept.
        Prefs.INSTANCE.prefs.edit().clear().commit();
        LauncherState.selectedPackages = null;
    }

    @After
    public void tearDown() {
        LauncherState.isFirstRun = false;
    }

    /**
     * The list is raw, so each element is cast to AppEntry. Any other element throws
     * ClassCastException.
     */
    private static List<String> labels(List apps) {
        List<String> labels = new ArrayList<>();
        for (Object app : apps) {
            labels.add(((AppEntry) app).label);
        }
        return labels;
    }

    /**
     * Each section is a map whose SECTION_ALPHABET entry is its letter. String.valueOf turns a
     * missing entry into the text null rather than failing.
     */
    private List<String> sectionLetters() {
        List<String> letters = new ArrayList<>();
        for (Object section : drawer.sections) {
            letters.add(String.valueOf(((Map) section).get("SECTION_ALPHABET")));
        }
        return letters;
    }

    @Test
    public void listsTheInstalledAppsAToZInLetterSectionsWithALetterIndex() {
        loadApps();

        List<String> all = labels(LauncherState.recentApps);
        // Sorting is expected to ignore case and put digits first. 7zip leads under #, and apple
        // comes before Avocado even though plain string order puts uppercase A first.
        assertEquals("7zip", all.get(0));
        assertEquals(List.of("apple", "Avocado"), all.subList(1, 3));
        assertEquals("Camera", all.get(3));
        assertEquals("Zebra", all.get(all.size() - 1));

        List<String> letters = sectionLetters();
        // Sections exist only for letters with apps. B has none, so A is followed by C: #, A, C,
        // then D to Y, then Z, giving 26.
        assertEquals(List.of("#", "A", "C", "D"), letters.subList(0, 4));
        assertEquals("Z", letters.get(letters.size() - 1));
        // There is one adapter item and one side index child per section, so side index child 2 is
        // C.
        assertEquals(letters.size(), drawer.appsAdapter.getItemCount());
        assertEquals(letters.size(), drawer.sideIndexLayout.getChildCount());
        assertEquals("C", ((TextView) drawer.sideIndexLayout.getChildAt(2)).getText().toString());
        List<AppEntry> aSection = (List<AppEntry>) ((Map) drawer.sections.get(1)).get("SECTION_LIST");
        assertEquals(List.of("apple", "Avocado"), labels(aSection));
        for (String label : List.of("7zip", "apple", "Avocado", "Camera")) {
            View tile = tileOf(drawer, label);
            // A width and height above zero show that the first tiles were laid out, not just
            // created.
            assertTrue(label, tile.getWidth() > 0 && tile.getHeight() > 0);
        }
    }

    private void touchSideIndex(float y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x 5 is the whole touch, with no move or up after it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, y, 0);
        drawer.sideIndexLayout.dispatchTouchEvent(down);
        down.recycle();
        Views.settle(launcher);
    }

    @Test
    public void touchingALetterOnTheSideIndexJumpsToItsSectionAndATouchBelowThemDoesNothing() {
        loadApps();
        // A touch 50 px below the index's bottom matches no letter, so the list stays at its first
        // section.
        touchSideIndex(drawer.sideIndexLayout.getHeight() + 50f);
        assertEquals(0, drawer.gridLayoutManager.findFirstVisibleItemPosition());

        int letters = drawer.sectionKeys.size();
        // Each section gets an equal slot of the index height. With 26 sections over a 780 px
        // index a slot is 30 px, and M, at index 12, is touched at 375, the middle of its slot.
        float slot = drawer.sideIndexLayout.getHeight() / (float) letters;
        int m = sectionLetters().indexOf("M");
        touchSideIndex(slot * m + slot / 2);

        // Section positions equal adapter positions, so after the jump the first visible item is
        // M's section.
        assertEquals(m, drawer.gridLayoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void searchShowsOnlyTheMatchingAppsUntilClosed() {
        loadApps();
        drawer.searchBackLayout.performClick();
        assertEquals(View.VISIBLE, drawer.searchEdit.getVisibility());
        // Opening search sets the shared isFirstRun flag, and tearDown clears it in case a test
        // ends with search still open.
        assertTrue(LauncherState.isFirstRun);

        // Upper-case CAM still matches Camera, so the filter is expected to ignore case.
        drawer.searchEdit.setText("CAM");
        Views.settle(launcher);
        List<Object> shown = new ArrayList<>();
        // Tiles are read back by their TAG_APP_NAME tag, which reflects what is on screen rather
        // than the filtered list.
        Views.find(drawer.appListView, BaseIconView.class).forEach(tile -> shown.add(tile.getTag(R.string.TAG_APP_NAME)));
        assertEquals(List.of("Camera"), shown);
        assertEquals(List.of("Camera"), labels(drawer.pendingApps));
        // While searching, the list view holds the listener adapter, which has only the matches.
        assertSame(drawer.listener, drawer.appListView.getAdapter());
        assertEquals(1, drawer.listener.getItemCount());

        // Clearing the text restores every app to pendingApps while search stays open.
        drawer.clearIcon.performClick();
        assertEquals(LauncherState.recentApps.size(), drawer.pendingApps.size());

        // The search icon closes search: the sectioned adapter comes back and the field is hidden.
        drawer.searchIcon.performClick();
        assertSame(drawer.appsAdapter, drawer.appListView.getAdapter());
        assertEquals(View.GONE, drawer.searchEdit.getVisibility());
        assertFalse(LauncherState.isFirstRun);
        // Text typed after closing no longer filters.
        drawer.searchEdit.setText("zz");
        assertEquals(LauncherState.recentApps.size(), drawer.pendingApps.size());
    }

    /** The tile of the app labelled label in the laid-out drawer. */
    public static View tileOf(AllAppsController drawer, String label) {
        // Only tiles currently inside appListView are searched, so an app outside the laid-out
        // rows gives null.
        for (BaseIconView tile : Views.find(drawer.appListView, BaseIconView.class)) {
            if (label.equals(tile.getTag(R.string.TAG_APP_NAME))) {
                return tile;
            }
        }
        return null;
    }
}
