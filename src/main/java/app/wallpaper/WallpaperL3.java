/*
 * Paints template 66's solid fill from the colorIndex palette, brightness 0.45.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperL3 extends PlaceholderTemplate {
    public WallpaperL3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 66);
    }
}
