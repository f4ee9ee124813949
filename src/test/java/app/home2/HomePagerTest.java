package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.utils.MyApplication;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.notes.NoteRecord;
import app.notes.NotesDialogState;
import app.notes.NotesScreenImpl;
import testing.Device;

/**
 * The launcher's pager page 0: a tab bar over the five home pages (music, quotes, boost, notes,
 * voice assistant), and on the notes page a note added, edited and, when blank, refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomePagerTest {
    private Launcher launcher;
    private NotesDialogState notes;
    private NotesScreenImpl notesScreen;

    @Before
    public void setUp() {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherDatabase.instance = null;
        Device.withApps(10);
        Prefs.INSTANCE.prefs.edit().clear().commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        notes = launcher.notesController;
        notesScreen = (NotesScreenImpl) LauncherState.layoutConfig.adapter;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private EditText edit(ViewGroup section) {
        return (EditText) ((ViewGroup) section.getChildAt(0)).getChildAt(0);
    }

    private ArrayList<NoteRecord> stored() {
        ArrayList<NoteRecord> list = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(list);
        return list;
    }

    @Test
    public void pageZeroHoldsTheFiveHomePagesUnderATabBar() {
        AppListFragment page = null;
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment && ((AppListFragment) fragment).tabIndex == 0) {
                page = (AppListFragment) fragment;
            }
        }
        assertNotNull(page);
        ViewPager pager = find(page.rootView, ViewPager.class);
        assertTrue(pager.getAdapter() instanceof HomePagerAdapter);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, find(page.rootView, TabLayout.class).getTabCount());
        // The notes page (position 3) holds the launcher's notes screen.
        View notesRoot = notesScreen.getNotesFullScreenBV();
        while (notesRoot.getParent() instanceof View && notesRoot != LauncherUi.pendingItems.get(3)) {
            notesRoot = (View) notesRoot.getParent();
        }
        assertEquals(LauncherUi.pendingItems.get(3), notesRoot);
    }

    @Test
    public void aNoteIsAddedAndABlankOneRefused() {
        notesScreen.getAddNoteHeadingButtonBV().performClick();
        assertEquals(View.VISIBLE, notesScreen.getAddNotesDialogBV().getVisibility());
        edit(notesScreen.getTitleEditTextBV()).setText("Shopping");
        edit(notesScreen.getDescriptionEditTextBV()).setText("Milk");
        notesScreen.getSaveNoteButtonBV().performClick();
        assertEquals(3, stored().size());
        assertEquals("Milk", stored().get(2).description);
        assertEquals(3, notes.adapter.getItemCount());
        assertEquals(View.GONE, notesScreen.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, notesScreen.getShowNotesBV().getVisibility());

        notesScreen.getAddNoteHeadingButtonBV().performClick();
        edit(notesScreen.getTitleEditTextBV()).setText("  ");
        notesScreen.getSaveNoteButtonBV().performClick();
        assertEquals(3, stored().size());
        assertEquals(View.GONE, notesScreen.getAddNotesDialogBV().getVisibility());
    }

    @Test
    public void anOpenedNoteIsSavedInPlace() {
        notes.notesContextMenuView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        notes.notesContextMenuView.layout(0, 0, 1080, 2000);
        notes.notesContextMenuView.findViewHolderForAdapterPosition(1).itemView.performClick();
        edit(notesScreen.getDescriptionEditTextBV()).setText("Edited");
        notesScreen.getSaveNoteButtonBV().performClick();
        assertEquals(2, stored().size());
        assertEquals(2, stored().get(1).noteId);
        assertEquals("Edited", stored().get(1).description);
        assertEquals("Edited", ((NoteRecord) LauncherState.hiddenApps.get(1)).description);
    }
}
