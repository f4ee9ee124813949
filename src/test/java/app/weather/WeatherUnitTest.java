/*
 * Checks the weather screen's unit dialog on the screen a tap on the home weather tile opens.
 * tapTile, which other tests also call, lays the window out, takes the first tile of a type and
 * sends a down and an up at its centre, so the tile's own touch handling opens the screen.
 * chooseUnit taps the unit row, clicks the radio button whose label matches, lets the overlay
 * close, and checks that the row shows the unit. Each test then reads the formatted figures from
 * the tile and the screen.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.home2.HomePagerTest;
import app.ui.tile.WeatherGraphView;
import app.weather.widget.WeatherCardView;
import app.weather.widget.WeatherCloudView2;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.Device;
import testing.Views;

/**
 * The weather screen's unit dialog, on the screen a tap on the home weather tile opens: it switches
 * the screen's and the tile's figures between °C and °F.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WeatherUnitTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The weather screen's root view; chooseUnit looks up the unit row in it, so it must be set
     * after the tile is tapped.
     */
    private View screen;

    /** Lays the home page out and taps its weather tile by touch; returns the tile. */
    public static WeatherCloudView2 tapTile(Launcher launcher) {
        return tapTile(launcher, WeatherCloudView2.class);
    }

    /** Lays the home page out and taps its weather tile of the type by touch; returns the tile. */
    public static <T extends View> T tapTile(Launcher launcher, Class<T> type) {
        Views.layOut(launcher.getWindow().getDecorView());
        T tile = Views.find(launcher.getWindow().getDecorView(), type).get(0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one timestamp and land at the tile's centre.
            MotionEvent event = MotionEvent.obtain(now, now, action, tile.getWidth() / 2f, tile.getHeight() / 2f, 0);
            tile.dispatchTouchEvent(event);
            event.recycle();
        }
        return tile;
    }

    /** Taps the unit row, then the unit's button in the dialog it shows. */
    private void chooseUnit(int unit) {
        ((View) Views.textView(screen, context.getString(R.string.tempUnit)).getParent()).performClick();
        assertEquals(View.VISIBLE, LauncherState.overlayLayout.getVisibility());
        for (AppCompatRadioButton button : Views.find(LauncherState.overlayLayout, AppCompatRadioButton.class)) {
            // The button text is a CharSequence, so the label is compared with contentEquals.
            if (context.getString(unit).contentEquals(button.getText())) {
                button.performClick();
            }
        }
        // 350 ms of main-looper time must be enough for the overlay to hide.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());
        // The unit row shows the chosen unit.
        assertNotNull(Views.textView((View) Views.textView(screen, context.getString(R.string.tempUnit)).getParent(),
                context.getString(unit)));
    }

    @Test
    public void theUnitDialogSwitchesTheScreenAndTheHomeTileBetweenCelsiusAndFahrenheit() {
        // The default theme, 39, has a weather tile; the stored weather is the default, 7 °C.
        Launcher launcher = HomePagerTest.start();
        WeatherCloudView2 tile = tapTile(launcher);
        // The screen's forecast fills in 350 ms after it is built.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen = launcher.findViewById(R.id.weatherBackground);

        chooseUnit(R.string.fahrenheit);
        // 7 °C is 44.6 °F, kept in whole degrees.
        assertEquals("44°F", tile.headerText);
        assertEquals("44°F", Views.find(screen, WeatherGraphView.class).get(0).currentTemp);

        chooseUnit(R.string.celsius);
        // Switching back gives the stored 7 °C again on both the tile and the screen.
        assertEquals("7°C", tile.headerText);
        assertEquals("7°C", Views.find(screen, WeatherGraphView.class).get(0).currentTemp);
    }

    @Test
    public void theWeatherCardLabelsItsMaxAndMinInTheChosenUnit() {
        // Theme 27's home page has the gradient weather card, whose max and min lie a few degrees
        // around the current temperature.
        Device.fresh(10);
        // The theme is stored before launch because the launcher reads it while starting.
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, 27);
        Launcher launcher = Device.launch().get();
        WeatherCardView card = tapTile(launcher, WeatherCardView.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen = launcher.findViewById(R.id.weatherBackground);

        chooseUnit(R.string.fahrenheit);
        // The card reads the unit 350 ms after the dialog closes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Settling lets the layout pass after the card's delayed update finish before its lines
        // are read.
        Views.settle(launcher);
        String max = context.getString(R.string.max).toLowerCase();
        String min = context.getString(R.string.min).toLowerCase();
        // The two lines differ in format: max has a space before the degree sign, and min allows a
        // minus sign and has no space.
        assertTrue(card.bottomLine, card.bottomLine.matches(max + ": \\d+ ° F"));
        assertTrue(card.topLine, card.topLine.matches(min + ": -?\\d+° F"));
    }
}
