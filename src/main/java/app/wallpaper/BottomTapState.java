/*
 * Paints template 137's solid fill from the colorIndex palette, at brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class BottomTapState extends PlaceholderTemplate {
    public BottomTapState(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 137);
    }
}
