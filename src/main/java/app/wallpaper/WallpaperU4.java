/*
 * Paints template 98's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperU4 extends PlaceholderTemplate {
    public WallpaperU4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 98);
    }
}
