/*
 * Robolectric tests that start the launcher with 40 apps and tap rows of its settings list by name
 * through SettingsScreensTest.tapRow. They then check what each tap starts: a system settings
 * screen when a handler for its action is registered, nothing when none is, and the image cropper
 * whose result becomes the wallpaper. Preferences are cleared after each test because
 * Prefs.INSTANCE keeps them beyond one launcher.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.find;
import static testing.Views.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.gesture.Prefs;
import settings.SettingsScreensTest;
import testing.Device;
import testing.WallpaperShadow;

/** The settings list of a started launcher: a tap on a row reaches what the row names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsAdapterTest {

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() {
        // Apps are set up before the launcher is built, so it sees them as it starts.
        Device.withApps(40);
        controller = Device.launch();
        launcher = controller.get();
    }

    @After
    public void tearDown() {
        // commit writes synchronously, so the clear is done before the next test builds its
        // launcher.
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    /**
     * Registers an activity that resolves the given action, so the launcher finds a handler for
     * that row's intent; the package and class names only label the entry for the shadow package
     * manager.
     */
    private void install(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "SettingsScreen";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    @Test
    public void theSystemRowsOpenTheirSettingsScreens() {
        // The row is listed while the ads flag is stored (the launcher stores it as it starts an app).
        Prefs.INSTANCE.prefs.edit().putBoolean(launcher.getString(R.string.pref_key__can_show_ads), true).commit();
        // Each pair is the row name tapRow looks for and the action the started intent must carry.
        String[][] rows = {
                {"TIME_FORMAT", Settings.ACTION_DATE_SETTINGS},
                {"PRIVACY_SETTINGS", Settings.ACTION_PRIVACY_SETTINGS},
        };
        for (String[] row : rows) {
            install(row[1]);
            SettingsScreensTest.tapRow(launcher, row[0]);

            // getNextStartedActivity removes the intent from the shadow's queue, so each pass of
            // the loop reads only the start its own row caused.
            Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
            assertNotNull(row[0], started);
            assertEquals(row[0], row[1], started.getAction());
            // Back is pressed after each row, before the next row is tapped.
            launcher.onBackPressed();
        }
    }

    @Test
    public void aSystemScreenNoAppHandlesIsSkipped() {
        // No handler is registered for this row's action, so the tap must start nothing at all.
        SettingsScreensTest.tapRow(launcher, "BATTERY_SAVER");

        assertNull(shadowOf(launcher.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCroppedGalleryPictureBecomesTheWallpaperAndTheHomePageShows() throws Exception {
        // A 40×30 PNG written to the cache is the picture the gallery hands back; its size is
        // checked on the wallpaper at the end.
        File photo = new File(launcher.getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kept so the end can check, by identity, that a new wallpaper bitmap was set.
        Bitmap before = WallpaperShadow.wallpaper;

        SettingsScreensTest.tapRow(launcher, "GALLERY");
        ShadowActivity.IntentForResult cropper = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropper.intent.getComponent().getClassName());
        // The launcher stops while the cropper shows, and gets the cropper's result as it comes back.
        controller.pause().stop();
        // The cropper is built from the very intent the launcher sent, so it runs with the
        // launcher's crop options.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropper.intent).setup().get();
        // The cropper opens the gallery; the user picks the picture.
        ShadowActivity.IntentForResult gallery = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(crop).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CropImageView picture = find(crop.getWindow().getDecorView(), CropImageView.class).get(0);
        // The cropper loads the picture asynchronously; the crop menu item is clicked only once a
        // crop rectangle exists.
        waitFor(() -> picture.getCropRect() != null);
        shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop);
        waitFor(crop::isFinishing);
        // The launcher is restarted before the result arrives and resumed after it, the order the
        // comment above describes. The result code and data are those the cropper finished with.
        controller.restart();
        shadowOf(launcher).receiveResult(cropper.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        controller.resume();
        ShadowLooper.idleMainLooper();

        Bitmap wallpaper = WallpaperShadow.wallpaper;
        assertNotSame(before, wallpaper);
        assertEquals(40, wallpaper.getWidth());
        assertEquals(30, wallpaper.getHeight());
        // After a cropped picture is set, the stored wallpaper number is -1.
        assertEquals(-1, Prefs.INSTANCE.getInt2(R.string.pref_key__wallpaper_number, 0));
        // No fragment is left in the holder, so the home page is what shows.
        assertNull(launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId()));
    }
}
