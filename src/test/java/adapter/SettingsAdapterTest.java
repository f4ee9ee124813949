package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import testing.WallpaperShadow;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;
import com.canhub.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.gesture.Prefs;
import settings.SettingsFragment;
import testing.WallpaperShadow;

/** The settings list: each row's tap reaches what its tag names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingsAdapterTest {

    private FragmentActivity activity;
    private Prefs prefs;
    private SettingsAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        prefs = new Prefs((MyApplication) activity.getApplication());
        adapter = new SettingsAdapter(new ArrayList(), activity, activity, 1080, Typeface.DEFAULT, 0, 72,
                "000000", "FFFFFF", "E8E8E8", "000000", prefs);
        SettingsFragment.overlay = new RelativeLayout(activity);
        SettingsFragment.overlay.setVisibility(View.GONE);
    }

    @Test
    public void theTimeFormatRowOpensTheDateSettings() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "DateTimeSettings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_DATE_SETTINGS), info);

        adapter.open("TIME_FORMAT", new View(activity));

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Settings.ACTION_DATE_SETTINGS, started.getAction());
    }

    @Test
    public void aSystemScreenNoAppHandlesIsSkipped() {
        adapter.open("BATTERY_SAVER", new View(activity));

        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theDarkModeSwitchStoresTheChoiceAndFlagsTheChange() {
        prefs.putBoolean2(R.string.pref_key__dark_mode, false);
        prefs.putBoolean2(R.string.pref_key__is_dark_mode_changed, false);

        adapter.open("DARK_MODE", new View(activity));

        assertEquals(View.VISIBLE, SettingsFragment.overlay.getVisibility());
        SwitchCompat toggle = findSwitch(SettingsFragment.overlay);
        assertNotNull(toggle);
        // Showing the dialog stores nothing.
        assertFalse(prefs.getBoolean2(R.string.pref_key__is_dark_mode_changed, false));
        toggle.setChecked(true);
        assertTrue(prefs.isDarkMode());
        assertTrue(prefs.getBoolean2(R.string.pref_key__is_dark_mode_changed, false));
    }

    @Test
    public void theGalleryRowStartsTheCropper() {
        adapter.open("GALLERY", new View(activity));

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(activity, CropImageActivity.class), started.getComponent());
    }

    @Test
    public void aCroppedPhotoBecomesTheWallpaper() throws Exception {
        prefs.putInt2(R.string.pref_key__wallpaper_number, 7);
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        adapter.setGalleryWallpaper(Uri.fromFile(photo));

        Bitmap wallpaper = WallpaperShadow.wallpaper;
        assertNotNull(wallpaper);
        assertEquals(40, wallpaper.getWidth());
        assertEquals(-1, prefs.getInt2(R.string.pref_key__wallpaper_number, 0));
    }

    @Test
    public void aPhotoThatCannotBeReadChangesNothing() {
        prefs.putInt2(R.string.pref_key__wallpaper_number, 7);

        Bitmap before = WallpaperShadow.wallpaper;
        adapter.setGalleryWallpaper(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));

        assertSame(before, WallpaperShadow.wallpaper);
        assertEquals(7, prefs.getInt2(R.string.pref_key__wallpaper_number, 0));
    }

    @Test
    public void aHeaderRowHasNoTapAndARowCarriesItsTag() {
        SettingItem header = new SettingItem();
        header.content = "Font settings";
        header.isHeader = true;
        SettingItem row = new SettingItem();
        row.content = "Font size";
        row.tag = "FONT_SIZE";
        row.icon = R.drawable.ic_font_size;
        ArrayList items = new ArrayList();
        items.add(header);
        items.add(row);
        SettingsAdapter list = new SettingsAdapter(items, activity, activity, 1080, Typeface.DEFAULT, 0, 72,
                "000000", "FFFFFF", "E8E8E8", "000000", prefs);
        LinearLayout parent = new LinearLayout(activity);

        SettingsAdapter.RowHolder headerHolder = list.onCreateViewHolder(parent, 0);
        list.onBindViewHolder(headerHolder, 0);
        SettingsAdapter.RowHolder rowHolder = list.onCreateViewHolder(parent, 0);
        list.onBindViewHolder(rowHolder, 1);

        assertFalse(headerHolder.itemView.hasOnClickListeners());
        assertEquals(View.GONE, headerHolder.icon.getVisibility());
        assertTrue(rowHolder.itemView.hasOnClickListeners());
        assertEquals("FONT_SIZE", rowHolder.itemView.getTag());
        assertEquals("Font size", rowHolder.label.getText().toString());
    }

    private static SwitchCompat findSwitch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SwitchCompat) {
                return (SwitchCompat) child;
            }
            if (child instanceof ViewGroup) {
                SwitchCompat found = findSwitch((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
