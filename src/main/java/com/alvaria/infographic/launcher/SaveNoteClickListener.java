/*
 * Save handler for the notes dialog. It reads the title and description fields, writes the note
 * through LauncherDatabase, reloads the notes into LauncherState.hiddenApps and refreshes the list
 * adapter. Whether or not anything was saved, it then clears the fields, resets the shared edit
 * state in NotesDialogState and LauncherState and switches the view back to the list. Because that
 * edit state is static and shared, the next time the dialog opens it starts as a new note unless a
 * list item sets it again.
 */
package com.alvaria.infographic.launcher;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.notes.NotesDialogState;

/**
 * The notes dialog's save button. A note opened from the list (LauncherState.isWidgetMode, with
 * its id in selectedPosition) is updated; otherwise a new note is added. The list is reloaded from
 * the database and shown in place of the dialog. A dialog with both fields blank saves nothing.
 */
public final class SaveNoteClickListener implements View.OnClickListener {
    public final NotesDialogState notes;
    public final RelativeLayout addButtonLayout;
    public final RelativeLayout dialogLayout;
    public final RelativeLayout listLayout;

    public SaveNoteClickListener(NotesDialogState notes, RelativeLayout addButtonLayout, RelativeLayout dialogLayout,
                                 RelativeLayout listLayout) {
        this.notes = notes;
        this.addButtonLayout = addButtonLayout;
        this.dialogLayout = dialogLayout;
        this.listLayout = listLayout;
    }

    @Override
    public final void onClick(View view) {
        // Each input section holds a RelativeLayout whose first child is the EditText, as the
        // notes page builds them.
        EditText titleEdit = (EditText) ((RelativeLayout) notes.fullScreenLayout.getChildAt(0)).getChildAt(0);
        // The description section comes from NotesDialogState.dialogLayout, which is not this
        // listener's own dialogLayout field, the one hidden below.
        EditText descriptionEdit = (EditText) ((RelativeLayout) notes.dialogLayout.getChildAt(0)).getChildAt(0);
        String title = titleEdit.getText().toString();
        String description = descriptionEdit.getText().toString();
        // Blank means whitespace only, and text in either field is enough, so a title of only
        // spaces with the description "milk" is still saved.
        if (!title.trim().isEmpty() || !description.trim().isEmpty()) {
            // -1 tells saveNote to add a row; in widget mode selectedPosition carries the id of
            // the note being edited.
            int noteId = LauncherState.isWidgetMode ? notes.selectedPosition : -1;
            LauncherDatabase database = LauncherDatabase.getInstance();
            database.saveNote(noteId, title, description);
            // Reloading after the write keeps hiddenApps in step with the database, and the
            // add-button check at the end depends on that list.
            database.loadNotes(LauncherState.hiddenApps);
            if (notes.adapter != null) {
                notes.adapter.refresh();
            }
        }
        // The reset runs even when nothing was saved, so a dialog with blank fields still closes
        // back to the list.
        titleEdit.setText("");
        descriptionEdit.setText("");
        // Clearing the mode and the id keeps a later save from overwriting the note that was just
        // edited.
        LauncherState.isWidgetMode = false;
        notes.selectedPosition = -1;
        // notes.activity is used for the keyboard because this listener holds no activity of its
        // own.
        LauncherUtils.hideKeyboard(notes.activity);
        dialogLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        // The start button shows only while there are no notes to list.
        addButtonLayout.setVisibility(LauncherState.hiddenApps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
