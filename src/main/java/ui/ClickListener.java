/*
 * One listener class whose action is chosen by caseId. host is stored, but case 5 does not use it.
 */
package ui;

import android.view.View;

import app.gesture.LauncherState;

/**
 * Click handler whose case id, fixed by its creator, picks what a click does. Case 5 is the "no"
 * button of the delete-note dialog (host: the NotesDialogState): it closes the dialog and keeps
 * the note.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object host;
    public final int caseId;

    public ClickListener(Object host, int caseId) {
        this.host = host;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 5:
                // The children are removed before the layout is hidden, so the shared dialog
                // layout is empty the next time something fills it.
                LauncherState.dialogLayout.removeAllViews();
                LauncherState.dialogLayout.setVisibility(View.GONE);
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }
}
