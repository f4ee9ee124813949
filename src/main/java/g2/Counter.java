/*
 * Holds one Counter in a static that is created on the first getInstance call. Callers read
 * preview bitmaps from an LruCache that exists only once update() has run; before then every
 * lookup returns null, just as for a missing key.
 */
package g2;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The process-wide cache of rendered preview bitmaps (theme and wallpaper thumbnails), keyed by
 * the preview's key. The screens call update() before showing a grid, which sets the cache up.
 */
public final class Counter {
    public static Counter instance;
    /**
     * Null until update() runs; the render tasks then skip storing their bitmap.
     */
    public LruCache<String, Bitmap> lruCache;

    public static Counter getInstance() {
        if (instance == null) {
            instance = new Counter();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        return lruCache == null ? null : lruCache.get(key);
    }

    /**
     * Sets up the cache once, sized to an eighth of the VM's memory and measured in kilobytes.
     * Previews already in it are kept.
     */
    public void update() {
        if (lruCache == null) {
            // Example: with a 256 MB heap limit, maxMemory is 268435456 bytes, which gives 262144
            // KB and a capacity of 32768 KB.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            lruCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Weighs entries in KB to match the capacity's unit; because of integer
                    // division, a bitmap under 1 KB counts as 0.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }
}
