/*
 * Hands the context, color index, a null and 79 to PlaceholderTemplate.
 */
package app.wallpaper;

import android.content.Context;

public final class WallpaperZ3 extends PlaceholderTemplate {
    public WallpaperZ3(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 79);
    }
}
