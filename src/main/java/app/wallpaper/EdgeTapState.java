/*
 * Paints template 139's solid fill from the colorIndex palette, at brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class EdgeTapState extends PlaceholderTemplate {
    public EdgeTapState(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 139);
    }
}
