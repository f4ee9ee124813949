/*
 * Sets the time so the launcher's home page opens at 23:59, then runs Robolectric's looper past
 * the minute and the day and checks the text the clock and date views hold. The default zone is
 * swapped for one whose offset gives the wanted wall time, and is restored afterwards along with
 * static launcher state and preferences. Helpers build a launcher, search its views for a type,
 * produce taps and register activities for intents so that taps resolve. The starts caused while
 * launching are drained, so each test sees only the starts its own taps cause.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.widget3.DialogPanel;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testing.Device;
import testing.Views;

/**
 * A home page's clock and date: they show the current time and date, follow the minute and the day
 * through Launcher's one-second ticker, and a tap opens the clock or the calendar app.
 * The clock code is instrumented so that System.currentTimeMillis follows Robolectric's clock; the
 * date code reads the host clock through java.util.Calendar, so the day is moved on by the zone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.clock", "com.alvaria.infographic.launcher.Launcher"})
public class ClockJobsTest {
    /** Theme 7 (HomePage 29) holds a digital clock (DigitalClockView2) and a date card (DialogPanel). */
    private static final int THEME = 7;
    private static final long MINUTE = 60_000L;
    // The default zone is JVM-wide, so it is saved here and put back in tearDown.
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // These static last-seen values are reset so that values from an earlier test's launcher
        // do not carry into this one.
        Launcher.lastMinute = Launcher.lastHour = Launcher.lastDay = 0;
        // 12-hour time by default; some tests switch to 24-hour time.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
        // Robolectric's clock starts at the host's time, on a wall clock that reads 23:59:00: the
        // launcher's app loader, waiting for the home icons, may move the clock up to 30 s on.
        long now = System.currentTimeMillis();
        // Pins Robolectric's clock to the host time just read, so the zone below is computed from
        // that same instant.
        SystemClock.setCurrentTimeMillis(now);
        // 23 × 60 + 59 = 1439 minutes after midnight, which is 23:59.
        zoneAt(now, 23 * 60 * MINUTE + 59 * MINUTE);
        Device.withApps(10);
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, THEME);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
        // A long press leaves the pager shrunk, and the flag is static.
        LauncherState.pagerScaled = false;
        // The preferences outlive the test: the next launcher starts on the default theme.
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    /** Makes the default zone show the wall time {@code wall} (ms after midnight) at {@code now}. */
    private static void zoneAt(long now, long wall) {
        // The offset is wall minus now, taken modulo a day into [0, day) and then moved into (-12
        // h, 12 h]. Example: now is 10:00 UTC and wall is 23:59, so floorMod gives 13 h 59 min;
        // that is over 12 h, so the offset becomes -10 h 1 min, and the zone reads 23:59 of the
        // previous day.
        long day = 24 * 60 * MINUTE;
        long offset = Math.floorMod(wall - now, day);
        if (offset > day / 2) {
            offset -= day;
        }
        // The offset is at most 12 hours in milliseconds (43,200,000), well inside int range.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    private static String format(String pattern, long time) {
        // Formats in the current default zone, so the result matches the views after zoneAt.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Starts the launcher and returns the view of the type on its home page; the screens started until then are taken off the list. */
    private static <T extends View> T onHomePage(Class<T> type) {
        // setup runs the activity through creation to resume and makes it visible.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs the main looper 400 ms on, so work posted during start-up runs before the views are
        // searched.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        T view = find(launcher.getWindow().getDecorView(), type);
        // Drains the queue, so later calls see only the starts the test itself causes.
        while (nextStartedActivity() != null) {
        }
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first in child order; returns the first match, or null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        // The up comes 50 ms after the down and 2 px and 1 px away: short and close enough to
        // count as a tap rather than a long press.
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        event = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + 2, y + 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void install(String packageName, String activity, Intent intent) {
        ComponentName component = new ComponentName(packageName, activity);
        // Registers the component and a filter for the intent's action and categories, so the
        // intent resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(intent.getAction());
        // getCategories returns null when the intent has no categories.
        if (intent.getCategories() != null) {
            for (String category : intent.getCategories()) {
                filter.addCategory(category);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomeClockShowsTheTimeAndFollowsTheMinute() {
        DigitalClockView2 clock = onHomePage(DigitalClockView2.class);
        assertNotNull(clock);
        // At 23:59 in 12-hour time, the hour reads 11 and the suffix PM.
        assertEquals("11:59", clock.hourText + ":" + clock.minuteText);
        assertEquals(" PM", clock.amPmText);

        // One minute on: the ticker sees the new minute and the clock redraws with it.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("12:00", clock.hourText + ":" + clock.minuteText);
        assertEquals(" AM", clock.amPmText);

        // Set to 24-hour time, the clock shows the next minute without AM or PM.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // In 24-hour time the hour after midnight reads "00" and the AM/PM text is empty.
        assertEquals("00:01", clock.hourText + ":" + clock.minuteText);
        assertEquals("", clock.amPmText);
    }

    @Test
    public void theDateInfoClockFollowsTheMinute() {
        // Theme 27 (InfographicPage 2) holds a DateInfoView, in 24-hour time here.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, 27);
        DateInfoView info = onHomePage(DateInfoView.class);
        // 24-hour time, so 23:59 is shown as it stands.
        assertEquals("23:59", info.timeText);

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("00:00", info.timeText);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the text
    public void theGreetingClockShowsTheWholeGreetingThatFits() {
        // Theme 8 holds a GreetingClockView; at 23:59 it wishes a good evening.
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, 8);
        Launcher launcher = Device.launch().get();
        Views.settle(launcher);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        GreetingClockView clock = find(launcher.getWindow().getDecorView(), GreetingClockView.class);
        assertEquals(launcher.getString(R.string.good_evening), clock.greeting);
    }

    @Test
    public void theHomeDateShowsTodayAndFollowsTheDay() {
        DialogPanel date = onHomePage(DialogPanel.class);
        assertNotNull(date);
        long now = System.currentTimeMillis();
        // The expected values come from the same clock and zone the view reads.
        assertEquals(format("dd", now), date.day);
        assertEquals(format("EEEE", now), date.weekday);
        assertEquals(format("MMM", now), date.month);
        String today = date.day;

        // The wall clock passes midnight: the next tick sees a new day and the date card reloads.
        zoneAt(now, 24 * 60 * MINUTE + MINUTE);
        // 1500 ms covers more than one tick of the one-second ticker.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        long later = System.currentTimeMillis();
        assertEquals(format("dd", later), date.day);
        assertEquals(format("EEEE", later), date.weekday);
        assertNotEquals(today, date.day);
    }

    @Test
    public void aTapOnTheClockOpensTheAlarms() {
        install("com.android.deskclock", "AlarmsActivity", new Intent(AlarmClock.ACTION_SHOW_ALARMS));
        DigitalClockView2 clock = onHomePage(DigitalClockView2.class);

        // The clock opens the alarms from its lower band (below 60% of its height).
        tap(clock, clock.width / 2f, clock.height * 0.8f);

        Intent started = nextStartedActivity();
        assertNotNull(started);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started.getAction());
        // A plain tap leaves the pager unscaled.
        assertFalse(LauncherState.pagerScaled);
    }

    @Test
    public void aLongPressOnTheClockShowsTheSettingsAndItsReleaseOpensNothing() {
        install("com.android.deskclock", "AlarmsActivity", new Intent(AlarmClock.ACTION_SHOW_ALARMS));
        DigitalClockView2 clock = onHomePage(DigitalClockView2.class);

        long down = SystemClock.uptimeMillis();
        clock.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, clock.width / 2f, clock.height * 0.8f, 0));
        // Held past the long-press timeout before the release is sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        clock.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, clock.width / 2f, clock.height * 0.8f, 0));

        assertTrue(LauncherState.pagerScaled);
        assertNull(nextStartedActivity());
    }

    @Test
    public void aTapOnTheDateOpensTheFirstInstalledCalendarApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Two apps answer the same MAIN/LAUNCHER intent, registered in this order.
        install("com.android.calendar", "com.android.calendar.AllInOneActivity", launch);
        install("com.bbk.calendar", "com.bbk.calendar.MainActivity", launch);
        DialogPanel date = onHomePage(DialogPanel.class);

        tap(date, date.width / 2f, date.height / 2f);

        Intent started = nextStartedActivity();
        assertNotNull(started);
        // The first one registered is started, and only once.
        assertEquals("com.android.calendar", started.getComponent().getPackageName());
        assertNull(nextStartedActivity()); // one tap, one calendar
    }
}
