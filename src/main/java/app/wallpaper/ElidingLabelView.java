/*
 * Paints template 110's solid fill from the colorIndex palette, at brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class ElidingLabelView extends PlaceholderTemplate {
    public ElidingLabelView(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 110);
    }
}
