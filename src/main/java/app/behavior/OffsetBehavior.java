/*
 * Coordinator layout behavior that runs layoutChild for its child, then records the child's
 * laid-out top and left in a shared OffsetHelper and shifts the child vertically by the stored
 * offset. A pendingOffset set before layout replaces the stored offset once and is then cleared,
 * so later layouts keep reapplying that value.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetBehavior extends CoordinatorLayout.Behavior {
  public OffsetHelper offsetHelper;
  public int pendingOffset = 0;

  public OffsetBehavior() {
    super();
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    layoutChild(parent, child, layoutDirection);
    if (offsetHelper == null) offsetHelper = new OffsetHelper(child);
    // Remember the laid-out position, then re-apply the current offset on top of it
    View view = offsetHelper.view;
    offsetHelper.initialTop = view.getTop();
    offsetHelper.initialLeft = view.getLeft();
    offsetHelper.applyOffsets();
    if (pendingOffset != 0) {
      if (offsetHelper.offset != pendingOffset) {
        offsetHelper.offset = pendingOffset;
        offsetHelper.applyOffsets();
      }
      pendingOffset = 0;
    }
    return true;
  }

  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    parent.k(layoutDirection, child);
  }

  /**
   * Returns 0 until the first layout has created the helper.
   */
  public final int getOffset() {
    return offsetHelper != null ? offsetHelper.offset : 0;
  }

  public OffsetBehavior(int i) {}
}
