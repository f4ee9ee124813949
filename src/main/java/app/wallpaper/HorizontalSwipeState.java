/*
 * Paints template 114's solid fill from the colorIndex palette, at brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class HorizontalSwipeState extends PlaceholderTemplate {
    public HorizontalSwipeState(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 114);
    }
}
