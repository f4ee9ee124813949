/*
 * Paints template 43's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperN2 extends PlaceholderTemplate {
    public WallpaperN2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 43);
    }
}
