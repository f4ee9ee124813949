/*
 * Paints template 100's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperC extends PlaceholderTemplate {
    public WallpaperC(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 100);
    }
}
