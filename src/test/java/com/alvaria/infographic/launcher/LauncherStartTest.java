/*
 * Two start-up tests of Launcher on a fixed-size xxhdpi screen with native graphics. The first
 * launches with forty fake apps and checks the home ViewPager against the static launcherConfig.
 * It then draws the wallpaper and the window into one bitmap, saves it as PNG and compares one
 * pixel with the wallpaper. The second clears the stored preferences so the launch behaves as a
 * first start. It checks that the terms dialog in LauncherState holds until Device.acceptTerms and
 * stays hidden on a later launch.
 */
package com.alvaria.infographic.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import androidx.viewpager.widget.ViewPager;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import testing.Device;
import testing.WallpaperShadow;

/**
 * The program's start: Launcher comes up as the home screen with its pager on the home page.
 * Also the README's start command: it writes what a phone's screen shows to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LauncherStartTest {

    @Test
    public void launcherStartsOnItsHomePage() throws Exception {
        // A device with apps installed, as the home pages lay out a row of them.
        Device.withApps(40);
        Launcher launcher = Device.launch().get();

        ViewPager pager = LauncherState.layoutConfig.pager;
        assertNotNull(pager);
        assertNotNull(pager.getAdapter());
        // Page count and start page are tied to launcherConfig's columnCount and rowCount as they
        // stand, not to fixed numbers.
        assertEquals(Launcher.launcherConfig.columnCount, pager.getAdapter().getCount());
        assertEquals(Launcher.launcherConfig.rowCount, pager.getCurrentItem());

        // What a phone shows: the wallpaper that the program set, beneath the window if the window shows it.
        Bitmap wallpaper = WallpaperShadow.wallpaper;
        View screen = launcher.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws when either side is
        // 0, so the launch must already have laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With FLAG_SHOW_WALLPAPER set, the wallpaper lies beneath the window, so it is drawn
        // first, stretched over the whole bitmap by the null source rect.
        if ((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
            canvas.drawBitmap(wallpaper, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }
        // The window goes on top; wherever it is transparent, the wallpaper's pixels remain.
        screen.draw(canvas);
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when encoding fails, which fails the test; the stream is
            // closed either way.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // Beside the clock the home page is empty: the theme's wallpaper shows there.
        assertEquals(wallpaper.getPixel(wallpaper.getWidth() / 10, wallpaper.getHeight() / 10),
                bitmap.getPixel(bitmap.getWidth() / 10, bitmap.getHeight() / 10));
    }

    @Test
    public void theFirstStartShowsTheTermsUntilContinueIsTapped() {
        Device.withApps(40);
        // commit writes the cleared preferences before the launcher is built and reads them.
        Prefs.INSTANCE.prefs.edit().clear().commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());
        // While the terms wait, back does not dismiss them.
        launcher.onBackPressed();
        assertEquals(View.VISIBLE, LauncherState.dialogLayout.getVisibility());

        Device.acceptTerms();
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
        // A second launcher, built after acceptance, reads the stored acceptance, so the dialog
        // must stay hidden.
        Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, LauncherState.dialogLayout.getVisibility());
    }
}
