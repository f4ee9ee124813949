/*
 * Holds one final Object reference and an int id, both fixed at construction; it has no behaviour
 * of its own.
 */
package ui;

/**
 * The target a LauncherAdapter row hands its click to: the notes' NotesDialogState for a long
 * press on a note, or the SongLoadTask whose player plays a tapped song. kind is the id its
 * creator gives it.
 */
public final class FontHolder {
    public final Object dialogState;
    public final int kind;

    public FontHolder(Object dialogState, int kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }
}
