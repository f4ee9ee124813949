/*
 * Paints template 94's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperQ4 extends PlaceholderTemplate {
    public WallpaperQ4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 94);
    }
}
