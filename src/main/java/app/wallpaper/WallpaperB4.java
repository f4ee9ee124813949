/*
 * Paints template 80's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperB4 extends PlaceholderTemplate {
    public WallpaperB4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 80);
    }
}
