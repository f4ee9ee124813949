/*
 * Holds the helpers and tests for pager page 0. start() gives a launcher on a fresh ten-app
 * device, and openTab() drags the outer pager back to page 0, taps a tab and returns page 0's root
 * view. The notes tests drive NotesScreenImpl's add, save and edit buttons. Each checks both the
 * database, read through stored(), and the visible views, laying the window out again after a save
 * before looking at rows. field() finds an input by its hint string, so the tests depend on the
 * hints being the title and description strings.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.notes.NoteRecord;
import app.notes.NoteViewHolder;
import app.notes.NotesScreenImpl;
import testing.Device;
import testing.Views;

/**
 * The launcher's pager page 0: a tab bar over five home pages (music, quotes, boost, notes, voice
 * assistant), each reached by its tab; on the notes tab (seeded with notes 1 and 2) a note is
 * added, a blank one refused and an opened one saved in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomePagerTest {
    /** Starts the launcher on a device with ten apps, without the launcher data an earlier test left. */
    public static Launcher start() {
        Device.fresh(10);
        return Device.launch().get();
    }

    /** Swipes the launcher's pager right until page 0 shows, taps the tab and returns page 0. */
    public static View openTab(Launcher launcher, int tab) {
        ViewPager pager = LauncherState.layoutConfig.pager;
        // Each pass is one rightward drag from x 100 to 1000 at y 800. At most five passes run,
        // stopping once page 0 is current, and the assert after the loop fails if five were not
        // enough.
        for (int i = 0; i < 5 && pager.getCurrentItem() > 0; i++) {
            long time = SystemClock.uptimeMillis();
            for (int x = 100; x <= 1000; x += 100) {
                // The first point is the down, the last is the up and the eight between are moves,
                // so each pass is one complete gesture.
                int action = x == 100 ? MotionEvent.ACTION_DOWN : x == 1000 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Event times run from time+10 to time+100 ms, x/10 each, so the whole drag spans
                // 90 ms.
                MotionEvent event = MotionEvent.obtain(time, time + x / 10, action, x, 800, 0);
                pager.dispatchTouchEvent(event);
                event.recycle();
            }
            // Idling the main looper lets the pager's settle scroll finish before getCurrentItem
            // is read again.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, pager.getCurrentItem());
        View page = null;
        // Page 0 is the AppListFragment whose tabIndex is 0. If none matches, page stays null and
        // the Views.find below fails.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment && ((AppListFragment) fragment).tabIndex == 0) {
                page = ((AppListFragment) fragment).rootView;
            }
        }
        // Clicking the tab's own view selects it the way a tap would, and the inner ViewPager is
        // then expected to follow to the same index.
        Views.find(page, TabLayout.class).get(0).getTabAt(tab).view.performClick();
        assertEquals(tab, Views.find(page, ViewPager.class).get(0).getCurrentItem());
        // Laying out the whole decor view measures the chosen tab's views, so later isShown checks
        // answer as they would on screen.
        Views.layOut(launcher.getWindow().getDecorView());
        return page;
    }

    private static EditText field(View page, int hint) {
        for (EditText edit : Views.find(page, EditText.class)) {
            if (RuntimeEnvironment.getApplication().getString(hint).contentEquals(edit.getHint())) {
                return edit;
            }
        }
        return null;
    }

    private static ArrayList<NoteRecord> stored() {
        // Each call reads a fresh list from the database, so every assert sees the stored state at
        // that moment.
        ArrayList<NoteRecord> list = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(list);
        return list;
    }

    @Test
    public void aNoteIsAddedAndABlankOneRefused() {
        Launcher launcher = start();
        View page = openTab(launcher, 3);
        // Once tab 3 is open, the shared layoutConfig.adapter is expected to be the notes screen;
        // the cast fails otherwise.
        NotesScreenImpl notes = (NotesScreenImpl) LauncherState.layoutConfig.adapter;
        notes.getAddNoteHeadingButtonBV().performClick();
        assertTrue(notes.getAddNotesDialogBV().isShown());
        field(page, R.string.title).setText("Shopping");
        field(page, R.string.description).setText("Milk");
        notes.getSaveNoteButtonBV().performClick();
        Views.layOut(launcher.getWindow().getDecorView());
        // The seed holds notes 1 and 2 and loadNotes is expected to keep stored order, so the new
        // note is third, at index 2.
        assertEquals(3, stored().size());
        assertEquals("Milk", stored().get(2).description);
        assertFalse(notes.getAddNotesDialogBV().isShown());
        assertTrue(Views.textView(page, "Milk").isShown());

        notes.getAddNoteHeadingButtonBV().performClick();
        // A title of only spaces counts as blank. After save the count stays 3, and the dialog
        // still closes.
        field(page, R.string.title).setText("  ");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(3, stored().size());
        assertFalse(notes.getAddNotesDialogBV().isShown());
    }

    @Test
    public void anOpenedNoteIsSavedInPlace() {
        Launcher launcher = start();
        View page = openTab(launcher, 3);
        NotesScreenImpl notes = (NotesScreenImpl) LauncherState.layoutConfig.adapter;
        for (RecyclerView list : Views.find(page, RecyclerView.class)) {
            // Position 1 is the second row. Any RecyclerView on the page whose holder there is not
            // a NoteViewHolder is skipped, so only the notes list is clicked.
            if (list.findViewHolderForAdapterPosition(1) instanceof NoteViewHolder) {
                list.findViewHolderForAdapterPosition(1).itemView.performClick();
            }
        }
        assertTrue(notes.getAddNotesDialogBV().isShown());
        assertEquals("Test Note 2", field(page, R.string.description).getText().toString());
        field(page, R.string.description).setText("Edited");
        notes.getSaveNoteButtonBV().performClick();
        Views.layOut(launcher.getWindow().getDecorView());
        // Saving an opened note updates it in place: there are still two rows, and the second
        // keeps noteId 2 with the new description.
        assertEquals(2, stored().size());
        assertEquals(2, stored().get(1).noteId);
        assertEquals("Edited", stored().get(1).description);
        assertNotNull(Views.textView(page, "Edited"));
    }
}
