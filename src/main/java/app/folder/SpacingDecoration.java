package app.folder;

import android.graphics.Rect;
import android.view.View;

import recycler.ItemDecorationBase;

public final class SpacingDecoration extends ItemDecorationBase{
    public int spacing;

    @Override
    public final void getItemOffsets(final Rect outRect, final View view) {
        // Only the left and bottom offsets are set; top and right stay as passed in.
        outRect.left = outRect.bottom = spacing;
    }
}
