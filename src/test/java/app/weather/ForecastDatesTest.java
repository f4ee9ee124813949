package app.weather;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.gesture.Prefs;
import app.ui.tile.WeatherGraphView;
import app.weather.widget.WeatherCloudView2;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import testing.Device;
import testing.Views;

/**
 * The weather screen, opened from the home page's weather tile and refreshed from the local
 * stand-in for the weather service (stubs/weather, on a free loopback port): its forecast's days.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastDatesTest {

    private static Process server;

    @BeforeClass
    public static void startWeatherService() throws Exception {
        server = new ProcessBuilder("python3", "stubs/weather/weather_stub.py", "--port", "0")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening on http://127.0.0.1:")) {
            server.destroy();
            throw new IllegalStateException("weather stand-in did not start: " + line);
        }
        System.setProperty("weather.service.url", line.substring("listening on ".length()));
    }

    @AfterClass
    public static void stopWeatherService() throws Exception {
        System.clearProperty("weather.service.url");
        server.destroy();
        server.waitFor(10, TimeUnit.SECONDS);
    }

    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + 2, y + 1, 0));
    }

    @Test
    public void theForecastShowsTheNextSixDaysInOrder() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.withApps(10);
        // Theme 39's home page holds a weather tile (WeatherCloudView2).
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, 39);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Device.acceptTerms();
        View screen = launcher.getWindow().getDecorView();
        WeatherCloudView2 tile = Views.find(screen, WeatherCloudView2.class).get(0);

        tap(tile, tile.getWidth() / 2f, tile.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
        Views.layOut(screen);
        // The refresh row fetches the weather and rebuilds the forecast.
        ((View) Views.textView(screen, RuntimeEnvironment.getApplication().getString(R.string.refresh)).getParent())
                .performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        WeatherGraphView forecast = Views.find(screen, WeatherGraphView.class).get(0);
        assertEquals("Clouds", forecast.dayOfWeek);
        List<String> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int i = 1; i <= 6; i++) {
            day.add(Calendar.DATE, 1);
            days.add(new SimpleDateFormat("MMM dd", Locale.getDefault()).format(day.getTime()));
        }
        assertEquals(days, Arrays.asList(forecast.dayDetail1, forecast.dayDetail2, forecast.dayDetail3,
                forecast.dayDetail4, forecast.dayDetail5, forecast.dayDetail6));
    }
}
