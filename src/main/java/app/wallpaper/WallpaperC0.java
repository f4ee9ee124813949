/*
 * Paints template 124's solid fill from the colorIndex palette, brightness 0.35.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperC0 extends PlaceholderTemplate {
    public WallpaperC0(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 124);
    }
}
