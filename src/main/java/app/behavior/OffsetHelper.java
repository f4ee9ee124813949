/*
 * Moves a view so its top sits at initialTop plus offset and its left back at initialLeft,
 * shifting it only by the remaining difference.
 */
package app.behavior;

import android.view.View;

public final class OffsetHelper {
  public final View view;

  public int offset;
  public int initialTop;
  public int initialLeft;

  public OffsetHelper(View view) {
    this.view = view;
  }

  public final void applyOffsets() {
    int targetTop = this.offset - (view.getTop() - initialTop);
    view.offsetTopAndBottom(targetTop);
    int targetLeft = 0 - (view.getLeft() - initialLeft);
    view.offsetLeftAndRight(targetLeft);
  }
}
