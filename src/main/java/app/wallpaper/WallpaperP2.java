/*
 * Paints template 45's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperP2 extends PlaceholderTemplate {
    public WallpaperP2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 45);
    }
}
