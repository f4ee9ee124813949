package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.home2.AppListFragment;
import testing.Device;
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

    /** Swipes the launcher's pager right until page 0 shows, then taps the notes tab (the fourth). */
    private View openNotes() {
        ViewPager pager = LauncherState.layoutConfig.pager;
        for (int i = 0; i < 5 && pager.getCurrentItem() > 0; i++) {
            long time = SystemClock.uptimeMillis();
            for (int x = 100; x <= 1000; x += 100) {
                int action = x == 100 ? MotionEvent.ACTION_DOWN : x == 1000 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(time, time + x / 10, action, x, 800, 0);
                pager.dispatchTouchEvent(event);
                event.recycle();
            }
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, pager.getCurrentItem());
        View page = null;
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment && ((AppListFragment) fragment).tabIndex == 0) {
                page = ((AppListFragment) fragment).rootView;
            }
        }
        Views.find(page, TabLayout.class).get(0).getTabAt(3).view.performClick();
        assertEquals(3, Views.find(page, ViewPager.class).get(0).getCurrentItem());
        Views.layOut(launcher.getWindow().getDecorView());
        return page;
    }

    /** The note rows the page shows. */
    private static RecyclerView notesList(View page) {
        for (RecyclerView list : Views.find(page, RecyclerView.class)) {
            if (list.findViewHolderForAdapterPosition(0) instanceof NoteViewHolder) {
                return list;
            }
        }
        return null;
    }

    /** Long-presses the first note and taps the answer in the delete dialog. */
    private void deleteFirstNote(View page, int answer) {
        notesList(page).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        View header = Views.textView(LauncherState.dialogLayout, context.getString(R.string.delete_note));
        assertTrue(header.isShown());
        View dialog = (View) header.getParent().getParent();
        ((View) Views.textView(dialog, context.getString(answer)).getParent()).performClick();
        Views.layOut(launcher.getWindow().getDecorView());
    }

    @Test
    public void aLongPressedNoteIsDeletedOnceConfirmedAndTheLastLeavesTheAddButton() {
        LauncherDatabase.instance = null;
        Device.withApps(10);
        Prefs.INSTANCE.prefs.edit().clear().commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        Device.acceptTerms();
        View page = openNotes();
        assertNotNull(Views.textView(notesList(page), "Test Note 1"));

        deleteFirstNote(page, R.string.no);
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
        assertNotNull(Views.textView(notesList(page), "Test Note 1"));

        deleteFirstNote(page, R.string.yes);
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
        assertNull(Views.textView(notesList(page), "Test Note 1"));
        assertNotNull(Views.textView(notesList(page), "Test Note 2"));

        deleteFirstNote(page, R.string.yes);
        assertNull(notesList(page));
        assertTrue(Views.textView(page, context.getString(R.string.addnote)).isShown());
        assertFalse(Views.textView(page, context.getString(R.string.notes)).isShown());
        ArrayList<NoteRecord> stored = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(stored);
        assertEquals(0, stored.size());
    }
}
