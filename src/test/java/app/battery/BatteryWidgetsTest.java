/*
 * Sends a sticky battery broadcast, starts the launcher on a chosen theme, finds a battery widget
 * on its home page and reads the text and fill it computed from that broadcast. One test replays a
 * plug-in to check that the widget reads the battery again; another compares a long press with a
 * short tap. Static pager state and preferences are reset after each test because both outlive the
 * launcher.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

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

import app.gesture.LauncherState;
import app.gesture.Prefs;
import testing.Device;
import testing.Views;

/** The battery widgets on the themes' home pages: what they read from the battery, power changes and taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BatteryWidgetsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Device.withMemory();
    }

    @After
    public void tearDown() {
        // A long press leaves the pager shrunk, and the flag is static.
        LauncherState.pagerScaled = false;
        // The preferences outlive the test: the next launcher starts on the default theme.
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    /** The sticky ACTION_BATTERY_CHANGED the system keeps: level of 100, plug type (0: none). */
    private void battery(int level, int plugged) {
        // The scale is fixed at 100, so the level reads as a percentage; plugged 0 gives the
        // discharging status and any other value gives charging.
        Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED);
        changed.putExtra(BatteryManager.EXTRA_LEVEL, level);
        changed.putExtra(BatteryManager.EXTRA_SCALE, 100);
        changed.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        changed.putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
                ? BatteryManager.BATTERY_STATUS_DISCHARGING : BatteryManager.BATTERY_STATUS_CHARGING);
        // Sticky, so a widget that registers later still receives the last value as it starts.
        context.sendStickyBroadcast(changed);
    }

    /** The widget of the type on the home page of the launcher started on the theme. */
    private <T extends View> T onHomePage(int theme, Class<T> type) {
        // Only the first widget of the type on that page is taken.
        return Views.find(Device.homeScreen(theme), type).get(0);
    }

    private void touch(View widget, int action, long downTime, float x, float y) {
        // Both events of a gesture share downTime, which ties them into one gesture; the event
        // time is the current uptime.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        widget.dispatchTouchEvent(event);
        event.recycle();
    }

    private Intent nextStartedScreen() {
        // Removes the intent from the queue, so each call returns the next start or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homePageBatteryWidgetsShowTheCurrentLevelAndState() {
        battery(57, BatteryManager.BATTERY_PLUGGED_AC);
        String charging = context.getString(R.string.charging);

        BatteryInfoView info = onHomePage(12, BatteryInfoView.class);
        assertEquals(" : 57%", info.levelText);
        assertEquals(charging, info.statusText);
        // The update sets the end of the dashed fill that onDraw draws to.
        DashedBatteryView dashed = onHomePage(24, DashedBatteryView.class);
        // With a width of 200, fillEnd = 200 × 57 / 100 = 114.
        assertEquals(dashed.width * 57 / 100f, dashed.fillEnd, 0.001f);
        assertEquals("57%", dashed.percentText);
        BatteryStatusView status = onHomePage(10, BatteryStatusView.class);
        assertEquals("57%", status.percentText);
        assertEquals(charging, status.statusText);
        // Checked by identity: the charging icon itself is the one shown.
        assertSame(status.chargingIcon, status.icon);
    }

    @Test
    public void pluggingInRedrawsTheHomeBatteryWidget() {
        battery(40, 0);
        BatteryInfoView widget = onHomePage(12, BatteryInfoView.class);
        assertEquals(context.getString(R.string.disCharging), widget.statusText);

        battery(41, BatteryManager.BATTERY_PLUGGED_USB);
        // The sticky intent is updated before POWER_CONNECTED is sent, so a widget that reads the
        // battery on that broadcast gets 41 and charging.
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Runs the looper 350 ms on, so work posted with a delay up to then has run.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);

        assertEquals(" : 41%", widget.levelText);
        assertEquals(context.getString(R.string.charging), widget.statusText);
    }

    @Test
    public void aTapOnTheBatteryWidgetOpensPowerUsageAndALongPressNothing() {
        battery(57, 0);
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "PowerUsageSummary";
        // Registers a handler so the power-usage intent resolves.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), screen);
        BatteryInfoView widget = onHomePage(12, BatteryInfoView.class);
        // A point a quarter of the way into the widget, inside its bounds.
        float x = widget.width / 4f;
        float y = widget.height / 4f;

        long down = SystemClock.uptimeMillis();
        touch(widget, MotionEvent.ACTION_DOWN, down, x, y);
        // Held past the long-press timeout, so the release must start nothing.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        touch(widget, MotionEvent.ACTION_UP, down, x, y);
        assertNull(nextStartedScreen());

        down = SystemClock.uptimeMillis();
        touch(widget, MotionEvent.ACTION_DOWN, down, x, y);
        // An up moved by 2 and 1 px stays within touch slop and still counts as a tap.
        touch(widget, MotionEvent.ACTION_UP, down, x + 2, y + 1);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextStartedScreen().getAction());
    }
}
