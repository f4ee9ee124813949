/*
 * Paints template 81's solid fill from the colorIndex palette, brightness 0.40.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperC4 extends PlaceholderTemplate {
    public WallpaperC4(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 81);
    }
}
