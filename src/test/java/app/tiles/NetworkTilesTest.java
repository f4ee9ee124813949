package app.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.widget4.WidgetFactory;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.WifiReceiver;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The network tiles a home page builds through WidgetFactory: they show the radio state, open the
 * matching settings screen on a tap, and follow the Launcher's receivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NetworkTilesTest {

    private MyApplication app;
    private String enabled;
    private String disabled;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        enabled = app.getString(R.string.enabled);
        disabled = app.getString(R.string.disabled);
        // A long press also shrinks the home pager; marked as shrunk so that the widgets need no pager.
        LauncherState.pagerScaled = true;
        for (String action : new String[] {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
                Settings.ACTION_AIRPLANE_MODE_SETTINGS, Settings.ACTION_NETWORK_OPERATOR_SETTINGS}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.settings";
            info.activityInfo.name = action;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }

    @After
    public void tearDown() {
        LauncherState.pagerScaled = false;
        Launcher.widgetHolder = null;
    }

    private void setWifi(boolean on) {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    private void setBluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    private void setAirplane(boolean on) {
        // The tiles read airplane_mode_on through Settings.System, which Android answers from
        // Settings.Global; Robolectric keeps the two tables apart, so the test writes both.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextSettingsScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void theSingleRowTileShowsEachRadioStateOnceItsUpdateRuns() {
        setWifi(true);
        setBluetooth(false);
        setAirplane(true);
        ConnectivityTile tile = (ConnectivityTile) WidgetFactory.createConnectivityWidget(
                9, 600, 100, app, Typeface.DEFAULT, "000000", false);
        assertEquals("", tile.wifiLabel);

        // The tile reads the state 350 ms after it is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));

        assertEquals(enabled, tile.wifiLabel);
        assertEquals(disabled, tile.bluetoothLabel);
        assertEquals(enabled, tile.airplaneLabel);
        assertEquals(disabled, tile.dataLabel);
    }

    @Test
    public void aTapOnAQuadrantOfTheIconGridOpensThatSettingsScreen() {
        RelativeLayout grid = WidgetFactory.createConnectivityWidget(3, 600, 600, app, Typeface.DEFAULT, "000000", false);
        assertTrue(grid instanceof StatusIconGrid);

        // Wi-Fi is the upper right cell, Bluetooth the lower left, airplane the upper left.
        tap(grid, 380, 220);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextSettingsScreen());
        tap(grid, 200, 380);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextSettingsScreen());
        tap(grid, 200, 220);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextSettingsScreen());
        tap(grid, 380, 380);
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, nextSettingsScreen());
    }

    @Test
    public void theWifiReceiverRedrawsTheRegisteredStatusTile() {
        StatusRowView tile = (StatusRowView) WidgetFactory.createConnectivityWidget(
                36, 1000, 230, app, Typeface.DEFAULT, "3f51b5", false);
        Launcher.widgetHolder = new LauncherLoader();
        Launcher.widgetHolder.theme = tile;

        setWifi(true);
        new WifiReceiver().onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(enabled, tile.wifiState);

        setWifi(false);
        new WifiReceiver().onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(disabled, tile.wifiState);
    }

    @Test
    public void aLongPressOnTheIconGridOpensNothing() {
        RelativeLayout grid = WidgetFactory.createConnectivityWidget(3, 600, 600, app, Typeface.DEFAULT, "000000", false);

        touch(grid, MotionEvent.ACTION_DOWN, 380, 220);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(grid, MotionEvent.ACTION_UP, 380, 220);

        assertNull(nextSettingsScreen());
        // The next plain tap works again.
        tap(grid, 380, 220);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextSettingsScreen());
    }

    @Test
    public void aTapOnTheSecondIconOfTheIconRowOpensBluetoothNotWifi() {
        RelativeLayout row = WidgetFactory.createConnectivityWidget(18, 600, 300, app, Typeface.DEFAULT, "000000", false);
        assertTrue(row instanceof IconStatusView);

        // Columns at 75, 220, 380 and 525, icons 100 px square centred at y 105.
        tap(row, 220, 105);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextSettingsScreen());
        tap(row, 75, 105);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextSettingsScreen());
    }

    @Test
    public void theArcGaugeTakesTapsAgainAfterALongPress() {
        String[] colors = {"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#83d7ac", "#7fced8", "#5ab1df", "#21537e",
                "#348017", "#621780"};
        NetworkArcView gauge = new NetworkArcView(app, 300f, 400f, colors, Typeface.DEFAULT, false);
        gauge.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        // On the button ring, a little below the centre line at (0, 200): the airplane segment.
        float x = 200;
        float y = 280;

        touch(gauge, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(gauge, MotionEvent.ACTION_UP, x, y);
        assertNull(nextSettingsScreen());

        tap(gauge, x, y);
        assertNotNull(nextSettingsScreen());
    }
}
