/*
 * Paints template 74's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperU3 extends PlaceholderTemplate {
    public WallpaperU3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 74);
    }
}
