/*
 * Paints template 57's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperB3 extends PlaceholderTemplate {
    public WallpaperB3(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 57);
    }
}
