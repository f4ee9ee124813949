/*
 * Paints template 42's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperM2 extends PlaceholderTemplate {
    public WallpaperM2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 42);
    }
}
