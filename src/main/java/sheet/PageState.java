/*
 * A plain mutable holder. sheet is typed Object, so users must cast it to the sheet behaviour
 * type.
 */
package sheet;

/**
 * A pending settle of a bottom sheet: the sheet (a BottomSheetBehavior), the state it settles to
 * and whether a settle step is posted.
 */
public class PageState {
    public Object sheet;
    public int state;
    public boolean pending;
}
