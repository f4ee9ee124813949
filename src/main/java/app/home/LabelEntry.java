/*
 * Plain mutable holder pairing an integer index with a text label.
 */
package app.home;

public final class LabelEntry {

    public int index;
    public String label;
}
