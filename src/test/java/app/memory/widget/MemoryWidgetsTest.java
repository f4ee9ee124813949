/*
 * Robolectric tests that stub the device's RAM and data-partition sizes, start the launcher on a
 * chosen theme number and read the text its memory and storage widgets compute. They also check
 * that a tap on the storage summary starts the internal storage settings screen, and that theme
 * 32's preview shows the free-memory caption once. setUp mounts external storage and installs
 * default sizes. Each onHomePage call takes down the previous launcher before it builds a new one,
 * so one test can visit several themes in turn. The sizes a widget should show are stubbed with
 * device() before the onHomePage call that reads them.
 */
package app.memory.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import app.database.LauncherDatabase;
import app.gesture.Prefs;
import app.theme.ThemePreviewFragment;
import app.theme.ThemeSettingsFragment;
import ram.widget.RamCircleWidget;
import ram.widget.RamCirclesView;
import ram.widget.RamFreeView;
import settings.SettingsJobsTest;
import testing.Device;
import testing.Views;

/** The home page's memory and storage widgets: the figures they read and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MemoryWidgetsTest {

    private Context context;
    private ActivityController<Launcher> launcher;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The default device has 4 GB of RAM, 1 GB of it free, and 1 GB of storage free; tests
        // that need other sizes call device() again.
        device(4096, 1024, 1024);
    }

    @After
    public void tearDown() {
        // Every test leaves launcher set, through onHomePage or Device.launch, so the last
        // activity started is taken down here.
        launcher.pause().stop().destroy();
    }

    /** A device with the RAM and the 64 GB of storage (4096-byte blocks) given in megabytes. */
    private void device(long ramMb, long freeRamMb, long freeStorageMb) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Megabytes become bytes by multiplying by 1024 * 1024, so 8192 MB gives 8589934592. ramMb
        // is a long, so the product does not overflow int.
        memory.totalMem = ramMb * 1048576;
        memory.availMem = freeRamMb * 1048576;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 16777216 blocks of 4096 bytes make the 64 GB total. One megabyte is 256 such blocks, so
        // 16384 MB free gives 4194304 free and available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, (int) freeStorageMb * 256, (int) freeStorageMb * 256);
    }

    /** The widget of the type on the home page of the launcher started on the theme. */
    private <T extends View> T onHomePage(int theme, Class<T> type) {
        if (launcher != null) {
            launcher.pause().stop().destroy();
        }
        // The static database instance is cleared so the next launcher does not pick up the one
        // the previous launcher left behind.
        LauncherDatabase.instance = null;
        Device.withApps(10);
        // The theme is stored before buildActivity(...).setup(), so the launcher starts on it.
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, theme);
        launcher = Robolectric.buildActivity(Launcher.class).setup();
        // The widgets fill in their figures 350 ms after they are built.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first matching view in the window is taken; a theme whose page lacks the type fails
        // here with an empty list.
        T widget = Views.find(launcher.get().getWindow().getDecorView(), type).get(0);
        // The preferences outlive the test: the next launcher starts on the default theme.
        Prefs.INSTANCE.prefs.edit().clear().commit();
        return widget;
    }

    @Test
    public void homePagesShowRamAndStorageSizesInTheirUnits() {
        // 8 GB of RAM with 1536 MB free, and 16 GB of the 64 GB storage free.
        device(8192, 1536, 16384);
        // 1536 MB over 1024 is 1.5, so free RAM is shown in GB with one decimal, while the whole 8
        // GB total drops its decimal.
        assertEquals("1.5 GB Free", onHomePage(39, RamCircleWidget.class).valueText);
        RamCirclesView ram = onHomePage(29, RamCirclesView.class);
        assertEquals("8 GB", ram.totalValue);
        assertEquals("1.5 GB", ram.availableValue);
        MemoryRingView ring = onHomePage(39, MemoryRingView.class);
        // The ring reads storage: 48 of 64 GB used is 75%, and the free 16 GB is shown with one
        // decimal.
        assertEquals("75% 16.0 GB", ring.usedValue + " " + ring.freeGb + " GB");
        StorageView2 storage = onHomePage(38, StorageView2.class);
        assertEquals(storage.freeLabel + " " + storage.memoryLabel + "  : 16 GB", storage.freeText);
        assertEquals(storage.totalLabel + " " + storage.memoryLabel + "  : 64 GB", storage.totalText);
        StorageLegendView legend = onHomePage(24, StorageLegendView.class);
        // Used storage is the total less the free: 64 - 16 = 48 GB.
        assertEquals("64 GB 16 GB 48 GB", legend.totalValue + " " + legend.freeValue + " " + legend.usedValue);
        // 6656 MB of 8192 in use.
        assertEquals("81%", onHomePage(20, RamFreeView.class).percentText);

        // Under 1 GB of RAM and of storage free.
        device(4096, 512, 900);
        // Below 1024 MB, free RAM is shown in MB rather than GB.
        assertEquals("512 MB Free", onHomePage(39, RamCircleWidget.class).valueText);
        assertEquals("4 GB", onHomePage(29, RamCirclesView.class).totalValue);
        ring = onHomePage(39, MemoryRingView.class);
        // 900 MB free of 65536 leaves 64636 MB used, which is 98.6%. The widget shows 98%, so the
        // figure is cut down rather than rounded. 900 / 1024 = 0.879 GB shows as 0.9.
        assertEquals("98% 0.9 GB", ring.usedValue + " " + ring.freeGb + " GB");
        // Storage under 1 GB is given in MB on theme 20's wave widget.
        assertEquals(context.getString(R.string.free) + " : 900 MB", onHomePage(20, FreeMemoryWaveView.class).freeText);
    }

    @Test
    public void aTapOnTheStorageWidgetOpensStorageSettings() {
        // An activity is registered for the storage settings action so that the package manager
        // resolves the intent the widget sends.
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "StorageSettings";
        shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), screen);
        StorageSummaryView widget = onHomePage(19, StorageSummaryView.class);
        // Activity starts queued while the launcher was built are drained, so the next one read
        // can only come from the tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        long down = SystemClock.uptimeMillis();
        // The press lands at three eighths of the widget's width, mid-height. The release comes 50
        // ms later and 1 px to the right, so the pair stays a tap.
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, widget.width * 0.375f, widget.height / 2, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, widget.width * 0.375f + 1, widget.height / 2, 0);
        widget.dispatchTouchEvent(press);
        widget.dispatchTouchEvent(release);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, started.getAction());
    }

    @Test
    public void thePreviewOfTheme32ShowsEachMemoryCaptionOnce() throws Exception {
        // A fresh device with 10 apps, started through Device.launch rather than onHomePage, so
        // the default theme list opens.
        Device.fresh(10);
        launcher = Device.launch();
        ThemeSettingsFragment list = (ThemeSettingsFragment) SettingsJobsTest.tapBar(launcher.get(), R.id.themeSetting);
        // The theme list builds its grid asynchronously, so the test waits until a RecyclerView
        // exists before it scrolls.
        Views.waitFor(() -> !Views.find(list.rootLayout, RecyclerView.class).isEmpty());
        RecyclerView grid = Views.find(list.rootLayout, RecyclerView.class).get(0);
        // Theme 32 is the 32nd of the list.
        grid.scrollToPosition(31);
        ShadowLooper.idleMainLooper();
        View cell = grid.getLayoutManager().findViewByPosition(31);
        // The tag confirms that position 31 holds theme 32 before the cell is clicked.
        assertEquals(32, cell.getTag(R.string.TAG_THEME_NUMBER));
        cell.performClick();
        ShadowLooper.idleMainLooper();
        ThemePreviewFragment preview = (ThemePreviewFragment) launcher.get().getSupportFragmentManager()
                .findFragmentById(launcher.get().fragmentHolder.getId());
        Views.waitFor(() -> preview.contentLayout != null);

        // The preview builds theme 32's page, which hands its memory widget (placeholder sizes) to
        // the launcher's widget holder; each row draws its caption, then its text.
        MemoryWidget widget = (MemoryWidget) Launcher.widgetHolder.renderer;
        // Label and text are concatenated, so a caption repeated in freeText would break the
        // match.
        assertEquals(context.getString(R.string.free) + " : 146.5 KB", widget.freeLabel + widget.freeText);
    }
}
