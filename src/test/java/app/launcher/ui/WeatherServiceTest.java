package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gesture.Prefs;
import app.home.CityDialogViews;
import app.ui.tile.WeatherGraphView;
import app.weather.WeatherFragment;
import app.weather.WeatherRowClickListener;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The weather job of AppLoadTask (mode 1) against the local stand-in for the weather service
 * (stubs/weather), started here on a free loopback port and named by the weather.service.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    private static Process server;

    private Context context;
    private Prefs prefs;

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

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new Prefs((MyApplication) context);
        WeatherFragment.prefs = prefs;
        WeatherFragment.progressLayout = null;
        // The city dialog's views, as ClickAction builds them when the dialog opens.
        CityDialogViews.searchET = new EditText(context);
        CityDialogViews.cityNameView = new TextView(context);
        CityDialogViews.summaryText = new TextView(context);
        CityDialogViews.buttonContainer = new RelativeLayout(context);
        CityDialogViews.clearButton = new TextView(context);
        CityDialogViews.searchButton = new TextView(context);
        CityDialogViews.confirmBar = new LinearLayout(context);
        CityDialogViews.confirmBar.setVisibility(View.GONE);
        CityDialogViews.clearButton.setVisibility(View.GONE);
    }

    private String search(String city) {
        AppLoadTask task = new AppLoadTask(context, true, true);
        task.onPreExecute();
        String reply = task.doInBackground(city);
        task.onPostExecute(reply);
        return reply;
    }

    @Test
    public void foundCityIsStoredOfferedInTheDialogAndShownOnTheWeatherScreen() {
        search("London");

        assertEquals("London", prefs.getTempCity());
        assertEquals("Clouds", prefs.getTempCondition());
        // The service is asked in metric units; getInt keeps the whole degrees of 11.6.
        assertEquals(11, prefs.getTempCurrent());
        assertEquals("London", CityDialogViews.cityNameView.getText().toString());
        assertEquals(context.getString(R.string.is_this_correct), CityDialogViews.summaryText.getText().toString());
        assertEquals(View.VISIBLE, CityDialogViews.confirmBar.getVisibility());
        assertTrue(WeatherFragment.subtitle.contains("\"name\":\"London\""));

        // The weather screen's graph shows the stored city after its delayed refresh.
        WeatherFragment.context = context;
        WeatherFragment.screenWidth = 1080;
        WeatherFragment.screenHeight = 2274;
        WeatherGraphView graph = WeatherFragment.createWeatherView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals("London", graph.locationName);
        assertEquals("Clouds", graph.dayOfWeek);
        assertEquals("11°C", graph.currentTemp);
    }

    @Test
    public void theRefreshRowFetchesAndStoresTheChosenCityOnceTheLastCallIsOld() {
        // The default city, New York, has a space in its name; the last call is long past.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WeatherFragment.context = context;
        WeatherFragment.backgroundLayout = null;

        new WeatherRowClickListener(new RelativeLayout(context), 0).onClick(new View(context));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("New York", prefs.getTempCity());
        assertEquals("Clouds", prefs.getTempCondition());
        assertEquals(17, prefs.getTempCurrent());
    }

    @Test
    public void unknownCityTakesTheNotFoundPath() {
        String reply = search("Atlantis");

        assertEquals("", reply);
        assertEquals(context.getString(R.string.unableToFindCity), CityDialogViews.cityNameView.getText().toString());
        assertEquals(View.VISIBLE, CityDialogViews.clearButton.getVisibility());
        assertEquals(View.GONE, CityDialogViews.confirmBar.getVisibility());
        // Nothing is stored: the city stays the default one.
        assertEquals("New York", prefs.getTempCity());
    }

    @Test
    public void offlineNoRequestIsMadeAndNothingChanges() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals("", search("London"));
        assertEquals("New York", prefs.getTempCity());
        assertEquals(context.getString(R.string.unableToFindCity), CityDialogViews.cityNameView.getText().toString());
    }
}
