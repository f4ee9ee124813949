/*
 * Drives Launcher under Robolectric to check folders end to end. setUp installs 15 apps, starts
 * the launcher on a new database instance and turns the first home tile into a folder. Each test
 * then works through the folder panel shown in LauncherState.dialogLayout. It checks both the
 * tile's view tags and the record stored at the tile's index in LauncherDatabase. openFolder must
 * come before editApps or removeFirstApp, because they act on the panel it opens.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.tap;

import android.content.ComponentName;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.database.LauncherDatabase;
import app.folder2.BadgeBaseView;
import app.gesture.LauncherState;
import app.item.QuoteRecord;
import testing.Device;
import testing.Views;

/**
 * Folders on the home page, as a user makes them from Launcher: a long-pressed tile becomes a
 * folder, which is named, filled from the editor's app list, opened, emptied again, and whose
 * apps launch.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderScreenTest {

    private Launcher launcher;
    /**
     * The same view is kept across a test while it changes from icon to folder and back, so its
     * tags show the current type.
     */
    private BadgeBaseView tile;

    @Before
    public void setUp() {
        // The editor's app list loads on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.withApps(15);
        // Reset so the launcher writes its layout into a newly built database instance.
        LauncherDatabase.instance = null;
        launcher = Device.launch().get();
        // Waits for the app loader, so the home tiles carry installed apps before the long press.
        Device.awaitAppLoader();
        // The first home tile: long-pressed, then Create folder.
        tile = Views.pressHomeTile(launcher, R.string.create_folder);
    }

    @After
    public void tearDown() {
        // Restores the default executor, so later tests are not left running tasks synchronously.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    private QuoteRecord storedTile() {
        // The tile's TAG_ICON_NUM tag is its position in the stored layout, so its record is read
        // by that index from loadAppEntries.
        return (QuoteRecord) LauncherDatabase.getInstance().loadAppEntries().get((Integer) tile.getTag(R.string.TAG_ICON_NUM));
    }

    private String storedApp(int seq) {
        // For a folder's child, source holds the app's package.
        return ((QuoteRecord) storedTile().tags.get(seq)).source;
    }

    /** Taps the folder tile and returns the grid of its apps, the ADD tile last. */
    private RecyclerView openFolder() {
        tile.performClick();
        Views.settle(launcher);
        // The first RecyclerView in the dialog is the folder's app grid.
        return Views.find(LauncherState.dialogLayout, RecyclerView.class).get(0);
    }

    /** In the open folder: ADD, a tap on rows of the editor's list whose check is as given, Done; back closes the folder. */
    private void editApps(RecyclerView apps, boolean checked, int rows) {
        // The ADD tile is the grid's last child, and the second view found under it is the one
        // that takes the tap.
        tap(Views.find(apps.getChildAt(apps.getChildCount() - 1), View.class).get(1));
        Views.settle(launcher);
        // The loop counts taps, not rows, so the editor's list must hold at least as many rows
        // with the given check as are asked for.
        for (int i = 0; rows > 0; i++) {
            View row = FolderHelper.appGrid.getChildAt(i);
            if (row.getTag(R.string.TAG_TRUE_FALSE).equals(checked)) {
                tap(row);
                rows--;
            }
        }
        // Done saves the choices; back then closes the folder, so the next openFolder builds the
        // panel from the stored state.
        tap(Views.textView(LauncherState.dialogLayout, RuntimeEnvironment.getApplication().getString(R.string.done)));
        launcher.onBackPressed();
    }

    /** Long-presses the first app in the open folder and taps Remove from folder. */
    private void removeFirstApp(RecyclerView apps) {
        // The long press opens the app's menu in the same dialog layout.
        apps.getChildAt(0).performLongClick();
        tap(Views.textView(LauncherState.dialogLayout, RuntimeEnvironment.getApplication().getString(R.string.remove_from_folder)));
    }

    @Test
    public void aFolderMadeFromAHomeTileIsNamedFilledAndLaunchesItsApps() {
        // The Create folder in setUp has already changed the tile's type tag.
        assertEquals("FOLDER", tile.getTag(R.string.TAG_ICON_TYPE));
        RecyclerView apps = openFolder();
        EditText name = Views.find(LauncherState.dialogLayout, EditText.class).get(0);
        name.setText("Travel");
        // The Done action commits the typed name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Checks two unchecked apps, adding them next to the app the tile already held.
        editApps(apps, false, 2);

        // Reopened so the grid shows what was saved.
        apps = openFolder();

        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
        assertEquals("Travel", storedTile().text);
        // Three apps and the ADD tile.
        assertEquals(4, apps.getAdapter().getItemCount());
        // Child 1 is an app, not the ADD tile, so it carries a package tag.
        String pkg = (String) apps.getChildAt(1).getTag(R.string.TAG_APP_PACKAGE_NAME);
        apps.getChildAt(1).performClick();
        // The tap starts that package's ".Main" activity.
        assertEquals(new ComponentName(pkg, pkg + ".Main"), shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void savingTheEditorWithNothingCheckedTurnsTheFolderIntoItsFirstApp() {
        // The folder's first app, read before the editor unchecks it.
        String pkg = storedApp(0);

        // Unchecks the only checked app, so the editor saves with nothing checked.
        editApps(openFolder(), true, 1);

        assertEquals("ICON", storedTile().category);
        assertEquals(pkg, storedTile().source);
        assertEquals("ICON", tile.getTag(R.string.TAG_ICON_TYPE));
    }

    @Test
    public void removingAppsTakesThemOutUntilTheLastTurnsTheFolderBackIntoIt() {
        // Adds one app, so the folder holds two: the original app and the added one.
        editApps(openFolder(), false, 1);
        // The app that stays after the first is removed.
        String last = storedApp(1);

        removeFirstApp(openFolder());

        // One app left, and it is the one that was second.
        assertEquals(1, storedTile().tags.size());
        assertEquals(last, storedApp(0));
        // The panel is rebuilt from the shortened list.
        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
        // Lets the rebuilt panel lay out before its grid is fetched again.
        Views.settle(launcher);
        // Removing the last app turns the folder back into a plain icon.
        removeFirstApp(Views.find(LauncherState.dialogLayout, RecyclerView.class).get(0));

        assertEquals("ICON", storedTile().category);
        assertEquals(last, storedTile().source);
        assertEquals(last, tile.getTag(R.string.TAG_APP_PACKAGE_NAME));
        // With the folder gone, its panel is closed.
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
    }
}
