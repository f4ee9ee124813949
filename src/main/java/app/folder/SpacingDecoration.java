/*
 * Gives every item a left and bottom gap of spacing pixels; spacing starts at 0, so there is no
 * gap until it is set.
 */
package app.folder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration{
    public int spacing;

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.left = outRect.bottom = spacing;
    }
}
