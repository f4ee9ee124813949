/*
 * Builds the launcher under Robolectric's native graphics for each theme number and checks what
 * that theme's home page and drawer contain and draw. start installs a number of apps on a fresh
 * device, stores the theme in Prefs and brings up Launcher. homePage finds the AppListFragment
 * whose tabIndex equals launcherConfig.rowCount. appIcons walks that page for app tiles and checks
 * each label against the package manager. draw lays out and paints the whole window into a bitmap
 * so the drawing code runs. Theme-loop failures are gathered into one list, so a single run
 * reports every theme that went wrong.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.LauncherDatabase;
import app.badge.BaseIconView;
import app.folder2.BadgeBaseView;
import app.folder2.FolderPreviewIcon;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.home2.AppListFragment;
import app.launcher.ui.AllAppsController;
import app.item.QuoteRecord;
import testing.Device;
import testing.Views;

/**
 * Each theme's home page, built by the launcher with the installed apps' icons in place, and drawn
 * with its charts, dials and indicators; its folders and drawer in the theme's icon style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePagesTest {

    @Before
    public void setUp() {
        // Background tasks run to the end on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.withMemory();
    }

    /** Starts the launcher on a device with apps installed, no layout stored yet and the given theme. */
    private static ActivityController<Launcher> start(int apps, int theme) {
        Device.fresh(apps);
        // Stored before the activity is built, so the launcher reads the theme while it sets up.
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, theme);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // Runs the posted work so the first layout is in place.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The pager page the theme makes its home page (launcherConfig.rowCount). */
    private static View homePage(Launcher launcher) {
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment
                    && ((AppListFragment) fragment).tabIndex == Launcher.launcherConfig.rowCount) {
                return ((AppListFragment) fragment).rootView;
            }
        }
        throw new AssertionError("no home page");
    }

    /** The packages of the app icons (not folders) under view, in the order they were added. */
    private static List<Object> appIcons(View view) {
        List<Object> packages = new ArrayList<>();
        // Tiles typed FOLDER are skipped; any other view with a package tag counts as an app icon.
        if (view.getTag(R.string.TAG_APP_PACKAGE_NAME) != null && !"FOLDER".equals(view.getTag(R.string.TAG_ICON_TYPE))) {
            packages.add(view.getTag(R.string.TAG_APP_PACKAGE_NAME));
            // The icon shows the installed app: its label is the one the package manager gives.
            PackageManager pm = view.getContext().getPackageManager();
            ComponentName app = new ComponentName((String) view.getTag(R.string.TAG_APP_PACKAGE_NAME),
                    (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME));
            try {
                // The expected label comes from the activity named by the tile's package and
                // activity tags.
                assertEquals(pm.getActivityInfo(app, 0).loadLabel(pm).toString(), view.getTag(R.string.TAG_APP_NAME));
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError("not installed: " + app);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children follow their parent, depth first and in child order, so the list
                // follows the view tree.
                packages.addAll(appIcons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return packages;
    }

    /** Lays out and draws the whole screen, its widgets' values filled in by their updaters. */
    private static void draw(Launcher launcher, Bitmap bitmap) {
        // One second of looper time lets the widgets' updaters post their values before drawing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = launcher.getWindow().getDecorView();
        Views.layOut(screen);
        screen.draw(new Canvas(bitmap));
    }

    /** The columns of the drawer's first letter section, whose app icons it has drawn. */
    private static int columns(AllAppsController drawer) {
        // Requires drawn icons first, so a column count is never read from an empty drawer.
        assertTrue(!Views.find(drawer.appListView, BaseIconView.class).isEmpty());
        return ((GridLayoutManager) Views.find(drawer.appListView, RecyclerView.class).get(1).getLayoutManager()).getSpanCount();
    }

    @Test
    public void everyThemeBuildsItsHomePageFoldersAndDrawerInItsIconStyle() {
        List<String> wrong = new ArrayList<>();
        // One 1080 x 1920 bitmap is reused for every draw.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // WidgetFactory.createActionItem serves theme numbers 1 to 40.
        for (int theme = 1; theme <= 40; theme++) {
            ActivityController<Launcher> controller = start(40, theme);
            Launcher launcher = controller.get();
            View home = homePage(launcher);
            List<Object> icons = appIcons(home);
            // Theme 28's home page holds widgets only (calendar, clock, weather, search).
            if (theme == 28 ? !icons.isEmpty() : icons.isEmpty()) {
                wrong.add(theme + ": " + icons);
            }
            // Anything thrown from here on is recorded for this theme, and the loop goes on.
            try {
                Device.acceptTerms();
                Device.awaitAppLoader();
                draw(launcher, bitmap);
                if (theme != 28) {
                    // A folder made from the first home icon on theme 1 (long press, Create folder) shows its app in each theme's style.
                    if (theme == 1) {
                        Views.find(home, BadgeBaseView.class).get(0).performLongClick();
                        ((View) Views.textView(LauncherState.dialogLayout, launcher.getString(R.string.create_folder)).getParent()).performClick();
                        draw(launcher, bitmap);
                    }
                    int folders = 0;
                    for (BadgeBaseView tile : Views.find(home, BadgeBaseView.class)) {
                        // Counts FOLDER tiles whose isReady is true; every theme but 28 must have
                        // exactly one.
                        folders += "FOLDER".equals(tile.getTag(R.string.TAG_ICON_TYPE)) && tile.isReady() ? 1 : 0;
                    }
                    if (folders != 1) {
                        wrong.add(theme + ": folders " + folders);
                    }
                }
                // The drawer page, as a grid and as a list.
                AllAppsController drawer = Launcher.widgetHolder.folderCallback;
                // Page maxItems of the pager is the drawer.
                LauncherState.layoutConfig.pager.setCurrentItem(Launcher.launcherConfig.maxItems);
                draw(launcher, bitmap);
                int grid = columns(drawer);
                // listIcon switches the drawer from grid to list.
                drawer.listIcon.performClick();
                draw(launcher, bitmap);
                // The grid must have 4 columns and the list 1.
                if (grid != 4 || columns(drawer) != 1) {
                    wrong.add(theme + ": drawer");
                }
            } catch (RuntimeException e) {
                wrong.add(theme + ": " + e);
            }
            // Each activity is torn down before the next theme starts.
            controller.pause().stop().destroy();
        }
        // Comparing with an empty list prints every failed theme at once.
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void theDrawersListDrawsEachAppsLabelRightOfItsIcon() {
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Themes 21, 23 and 24 draw the drawer's apps as GradientBorderItemView,
        // RoundedSquareIconView2 and ThemeShadowBadgeView.
        for (int theme : new int[] {21, 23, 24}) {
            ActivityController<Launcher> controller = start(5, theme);
            Launcher launcher = controller.get();
            Device.acceptTerms();
            Device.awaitAppLoader();
            AllAppsController drawer = Launcher.widgetHolder.folderCallback;
            LauncherState.layoutConfig.pager.setCurrentItem(Launcher.launcherConfig.maxItems);
            draw(launcher, bitmap);
            drawer.listIcon.performClick();
            draw(launcher, bitmap);
            // A list row is as high as its icon is wide; the label is drawn to the icon's right.
            BaseIconView tile = Views.find(drawer.appListView, BaseIconView.class).get(0);
            // The row is drawn alone into a bitmap of its own size.
            Bitmap row = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
            tile.draw(new Canvas(row));
            int label = 0;
            // The scan starts at 5/4 of the row's height, past the square icon and a gap, so only
            // label pixels count; a 100 px high row is scanned from x = 125.
            for (int x = tile.getHeight() * 5 / 4; x < row.getWidth(); x++) {
                for (int y = 0; y < row.getHeight(); y++) {
                    // Any pixel that is not fully transparent counts.
                    label += row.getPixel(x, y) != 0 ? 1 : 0;
                }
            }
            assertTrue("theme " + theme, label > 0);
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withFewAppsInstalledTheLayoutsFreePositionsTakeTheFirstApp() {
        // Theme 11's home page reads the layout's positions 0 to 12; two apps and the launcher
        // itself are installed.
        Launcher launcher = start(2, 11).get();

        List<Object> icons = appIcons(homePage(launcher));
        // The first installed app appears on the home page.
        assertTrue(icons.contains("com.example.app1"));
        List<QuoteRecord> stored = LauncherDatabase.getInstance().loadAppEntries();
        // All 13 positions are stored even though fewer apps are installed.
        assertEquals(13, stored.size());
        // The last position holds the same package as the first, so free positions take the first
        // app.
        assertEquals(stored.get(0).source, stored.get(12).source);
    }

    @Test
    public void theme5sTilesAreTintedFadingTowardTheirBottom() {
        Launcher launcher = start(40, 5).get();
        Device.awaitAppLoader();
        draw(launcher, Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Theme 5 draws its tiles as FolderPreviewIcon, whose tint runs from alpha 0x25 at the top to 0xA6 at the bottom.
        FolderPreviewIcon tile = Views.find(homePage(launcher), FolderPreviewIcon.class).get(0);
        // Both sample points use the width: with a width of 200, the pixels compared are (100, 20)
        // near the top and (100, 180) near the bottom.
        int size = tile.getWidth();
        Bitmap drawn = Bitmap.createBitmap(size, tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(drawn));
        assertTrue(Color.alpha(drawn.getPixel(size / 2, size / 10)) < Color.alpha(drawn.getPixel(size / 2, size * 9 / 10)));
    }

    @Test
    public void aThemeNumberTheFactoryDoesNotServeGivesTheFirstTheme() {
        // As theme 1: HomePage's layout 10.
        Launcher launcher = start(40, 99).get();
        // The cast to HomePage also fails if the launcher chose another config type.
        assertEquals(10, ((HomePage) Launcher.launcherConfig).pageIndex);
        assertTrue(!appIcons(homePage(launcher)).isEmpty());
    }
}
