/*
 * Handles a click in one of two modes picked by action. With action 0 it deletes the note whose
 * NOTES_SEQ equals noteId from TAB_NOTES, reloads LauncherState.hiddenApps, hides
 * LauncherState.dialogLayout, swaps the notes list for the add-note start button if no notes
 * remain, and refreshes the adapter of the NotesDialogState passed as target. Any other action
 * treats target as an AnimationPickerFragment, selects effect number noteId and starts a repeating
 * Timer task. The target's class must match the action, or the cast throws ClassCastException.
 */
package app.notes;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import java.util.Timer;

import app.infographic2.AnimationPickerFragment;

import app.weather.widget.WidgetUpdater;

import app.infographic2.DelayedPostTask;

import app.database.LauncherDatabase;

import app.gesture.LauncherState;

import app.future.LayoutHelpers;

public final class NoteActionListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 deletes a note, every other value drives the animation
     * picker.
     */
    public final int action;
    public final Object target;
    /**
     * In the non-zero branch this same value is used as the selected effect index rather than a
     * note id.
     */
    public final int noteId;

    /**
     * Arguments come in the order noteId, action, target, not field order; NoteViewHolder passes
     * (eventId, 0, notesDialogState).
     */
    public NoteActionListener(int noteId, int action, Object target) {
        this.action = action;
        this.target = target;
        this.noteId = noteId;
    }

    @Override
    public void onClick(View view) {
        int noteId = this.noteId;
        Object target = this.target;
        int action = this.action;
        switch (action) {
            case 0: {
                LauncherDatabase databaseHandle = LauncherDatabase.getInstance();
                // The distinct lookup confirms a row with this id exists; groups ends as the last
                // row's NOTES_SEQ, or null when nothing matches, in which case no delete runs.
                Cursor myCursor = databaseHandle.writableDb.query(true, "TAB_NOTES",
                        new String[]{"NOTES_SEQ"},
                        LayoutHelpers.concat("NOTES_SEQ=", noteId), null, null,
                        null, null, null);
                String groups = null;
                myCursor.moveToFirst();
                while (!myCursor.isAfterLast()) {
                    groups = myCursor.getString(0);
                    myCursor.moveToNext();
                }

                if (groups != null) {
                    String query = LayoutHelpers.concat("delete from TAB_NOTES where NOTES_SEQ =", noteId);
                    databaseHandle.writableDb.execSQL(query);
                }
                Log.e("value", "Deleted");
                myCursor.close();
                // Reloading refills LauncherState.hiddenApps from the database, so it must follow
                // the delete for the emptiness check below to see the new count.
                databaseHandle.loadNotes(LauncherState.hiddenApps);

                View folderContainer = LauncherState.dialogLayout;
                if (folderContainer != null) {
                    folderContainer.setVisibility(View.GONE);
                }
                if (LauncherState.hiddenApps.size() == 0) {
                    LauncherState.layoutConfig.adapter.getShowNotesBV().setVisibility(View.GONE);
                    LauncherState.layoutConfig.adapter.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                }
                ((NotesDialogState) target).adapter.refresh();
                break;
            }
            default: {
                AnimationPickerFragment fragment = (AnimationPickerFragment) target;
                fragment.selectedEffect = noteId;
                fragment.updateSelection(noteId);
                AnimationPickerFragment.sequence = 0;
                WidgetUpdater choreographerTask = new WidgetUpdater(fragment, 27);
                Timer timer = new Timer();
                // First run comes 200 ms after the click, then every 1000 ms; the timer is handed
                // to the task along with the updater.
                timer.schedule(new DelayedPostTask(choreographerTask, timer), 200, 1000);
                break;
            }
        }
    }
}
