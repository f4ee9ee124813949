package app.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dialog.StringResolver;
import app.gesture.LauncherLoader;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.weather.widget.CurrentWeatherView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stored weather on a home-page weather view, and the weather screen's unit dialog switching
 * its figures between °C and °F.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherUnitTest {

    private Context context;
    private Prefs prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new Prefs((MyApplication) context);
        // What AppLoadTask stores for a found city.
        prefs.putString2(R.string.pref_key__temp_city, "Paris");
        prefs.putString2(R.string.pref_key__temp_condition, "Clear");
        prefs.putInt2(R.string.pref_key__temp_current, 14);
        prefs.putString2(R.string.pref_key__temp_unit, "C");
    }

    /** A weather view as the home pages build it: not a preview, so it refreshes itself. */
    private CurrentWeatherView homeWeatherView() {
        CurrentWeatherView view = new CurrentWeatherView(context, 600f, 300f, "FFFFFF", null, false, prefs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        return view;
    }

    @Test
    public void homeWeatherViewShowsTheStoredCity() {
        CurrentWeatherView view = homeWeatherView();

        assertEquals("Paris", view.cityName);
        assertEquals("Clear", view.condition);
        assertEquals("14°C", view.temperature);
    }

    @Test
    public void unitDialogSwitchesTheFiguresBetweenCelsiusAndFahrenheit() {
        CurrentWeatherView view = homeWeatherView();
        Launcher.widgetHolder = new LauncherLoader();
        Launcher.widgetHolder.addCallback(view);
        // The weather screen's state, as its onCreateView leaves it.
        WeatherFragment.context = context;
        WeatherFragment.prefs = prefs;
        WeatherFragment.stringResolver = new StringResolver(context);
        WeatherFragment.screenWidth = 1080;
        WeatherFragment.colorHex = "2196F3";
        WeatherFragment.unitText = new TextView(context);
        WeatherFragment.backgroundLayout = null;
        LauncherState.overlayLayout = new RelativeLayout(context);

        new WeatherRowClickListener(new RelativeLayout(context), 1).onClick(new View(context));
        assertEquals(View.VISIBLE, LauncherState.overlayLayout.getVisibility());
        ArrayList<View> fahrenheit = new ArrayList<>();
        LauncherState.overlayLayout.findViewsWithText(fahrenheit, context.getString(R.string.fahrenheit), View.FIND_VIEWS_WITH_TEXT);
        ((AppCompatRadioButton) fahrenheit.get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));

        assertEquals("F", prefs.getTempUnit());
        assertEquals(context.getString(R.string.fahrenheit), WeatherFragment.unitText.getText().toString());
        assertEquals(View.GONE, LauncherState.overlayLayout.getVisibility());
        // 14 °C is 57 °F in whole degrees.
        assertEquals("57°F", view.temperature);

        new WeatherRowClickListener(new RelativeLayout(context), 1).onClick(new View(context));
        ArrayList<View> celsius = new ArrayList<>();
        LauncherState.overlayLayout.findViewsWithText(celsius, context.getString(R.string.celsius), View.FIND_VIEWS_WITH_TEXT);
        ((AppCompatRadioButton) celsius.get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));

        assertEquals("C", prefs.getTempUnit());
        assertEquals(context.getString(R.string.celsius), WeatherFragment.unitText.getText().toString());
        assertEquals("14°C", view.temperature);
    }
}
