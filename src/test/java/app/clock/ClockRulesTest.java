package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.provider.Settings;

import app.widget3.WeekdayStripWidget;
import app.widget4.WidgetFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The rules the home clocks and calendars rest on: 12/24-hour setting, ticking time, weekday strip. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.clock", "com.alvaria.infographic.launcher.Launcher"})
public class ClockRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private void hourFormat(String value) {
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, value);
    }

    /** The next run of the widget's delayed update (350 ms). */
    private static void update() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theClockHourFollowsThe12Or24HourSetting() {
        hourFormat("24");
        DigitalClockView2 clock = (DigitalClockView2) WidgetFactory.createClockWidget(7, 400, 200, activity,
                context, Typeface.DEFAULT, "ffffff", false);
        update();
        String hour24 = clock.hourText;
        assertEquals("", clock.amPmText);

        hourFormat("12");
        clock.refresh();
        int hour = Integer.parseInt(hour24);
        assertEquals(String.format("%02d", hour % 12 == 0 ? 12 : hour % 12), clock.hourText);
        assertEquals(hour < 12 ? " AM" : " PM", clock.amPmText);
    }

    @Test
    public void theDateInfoClockShowsTheNewMinuteOnRefresh() {
        hourFormat("24");
        DateInfoView info = (DateInfoView) WidgetFactory.createClockWidget(27, 400, 400, activity, context,
                Typeface.DEFAULT, "ffffff", false);
        update();
        String before = info.timeText;

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        info.refresh();
        update();

        assertNotEquals(before, info.timeText);
    }

    /** A canvas that keeps the text drawn on it. */
    private static final class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void theWeekdayStripShowsTheThreeDaysBeforeAndAfterToday() {
        WeekdayStripWidget strip = (WeekdayStripWidget) WidgetFactory.createCalendarWidget(1, 400, 200, activity,
                context, Typeface.DEFAULT, "ffffff", false);
        update();
        String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        for (int today = 0; today < 7; today++) {
            // The name the strip's update gives it on that weekday.
            strip.dayName = days[today];
            TextCanvas canvas = new TextCanvas();
            strip.draw(canvas);
            StringBuilder expected = new StringBuilder();
            for (int offset : new int[] {-3, -2, -1, 1, 2, 3}) {
                expected.append(days[(today + offset + 7) % 7].charAt(0));
            }
            // Title and day name come first, then the six letters.
            assertEquals(days[today], expected.toString(), String.join("", canvas.texts.subList(2, canvas.texts.size())));
        }
    }
}
