package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.PowerReceiver;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.widget4.WidgetFactory;

/** The home page's battery widgets: what they read from the battery, power changes and taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BatteryWidgetsTest {

    private Context context;
    private LauncherLoader savedHolder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A long press also shrinks the home pager; marked as shrunk so that the widgets need no pager.
        LauncherState.pagerScaled = true;
        savedHolder = Launcher.widgetHolder;
    }

    @After
    public void tearDown() {
        LauncherState.pagerScaled = false;
        Launcher.widgetHolder = savedHolder;
    }

    /** The sticky ACTION_BATTERY_CHANGED the system keeps: level of 100, plug type (0: none). */
    private void battery(int level, int plugged) {
        Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED);
        changed.putExtra(BatteryManager.EXTRA_LEVEL, level);
        changed.putExtra(BatteryManager.EXTRA_SCALE, 100);
        changed.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        changed.putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
                ? BatteryManager.BATTERY_STATUS_DISCHARGING : BatteryManager.BATTERY_STATUS_CHARGING);
        context.sendStickyBroadcast(changed);
    }

    /** A theme's battery widget as a home page builds it, after its first delayed read. */
    private RelativeLayout batteryWidget(int theme, int width, int height) {
        RelativeLayout widget = WidgetFactory.createColorWidget(theme, width, height, null, context,
                Typeface.DEFAULT, "ffffff", false);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        return widget;
    }

    private void touch(RelativeLayout widget, int action, long downTime, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        widget.dispatchTouchEvent(event);
        event.recycle();
    }

    private void powerUsageScreenInstalled() {
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "PowerUsageSummary";
        shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), screen);
    }

    private Intent nextStartedScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homePageBatteryWidgetShowsTheCurrentLevelAndState() {
        battery(57, BatteryManager.BATTERY_PLUGGED_AC);

        BatteryInfoView widget = (BatteryInfoView) batteryWidget(12, 400, 400);

        assertEquals(" : 57%", widget.levelText);
        assertEquals(context.getString(R.string.charging), widget.statusText);
    }

    @Test
    public void pluggingInRedrawsTheRegisteredBatteryWidget() {
        battery(40, 0);
        BatteryInfoView widget = (BatteryInfoView) batteryWidget(12, 400, 400);
        assertEquals(context.getString(R.string.disCharging), widget.statusText);
        Launcher.widgetHolder = new LauncherLoader();
        Launcher.widgetHolder.listener = widget;

        battery(41, BatteryManager.BATTERY_PLUGGED_USB);
        new PowerReceiver().onReceive(context, new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);

        assertEquals(" : 41%", widget.levelText);
        assertEquals(context.getString(R.string.charging), widget.statusText);
    }

    @Test
    public void aTapOnTheBatteryWidgetOpensPowerUsage() {
        battery(57, 0);
        powerUsageScreenInstalled();
        RelativeLayout widget = batteryWidget(12, 400, 400);

        long down = SystemClock.uptimeMillis();
        touch(widget, MotionEvent.ACTION_DOWN, down, 100, 100);
        touch(widget, MotionEvent.ACTION_UP, down, 102, 101);

        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextStartedScreen().getAction());
    }

    @Test
    public void aLongPressOnTheBatteryWidgetOpensNothing() {
        battery(57, 0);
        powerUsageScreenInstalled();
        RelativeLayout widget = batteryWidget(12, 400, 400);

        long down = SystemClock.uptimeMillis();
        touch(widget, MotionEvent.ACTION_DOWN, down, 100, 100);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        touch(widget, MotionEvent.ACTION_UP, down, 100, 100);

        assertNull(nextStartedScreen());
    }

    @Test
    public void dashedBatteryWidgetFillsUpToTheLevel() {
        battery(57, 0);

        DashedBatteryView widget = (DashedBatteryView) batteryWidget(24, 400, 200);

        // The update task sets the end of the dashed fill that onDraw draws to.
        assertEquals(400 * 57 / 100f, widget.fillEnd, 0.001f);
        assertEquals("57%", widget.percentText);
    }

    @Test
    public void iconWidgetTakesItsChargingLabelAndIcon() {
        battery(80, BatteryManager.BATTERY_PLUGGED_AC);

        BatteryStatusView widget = (BatteryStatusView) batteryWidget(10, 400, 100);

        assertEquals("80%", widget.percentText);
        assertEquals(context.getString(R.string.charging), widget.statusText);
        assertSame(widget.chargingIcon, widget.icon);
    }
}
