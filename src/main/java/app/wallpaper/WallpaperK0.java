/*
 * Paints template 131's solid fill from the colorIndex palette, brightness 0.50.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperK0 extends PlaceholderTemplate {
    public WallpaperK0(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 131);
    }
}
