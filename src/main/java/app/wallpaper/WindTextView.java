/*
 * Calls PlaceholderTemplate's constructor with the context, color index, a null and 127.
 */
package app.wallpaper;

import android.content.Context;

public final class WindTextView extends PlaceholderTemplate {
    public WindTextView(Context context, int width, int height, int colorIndex) {
        super(context, colorIndex, null, 127);
    }
}
