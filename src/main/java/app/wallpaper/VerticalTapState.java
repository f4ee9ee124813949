/*
 * Paints template 135's solid fill from the colorIndex palette, at brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class VerticalTapState extends PlaceholderTemplate {
    public VerticalTapState(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 135);
    }
}
