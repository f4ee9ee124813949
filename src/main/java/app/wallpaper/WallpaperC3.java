/*
 * Paints template 58's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperC3 extends PlaceholderTemplate {
    public WallpaperC3(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 58);
    }
}
