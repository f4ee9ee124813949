/*
 * ViewHolder carrying a single icon ImageView field, which the constructor leaves null for the
 * creator to assign.
 */
package app.folder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public IconHolder(final View itemView) {
        super(itemView);
    }
}
