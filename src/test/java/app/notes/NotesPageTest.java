package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.grid.LauncherAdapter;
import state.Counter;
import ui.FontHolder;

/**
 * The notes page over the notes table (seeded with notes 1 and 2): a tapped note opens in the
 * edit dialog, a long-pressed one is deleted once the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NotesPageTest {
    private Application context;
    private NotesScreenImpl screen;
    private NotesDialogState state;
    private RecyclerView list;
    private EditText titleEdit, descriptionEdit;

    /** An input section as the notes page builds it: RelativeLayout, RelativeLayout, EditText. */
    private RelativeLayout section(EditText edit) {
        RelativeLayout outer = new RelativeLayout(context);
        RelativeLayout inner = new RelativeLayout(context);
        inner.addView(edit);
        outer.addView(inner);
        return outer;
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void setUp() {
        LauncherDatabase.instance = null;
        context = RuntimeEnvironment.getApplication();
        PanelState config = new PanelState();
        config.cityName = "00FF00";
        config.defaultText = "ffffff";
        config.maxLength = 10;
        config.typeface = Typeface.DEFAULT;
        LauncherState.layoutConfig = config;
        screen = new NotesScreenImpl(context);
        screen.showNotesView = new RelativeLayout(context);
        screen.addNoteStartButtonView = new RelativeLayout(context);
        screen.addNoteStartButtonView.setVisibility(View.GONE);
        screen.addNotesDialogView = new RelativeLayout(context);
        screen.addNotesDialogView.setVisibility(View.GONE);
        screen.titleEditTextView = section(titleEdit = new EditText(context));
        screen.descriptionEditTextView = section(descriptionEdit = new EditText(context));
        config.adapter = screen;
        LauncherState.dialogLayout = new RelativeLayout(context);
        LauncherState.dialogLayout.setVisibility(View.GONE);
        LauncherState.isWidgetMode = false;
        LauncherState.hiddenApps = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(LauncherState.hiddenApps);

        state = new NotesDialogState(context, null, "00FF00", 1600, 2000, 40, Typeface.DEFAULT);
        state.adapter = new LauncherAdapter(context, LauncherState.hiddenApps, 1080, "00FF00", "ffffff", 10, Typeface.DEFAULT, 1);
        LauncherAdapter.sharedCounter = new Counter(state);
        LauncherAdapter.sharedTypefaces = new FontHolder(state, 1);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(state.adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    @Test
    public void tappingANoteOpensItInTheEditDialog() {
        row(1).performClick();
        assertEquals("Test", titleEdit.getText().toString());
        assertEquals("Test Note 2", descriptionEdit.getText().toString());
        // The dialog edits note 2, not a new note.
        assertTrue(LauncherState.isWidgetMode);
        assertEquals(2, state.selectedPosition);
        assertEquals(View.VISIBLE, screen.addNotesDialogView.getVisibility());
        assertEquals(View.GONE, screen.showNotesView.getVisibility());
    }

    @Test
    public void confirmingTheDeleteDialogDeletesTheNote() {
        row(0).performLongClick();
        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
        // Child 1 of the dialog holds the buttons: "yes" then "no".
        ViewGroup buttons = (ViewGroup) ((ViewGroup) LauncherState.dialogLayout.getChildAt(0)).getChildAt(1);
        buttons.getChildAt(0).performClick();
        assertEquals(1, LauncherState.hiddenApps.size());
        assertEquals(2, ((NoteRecord) LauncherState.hiddenApps.get(0)).noteId);
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
    }

    @Test
    public void decliningTheDeleteDialogKeepsTheNote() {
        row(0).performLongClick();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) LauncherState.dialogLayout.getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
        assertEquals(0, LauncherState.dialogLayout.getChildCount());
        ArrayList<NoteRecord> stored = new ArrayList<>();
        LauncherDatabase.getInstance().loadNotes(stored);
        assertEquals(2, stored.size());
    }

    @Test
    public void deletingTheLastNoteSwapsTheListForTheAddButton() {
        new NoteActionListener(1, 0, state).onClick(null);
        assertEquals(View.VISIBLE, screen.showNotesView.getVisibility());
        new NoteActionListener(2, 0, state).onClick(null);
        assertEquals(0, LauncherState.hiddenApps.size());
        assertEquals(View.GONE, screen.showNotesView.getVisibility());
        assertEquals(View.VISIBLE, screen.addNoteStartButtonView.getVisibility());
    }
}
