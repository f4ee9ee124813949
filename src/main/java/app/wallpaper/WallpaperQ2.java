/*
 * Paints template 46's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperQ2 extends PlaceholderTemplate {
    public WallpaperQ2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 46);
    }
}
