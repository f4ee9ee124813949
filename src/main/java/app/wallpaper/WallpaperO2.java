/*
 * Paints template 44's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperO2 extends PlaceholderTemplate {
    public WallpaperO2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 44);
    }
}
