/*
 * Robolectric tests that start the launcher on a device with fifteen fake apps and check its
 * drawer and home tiles through the static LauncherState lists. setUp runs the drawer's background
 * reload inline, clears the static LauncherDatabase instance, launches, and waits on the app
 * loader, so each test starts from a filled drawer. Installs and removals are made on the shadow
 * package manager and announced with a broadcast. The drawer is only checked after comeBack has
 * taken the activity through pause and back to resume, because the install test expects the new
 * app to stay out until then.
 */
package com.alvaria.infographic.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.item.QuoteRecord;
import app.launcher.ui.AllAppsController;
import app.launcher.ui.AppEntry;
import app.launcher.ui.SectionAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import testing.Device;
import testing.Views;

/** The launcher's app list: the drawer holds the installed apps, and follows installs and removals. */
@RunWith(RobolectricTestRunner.class)
public class AppListJobsTest {
    private ActivityController<Launcher> controller;
    /**
     * Shadow of the application's package manager; whatever is added or removed here is what the
     * launcher finds when it queries installed packages.
     */
    private final ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    @Before
    public void setUp() {
        // The drawer's reload runs to the end on the calling thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.withApps(15);
        // No home layout stored by an earlier test.
        LauncherDatabase.instance = null;
        controller = Device.launch();
        // Called after launch so the drawer lists are filled before any test reads them.
        Device.awaitAppLoader();
    }

    /**
     * True when any entry of LauncherState.recentApps carries this package name; every element
     * must be an AppEntry, or the cast throws ClassCastException.
     */
    private static boolean inDrawer(String pkg) {
        for (Object app : LauncherState.recentApps) {
            if (pkg.equals(((AppEntry) app).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same search over the home tiles in LauncherState.appList, matching each QuoteRecord's
     * source against the package.
     */
    private static boolean onHome(String pkg) {
        for (Object tile : LauncherState.appList) {
            if (pkg.equals(((QuoteRecord) tile).source)) {
                return true;
            }
        }
        return false;
    }

    /** The user leaves the launcher and comes back to it. */
    private void comeBack() {
        // Takes the activity all the way out to stopped and back to resumed; the drawer changes
        // checked by the tests only appear after this round trip, and idling then delivers what it
        // posted.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles after laying out so that work the layout posted to the main looper has run before the
     * caller asserts.
     */
    private static void layOut(View view) {
        Views.layOut(view);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDrawerListsTheInstalledAppsAndATapStartsOne() {
        // The user swipes from the home page to the app list page.
        LauncherState.layoutConfig.pager.setCurrentItem(Launcher.launcherConfig.maxItems);
        // Layout is needed before reading children: a RecyclerView has no child views until it has
        // been laid out, so getChildAt(0) would be null.
        layOut(controller.get().getWindow().getDecorView());
        AllAppsController drawer = Launcher.widgetHolder.folderCallback;
        assertFalse(drawer.sections.isEmpty());
        // The drawer's first row is a section, whose nested appList holds the app views; its first
        // child is the first app of that section.
        SectionAdapter.SectionViewHolder section = (SectionAdapter.SectionViewHolder)
                drawer.appListView.getChildViewHolder(drawer.appListView.getChildAt(0));
        View app = section.appList.getChildAt(0);
        // A nonzero size proves the app view was laid out, not merely created.
        assertTrue(app.getWidth() > 0 && app.getHeight() > 0);
        String pkg = (String) app.getTag(R.string.TAG_APP_PACKAGE_NAME);
        assertTrue(pkg.startsWith("com.example.app"));

        app.performClick();

        // The click must start the app's launch activity, whose class is the package name plus
        // ".Main".
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(new ComponentName(pkg, pkg + ".Main"), started.getComponent());
    }

    @Test
    public void anInstalledAppJoinsTheDrawerWhenTheLauncherComesBack() {
        ComponentName app = new ComponentName("com.example.added", "com.example.added.Main");
        // Registers an activity answering MAIN with the LAUNCHER category, the filter by which
        // launchable apps are found.
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(app, filter);
        // Even with the broadcast delivered and the looper idled, the app must not be in the
        // drawer yet; only comeBack brings it in.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        ShadowLooper.idleMainLooper();
        assertFalse(inDrawer("com.example.added"));

        comeBack();

        assertTrue(inDrawer("com.example.added"));
    }

    @Test
    public void aRemovedAppLeavesTheDrawerAndItsHomeTile() {
        // Takes the package of the first home tile, so the removed app is one that is both on the
        // home page and in the drawer.
        String pkg = ((QuoteRecord) LauncherState.appList.get(0)).source;
        assertTrue(inDrawer(pkg));
        // Both the activity and the package are removed, so neither a launcher query nor a package
        // lookup still finds the app.
        packages.removeActivity(new ComponentName(pkg, pkg + ".Main"));
        packages.removePackage(pkg);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:" + pkg)));
        ShadowLooper.idleMainLooper();

        comeBack();

        assertFalse(inDrawer(pkg));
        // Its home tile now holds another app.
        assertFalse(onHome(pkg));
    }
}
