/*
 * Implements NotesScreenBase with public fields behind each getter, so whoever builds the screen
 * assigns the views and readers get them back unchanged. The constructor leaves every field null,
 * and a getter returns null until its field is set. Callers such as NoteViewHolder then call
 * setVisibility or getChildAt on the result, so each needed view must be assigned before the notes
 * screen is used.
 */
package app.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public final class NotesScreenImpl extends NotesScreenBase {
    public RelativeLayout showNotesView;
    public RelativeLayout addNoteStartButtonView;
    public RelativeLayout addNoteHeadingButtonView;
    public RelativeLayout addNotesDialogView;
    public RelativeLayout titleEditTextView;
    public RelativeLayout descriptionEditTextView;
    public RelativeLayout saveNoteButtonView;
    public RelativeLayout notesFullScreenView;

    public NotesScreenImpl(Context context) {
        super(context);
    }

    @Override
    public RelativeLayout getShowNotesBV() {
        return showNotesView;
    }

    @Override
    public RelativeLayout getAddNoteStartButtonBV() {
        return addNoteStartButtonView;
    }

    @Override
    public RelativeLayout getAddNoteHeadingButtonBV() {
        return addNoteHeadingButtonView;
    }

    @Override
    public RelativeLayout getAddNotesDialogBV() {
        return addNotesDialogView;
    }

    @Override
    public RelativeLayout getTitleEditTextBV() {
        return titleEditTextView;
    }

    @Override
    public RelativeLayout getDescriptionEditTextBV() {
        return descriptionEditTextView;
    }

    @Override
    public RelativeLayout getSaveNoteButtonBV() {
        return saveNoteButtonView;
    }

    @Override
    public RelativeLayout getNotesFullScreenBV() {
        return notesFullScreenView;
    }
}
