/*
 * Shadows WallpaperManager.setBitmap so that tests can read back, from the static field wallpaper,
 * the image the launcher set. The @Resetter clears that field between tests, so a test that sets
 * no wallpaper doesn't see an earlier one.
 */
package testing;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow needs android.app.wallpaper.WallpaperDescription, which
 * SDK 35 lacks, so every test runs with this one instead (robolectric.properties): it records the bitmap
 * that the code sets as the wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    public static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        // A copy, as the system keeps the image: the code recycles its bitmap once it is set.
        wallpaper = bitmap.copy(bitmap.getConfig(), false);
        // This is the id returned to the caller; the crop hint, backup flag and which are not
        // read.
        return 1;
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
    }
}
