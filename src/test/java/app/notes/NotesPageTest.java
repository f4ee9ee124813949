/*
 * Deletes notes from the notes tab of a started launcher by long-pressing the first note row and
 * answering the delete dialog held in LauncherState.dialogLayout. notesList picks out the note
 * list among the page's RecyclerViews, and deleteFirstNote needs that list to have a row at
 * position 0. After each answer the window is laid out again, so the next lookup sees the list as
 * it now stands. The test ends by reading the notes table directly, which confirms the deletions
 * reached storage and not only the screen.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.home2.HomePagerTest;
import testing.Views;

/**
 * The notes tab of the launcher's pager page 0, over the notes table (seeded with notes 1 and 2):
 * a long-pressed note is deleted once the user confirms, and the last one leaves the add button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NotesPageTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    /** The note rows the page shows. */
    private static RecyclerView notesList(View page) {
        // The page holds other RecyclerViews, so the list is picked by the type of its first row's
        // holder; a list with no rows has no position-0 holder, so null means no notes are shown.
        for (RecyclerView list : Views.find(page, RecyclerView.class)) {
            if (list.findViewHolderForAdapterPosition(0) instanceof NoteViewHolder) {
                return list;
            }
        }
        return null;
    }

    /** Long-presses the first note and taps the answer in the delete dialog. */
    private void deleteFirstNote(View page, int answer) {
        // Fails with a NullPointerException if no note list is on screen.
        notesList(page).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        View header = Views.textView(LauncherState.dialogLayout, context.getString(R.string.delete_note));
        assertTrue(header.isShown());
        // The dialog's container sits two levels above the header text; the answer label is looked
        // up inside it and the click goes to the label's parent.
        View dialog = (View) header.getParent().getParent();
        ((View) Views.textView(dialog, context.getString(answer)).getParent()).performClick();
        // The layout pass lets the RecyclerView rebind after a deletion before the next lookup.
        Views.layOut(launcher.getWindow().getDecorView());
    }

    @Test
    public void aLongPressedNoteIsDeletedOnceConfirmedAndTheLastLeavesTheAddButton() {
        launcher = HomePagerTest.start();
        // The notes tab is the fourth.
        View page = HomePagerTest.openTab(launcher, 3);
        assertNotNull(Views.textView(notesList(page), "Test Note 1"));

        // "No" closes the dialog and keeps the note.
        deleteFirstNote(page, R.string.no);
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
        assertNotNull(Views.textView(notesList(page), "Test Note 1"));

        deleteFirstNote(page, R.string.yes);
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
        assertNull(Views.textView(notesList(page), "Test Note 1"));
        assertNotNull(Views.textView(notesList(page), "Test Note 2"));

        // Deleting the last note removes the list, shows the add-note button and hides the notes
        // heading.
        deleteFirstNote(page, R.string.yes);
        assertNull(notesList(page));
        assertTrue(Views.textView(page, context.getString(R.string.addnote)).isShown());
        assertFalse(Views.textView(page, context.getString(R.string.notes)).isShown());
        ArrayList<NoteRecord> stored = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(stored);
        assertEquals(0, stored.size());
    }
}
