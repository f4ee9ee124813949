package app.folder;

import android.view.View;
import android.widget.ImageView;

import recycler.HolderBase;

/**
 * Holder for a single image item; icon is assigned by the code that binds it.
 */
public final class IconHolder extends HolderBase {
    public ImageView icon;

    public IconHolder(final View itemView) {
        super(itemView);
    }
}
