/*
 * Immutable pair of an integer index and a selected flag.
 */
package app.item;

public final class IndexedFlag {
    public final int index;
    public final boolean selected;

    public IndexedFlag(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
