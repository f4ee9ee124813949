/*
 * Plain holder for one note's id, title and description.
 */
package app.notes;

public final class NoteRecord {
    public int noteId;
    public String title;
    public String description;
}
