/*
 * Builds a PlaceholderTemplate from the context and color index, passing null and 55.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperZ2 extends PlaceholderTemplate {
    public WallpaperZ2(int width, int height, int colorIndex, Context context) {
        super(context, colorIndex, null, 55);
    }
}
