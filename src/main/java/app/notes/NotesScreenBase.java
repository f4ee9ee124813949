/*
 * Abstract RelativeLayout that exposes the notes screen's sub-containers. NoteActionListener and
 * NoteViewHolder use these getters to switch the list, the add-note dialog and the start button on
 * and off, and to reach the edit fields.
 */
package app.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class NotesScreenBase extends RelativeLayout{
    public abstract RelativeLayout getShowNotesBV();
    public abstract RelativeLayout getAddNoteStartButtonBV();
    public abstract RelativeLayout getAddNoteHeadingButtonBV();
    public abstract RelativeLayout getAddNotesDialogBV();
    public abstract RelativeLayout getTitleEditTextBV();
    public abstract RelativeLayout getDescriptionEditTextBV();
    public abstract RelativeLayout getSaveNoteButtonBV();
    public abstract RelativeLayout getNotesFullScreenBV();

    public NotesScreenBase(Context context) {
        super(context);
    }
}
