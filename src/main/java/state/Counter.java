/*
 * Holds one final Object reference, set at construction and never changed.
 */
package state;

/**
 * The target a note row hands its click to: the notes' NotesDialogState, whose edit dialog the
 * click fills.
 */
public final class Counter {
    public final Object dialogState;

    public Counter(Object dialogState) {
        this.dialogState = dialogState;
    }
}
