/*
 * Paints template 92's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperO4 extends PlaceholderTemplate {
    public WallpaperO4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 92);
    }
}
