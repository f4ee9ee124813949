/*
 * Runs the wallpaper screens of a started launcher with 40 apps, under native graphics so
 * thumbnails render into real bitmaps. One test opens the template list from the home page's
 * long-press bar and checks each cell's id, title and cached thumbnail. The other opens a template
 * and runs Apply twice and then the back arrow. setUp makes AsyncTask work run inline, so each
 * thumbnail is cached before its cell is checked. cell() scrolls and idles so the holder at that
 * position is bound. shownScreen() idles before reading fragment_holder so that pending fragment
 * transactions have run.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Views.textView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import g2.Counter;
import settings.SettingsJobsTest;
import testing.Device;
import testing.Views;
import testing.WallpaperShadow;
import ui.click.WallpaperPickerFragment;
import ui.click.WallpaperSetting;

/** The wallpaper screens of a started launcher: the template list, a template's preview and Apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {
    private Launcher launcher;

    @Before
    public void setUp() {
        // Thumbnails render in an AsyncTask: run it at once, so each one is done when its cell is bound.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.withApps(40);
        // The preferences are cleared before launch so the launcher starts on its defaults.
        Prefs.INSTANCE.prefs.edit().clear().commit();
        launcher = Device.launch().get();
    }

    /** Prefs.INSTANCE and LauncherState outlive this test's application: what Apply stored must not carry over. */
    @After
    public void tearDown() {
        Prefs.INSTANCE.prefs.edit().clear().commit();
        LauncherState.isFolderOpen = false;
    }

    private Fragment shownScreen() {
        ShadowLooper.idleMainLooper();
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** Opens the list from the wallpaper button of the home page's long-press bar and returns its grid. */
    private RecyclerView openList() {
        Fragment screen = SettingsJobsTest.tapBar(launcher, R.id.wallpaperSetting);
        assertTrue(String.valueOf(screen), screen instanceof WallpaperSetting);
        ViewGroup root = (ViewGroup) screen.getView();
        // The template grid is the fragment root's last child.
        return (RecyclerView) root.getChildAt(root.getChildCount() - 1);
    }

    private View cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View cell = grid.getLayoutManager().findViewByPosition(position);
        assertNotNull("cell " + position, cell);
        return cell;
    }

    @Test
    public void theListShowsEachTemplate() {
        RecyclerView grid = openList();
        assertEquals(109, grid.getAdapter().getItemCount());
        String color = launcher.preferences.getThemeColor();
        StringBuilder missing = new StringBuilder();
        for (int position = 0; position < 109; position++) {
            View cell = cell(grid, position);
            int id = (Integer) cell.getTag();
            // Positions 0 to 93 hold ids 41 to 134 and positions 94 to 108 hold 140 to 154, so ids
            // 135 to 139 are not in the list.
            assertEquals(position < 94 ? 41 + position : 46 + position, id);
            assertEquals("Wallpaper " + id, ((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString());
            // The rendered thumbnail is cached under its key; a template that throws leaves none.
            if (Counter.getInstance().getBitmap(id + "_" + color) == null) {
                missing.append(id).append(' ');
            }
        }
        // Missing ids are collected rather than asserted one by one, so a failure names every
        // template without a thumbnail.
        assertEquals("", missing.toString());
    }

    @Test
    public void pickingATemplatePreviewsItAndApplySetsTheWallpaper() {
        cell(openList(), 0).performClick();
        Fragment screen = shownScreen();
        assertTrue(String.valueOf(screen), screen instanceof WallpaperPickerFragment);
        WallpaperPickerFragment picker = (WallpaperPickerFragment) screen;
        // Position 0 is template 41.
        assertEquals(41, picker.wallpaperNumber);

        // Clearing the captured wallpaper means the next check sees only what this Apply set.
        WallpaperShadow.wallpaper = null;
        picker.applyButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(WallpaperShadow.wallpaper);
        // The default of 4 differs from 41, so a match shows that Apply stored the number.
        assertEquals(41, launcher.preferences.getInt2(R.string.pref_key__wallpaper_number, 4));
        assertEquals(View.VISIBLE, picker.overlay.getVisibility());

        // OK closes the message; a second tap finds it already applied: a message, and the wallpaper is not set again.
        WallpaperShadow.wallpaper = null;
        textView(picker.overlay, launcher.getString(R.string.ok)).performClick();
        picker.applyButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(WallpaperShadow.wallpaper);
        assertNotNull(textView(picker.overlay, launcher.getString(R.string.already_applied)));

        // Once the message is closed, the back arrow of the heading leaves the screen.
        textView(picker.overlay, launcher.getString(R.string.ok)).performClick();
        // The heading is the first child of the root's first child, and the back arrow is its
        // first child.
        ViewGroup heading = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(0);
        Views.tap(heading.getChildAt(0));
        // Settling lets the back navigation finish before the shown fragment is read.
        Views.settle(launcher);
        assertFalse(shownScreen() instanceof WallpaperPickerFragment);
    }
}
