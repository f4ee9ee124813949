/*
 * Runs a Python weather service script once for the whole class on a loopback port it picks,
 * points the weather.service.url system property at it, and stops it after the last test. Before
 * each test the launcher starts fresh and its home weather tile is tapped, opening the screen
 * found by weatherBackground. Helpers tap rows by title, run a city search in the dialog and
 * collect visible texts. The tests cover a found city, a failed or offline search, refresh of the
 * stored city and the six-day forecast, checked against both the screen and the tile's fields.
 */
package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.home2.HomePagerTest;
import app.ui.tile.WeatherGraphView;
import app.weather.WeatherUnitTest;
import app.weather.widget.WeatherCloudView2;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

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
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.Views;

/**
 * The weather screen, opened by a tap on the home page's weather tile (the default theme, 39, has
 * one): its city search and refresh against the local stand-in for the weather service
 * (stubs/weather), started here on a free loopback port and named by the weather.service.url setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WeatherServiceTest {

    private static Process server;

    private Context context;
    private Launcher launcher;
    private WeatherCloudView2 tile;
    private View screen;

    @BeforeClass
    public static void startWeatherService() throws Exception {
        // Port 0 lets the system pick a free port. Errors are merged into stdout, so a failed
        // start's message is the line read below.
        server = new ProcessBuilder("python3", "stubs/weather/weather_stub.py", "--port", "0")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        // Only the first line is read. readLine blocks until the script prints its address or
        // exits, in which case it returns null.
        String line = out.readLine();
        if (line == null || !line.startsWith("listening on http://127.0.0.1:")) {
            // The process is destroyed before throwing, so a failed start leaves no process
            // running and no test in the class runs.
            server.destroy();
            throw new IllegalStateException("weather stand-in did not start: " + line);
        }
        System.setProperty("weather.service.url", line.substring("listening on ".length()));
    }

    @AfterClass
    public static void stopWeatherService() throws Exception {
        // The property is cleared first, so no later test class finds the address of a stopped
        // service.
        System.clearProperty("weather.service.url");
        server.destroy();
        // Waits up to ten seconds for the process to exit after destroy. If it is still running
        // then, waitFor returns false and the method does not fail.
        server.waitFor(10, TimeUnit.SECONDS);
    }

    /** Starts the launcher with no weather stored and taps its home weather tile. */
    @Before
    public void openTheWeatherScreen() {
        context = RuntimeEnvironment.getApplication();
        launcher = HomePagerTest.start();
        tile = WeatherUnitTest.tapTile(launcher);
        // Idling lets the work posted by the tap run before weatherBackground is looked up.
        ShadowLooper.idleMainLooper();
        screen = launcher.findViewById(R.id.weatherBackground);
    }

    /** Taps the screen's row whose title is the text. */
    private void tapRow(int title) {
        ((View) Views.textView(screen, context.getString(title)).getParent()).performClick();
    }

    /** Taps Change city, types the city and taps Search; returns the dialog. */
    private View search(String city) {
        tapRow(R.string.changeCity);
        // The dialog is looked up only after Change city is tapped, and tapping the Search text
        // starts the lookup.
        View dialog = launcher.findViewById(R.id.weatherActivityDialogLayout);
        Views.find(dialog, EditText.class).get(0).setText(city);
        Views.textView(dialog, context.getString(R.string.search_city)).performClick();
        return dialog;
    }

    /** The texts the view shows, besides what was typed. */
    private static List<String> shown(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : Views.find(root, TextView.class)) {
            // EditTexts are left out so that typed text such as London cannot satisfy a check
            // meant for the shown result. Hidden and empty views are skipped too.
            if (!(view instanceof EditText) && view.isShown() && view.length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void aFoundCityIsOfferedAndOnYesShownOnTheScreenAndTheTile() throws Exception {
        View dialog = search("London");
        // The answer arrives later, so the test polls until the confirmation question is shown.
        Views.waitFor(() -> shown(dialog).contains(context.getString(R.string.is_this_correct)));
        assertTrue(shown(dialog).contains("London"));

        Views.textView(dialog, context.getString(R.string.yes)).performClick();
        // Advances the main looper 350 ms so that delayed work posted by the tap runs before the
        // checks.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, dialog.getVisibility());
        assertTrue(shown(screen).contains("London"));
        WeatherGraphView graph = Views.find(screen, WeatherGraphView.class).get(0);
        assertEquals("London", graph.locationName);
        // The service is asked in metric units; whole degrees of 11.6 are kept.
        assertEquals("11°C", graph.currentTemp);
        // The tile shows the same condition and temperature as the screen, so one accepted answer
        // updates both.
        assertEquals("Clouds", tile.condition);
        assertEquals("11°C", tile.headerText);
    }

    @Test
    public void anUnknownCityOrNoNetworkIsNotFoundAndNothingChanges() throws Exception {
        String notFound = context.getString(R.string.unableToFindCity);
        View dialog = search("Atlantis");
        Views.waitFor(() -> shown(dialog).contains(notFound));
        assertTrue(shown(dialog).contains(context.getString(R.string.clear)));
        assertFalse(shown(dialog).contains(context.getString(R.string.yes)));

        // The network drops while the dialog is open: no request is made.
        Views.textView(dialog, context.getString(R.string.clear)).performClick();
        // A null active network makes the connectivity shadow report no connection before the
        // second search.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Views.find(dialog, EditText.class).get(0).setText("London");
        Views.textView(dialog, context.getString(R.string.search_city)).performClick();
        // Waits until the dialog shows Clear again, and Yes must still be absent.
        Views.waitFor(() -> shown(dialog).contains(context.getString(R.string.clear)));
        assertFalse(shown(dialog).contains(context.getString(R.string.yes)));
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);

        // The stored city and the tile keep New York and Clear, since no search was accepted.
        assertEquals("New York", launcher.preferences.getTempCity());
        assertEquals("Clear", tile.condition);
    }

    @Test
    public void theRefreshRowFetchesTheStoredCityOnceTheLastCallIsOld() throws Exception {
        // No call was made yet; the stored city is the default one, New York.
        tapRow(R.string.refresh);
        // Polls until the refreshed condition is stored. The city is then still New York, and the
        // current temperature is the service's 17.
        Views.waitFor(() -> "Clouds".equals(launcher.preferences.getTempCondition()));

        assertEquals("New York", launcher.preferences.getTempCity());
        assertEquals(17, launcher.preferences.getTempCurrent());
    }

    @Test
    public void theForecastShowsTheNextSixDaysInOrder() {
        // The looper is advanced first so that work the screen posted when it opened has run.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        WeatherGraphView forecast = Views.find(screen, WeatherGraphView.class).get(0);
        List<String> days = new ArrayList<>();
        // The expected days start tomorrow and step one day at a time, formatted MMM dd in the
        // default locale, because the graph's day fields are compared as text.
        Calendar day = Calendar.getInstance();
        for (int i = 1; i <= 6; i++) {
            day.add(Calendar.DATE, 1);
            days.add(new SimpleDateFormat("MMM dd", Locale.getDefault()).format(day.getTime()));
        }
        assertEquals(days, Arrays.asList(forecast.dayDetail1, forecast.dayDetail2, forecast.dayDetail3,
                forecast.dayDetail4, forecast.dayDetail5, forecast.dayDetail6));
    }
}
