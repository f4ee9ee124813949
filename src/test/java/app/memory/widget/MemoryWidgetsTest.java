package app.memory.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import app.widget4.WidgetFactory;
import ram.widget.RamFreeView;

/** The home page's memory and storage widgets: the figures they read and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MemoryWidgetsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // 4 GB of storage in 4096-byte blocks, 1 GB of it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
    }

    @Test
    public void homePageStorageWidgetShowsTotalFreeAndUsed() {
        StorageLegendView widget = (StorageLegendView) WidgetFactory.createStatusWidget(22, 400, 300, context,
                Typeface.DEFAULT, "f1b547", false);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);

        assertEquals("4 GB", widget.totalValue);
        assertEquals("1 GB", widget.freeValue);
        assertEquals("3 GB", widget.usedValue);
    }

    @Test
    public void homePageMemoryWidgetShowsTheShareOfRamInUse() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L * 1048576;
        memory.availMem = 1024L * 1048576;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        RamFreeView widget = (RamFreeView) WidgetFactory.createDigitalWidget(20, 300, 100, context,
                Typeface.DEFAULT, "5ab1df", false);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);

        assertEquals(75, widget.percent);
        assertEquals("75%", widget.percentText);
    }

    @Test
    public void aTapOnTheStorageWidgetOpensStorageSettings() {
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "StorageSettings";
        shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), screen);
        RelativeLayout widget = WidgetFactory.createStatusWidget(19, 400, 200, context, Typeface.DEFAULT,
                "f1b547", false);

        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, 100, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 151, 100, 0);
        widget.dispatchTouchEvent(press);
        widget.dispatchTouchEvent(release);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, started.getAction());
    }
}
