/*
 * An LruCache of bitmaps weighed in kilobytes (row bytes times height, over 1024), so maxSize is a
 * kilobyte budget.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    @Override
    public final int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap)value;
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    public BitmapCache(int maxSize) {
        super(maxSize);
    }
}
