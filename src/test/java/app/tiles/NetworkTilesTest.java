/*
 * Checks the network tiles of several themes: the radio states they show, a receiver update, and
 * which settings screen each touch opens. setUp resolves the four settings actions to an activity,
 * so the shadow application records their starts. onHomePage builds a home screen for a theme,
 * lays it out and draws it once before any field is read or touch is sent. tap and longPress send
 * synthetic events and return the action of the next recorded start, so each call uses up at most
 * one. tearDown resets the static pager flag and the preferences, which outlive the test.
 */
package app.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.gesture.LauncherState;
import app.gesture.Prefs;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.Device;
import testing.Views;

/**
 * The network tiles on the home pages of the themes that have them: they show the radio state,
 * follow the launcher's receivers, and a tap opens the matching settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NetworkTilesTest {

    private MyApplication app;
    /**
     * The localized labels the tiles' state fields are compared against.
     */
    private String enabled;
    private String disabled;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        enabled = app.getString(R.string.enabled);
        disabled = app.getString(R.string.disabled);
        Device.withMemory();
        for (String action : new String[] {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
                Settings.ACTION_AIRPLANE_MODE_SETTINGS, Settings.ACTION_NETWORK_OPERATOR_SETTINGS}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.settings";
            // One resolvable activity per action; only its presence matters to the intents.
            info.activityInfo.name = action;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }

    @After
    public void tearDown() {
        // A long press leaves the pager shrunk, and the flag is static.
        LauncherState.pagerScaled = false;
        // The preferences outlive the test: the next launcher starts on the default theme.
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    /** The tile of the type on the home page of the launcher started on the theme, laid out and drawn. */
    private <T extends View> T onHomePage(int theme, Class<T> type) {
        View screen = Device.homeScreen(theme);
        Views.layOut(screen);
        // The draw pass uses a full-screen 1080 by 1920 bitmap.
        screen.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        return Views.find(screen, type).get(0);
    }

    private void setWifi(boolean on) {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the tile at (x, y) and returns the settings screen it opened, or null. */
    private String tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // A view posts its click on ACTION_UP, so the looper must run before the started activity
        // is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    /** Presses the tile at (x, y) past the long-press timeout and returns what the release opened. */
    private String longPress(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Moving the main looper past the long-press timeout lets the pending long-press check
        // fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        touch(view, MotionEvent.ACTION_UP, x, y);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void theConnectivityTilesShowEachRadioState() {
        setWifi(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The tiles read airplane_mode_on through Settings.System, which Android answers from
        // Settings.Global; Robolectric keeps the two tables apart, so the test writes both.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);

        // Theme 9 has the single row tile, theme 10 the grid.
        for (int theme : new int[] {9, 10}) {
            ConnectivityTile tile = onHomePage(theme, ConnectivityTile.class);
            // The expected order is Wi-Fi on, Bluetooth off, airplane on, and mobile data off.
            assertEquals(Arrays.asList(enabled, disabled, enabled, disabled),
                    Arrays.asList(tile.wifiLabel, tile.bluetoothLabel, tile.airplaneLabel, tile.dataLabel));
        }
    }

    @Test
    public void theStatusTileFollowsTheWifiBroadcasts() {
        setWifi(false);
        StatusRowView tile = onHomePage(36, StatusRowView.class);
        assertEquals(disabled, tile.wifiState);

        setWifi(true);
        // The broadcast only queues delivery; idling the looper runs the receiver before the tile
        // is read.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(enabled, tile.wifiState);
    }

    @Test
    public void aTapOnAQuadrantOfTheIconGridOpensThatSettingsScreenAndALongPressNothing() {
        StatusIconGrid grid = onHomePage(3, StatusIconGrid.class);
        // Wi-Fi is the upper right cell, Bluetooth the lower left, airplane the upper left.
        float right = grid.width * 0.6f;
        // 0.35 and 0.6 of the width, and 0.4 and 0.6 of the height, fall either side of the centre
        // lines, one point in each quadrant.
        float left = grid.width * 0.35f;
        float upper = grid.height * 0.4f;
        float lower = grid.height * 0.6f;

        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(grid, right, upper));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, tap(grid, left, lower));
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, tap(grid, left, upper));
        // The remaining lower right cell opens network operator settings.
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, tap(grid, right, lower));
        // A long press on the Wi-Fi cell opens nothing; the tap after it shows the grid still
        // takes taps.
        assertNull(longPress(grid, right, upper));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(grid, right, upper));
    }

    @Test
    public void aTapOnTheSecondIconOfTheIconRowOpensBluetoothNotWifi() {
        IconStatusView row = onHomePage(18, IconStatusView.class);
        // The first two icons are centred at 1/8 and 11/30 of the width.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, tap(row, row.size * 11 / 30f, row.centerY));
        // The first icon, at 1/8 of the width, opens Wi-Fi.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(row, row.size / 8f, row.centerY));
    }

    @Test
    public void theArcGaugeTakesTapsAgainAfterALongPress() {
        NetworkArcView gauge = onHomePage(17, NetworkArcView.class);
        // On the button ring, 35 degrees below the centre line at (0, radius): the airplane button.
        double distance = (gauge.segmentInnerDia + gauge.segmentDia) / 2;
        float x = (float) (distance * Math.cos(Math.toRadians(35)));
        // y grows downward, so a positive sine puts the point below the centre line.
        float y = gauge.radius + (float) (distance * Math.sin(Math.toRadians(35)));

        // The long press opens nothing, and the tap at the same point must then still open
        // airplane settings.
        assertNull(longPress(gauge, x, y));
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, tap(gauge, x, y));
    }
}
