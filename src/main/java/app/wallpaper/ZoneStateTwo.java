/*
 * Calls PlaceholderTemplate's constructor with the context, color index, a null and 103.
 */
package app.wallpaper;

import android.content.Context;

public final class ZoneStateTwo extends PlaceholderTemplate {
    public ZoneStateTwo(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 103);
    }
}
