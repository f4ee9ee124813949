package app.clock;

import android.os.SystemClock;

import app.gesture.LauncherUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Mode 0 creates the clock's second, minute and hour formatters once. Mode 1 fills the short
 * weekday and the day of the month that the clock writes beside its hands. Any other mode redraws
 * the clock and re-posts clock.updateTask once per second until the clock is detached.
 */
public final class AnalogRefreshTask implements Runnable {
    public final int mode;
    public final AnalogClockView3 clock;

    public AnalogRefreshTask(AnalogClockView3 clock, int mode) {
        this.mode = mode;
        this.clock = clock;
    }

    @Override
    public final void run() {
        AnalogClockView3 clock = this.clock;
        switch (mode) {
            case 0:
                clock.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                clock.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                // "hh" gives 01 to 12, as the hour hand needs.
                clock.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;
            case 1:
                clock.dayLabel = LauncherUtils.getDayOfWeekName();
                clock.dateLabel = LauncherUtils.getCurrentDay();
                clock.invalidate();
                break;
            default:
                if (!clock.detached) {
                    clock.invalidate();
                    // The next tick starts at the next whole second of uptime: 12345 gives 13000.
                    long now = SystemClock.uptimeMillis();
                    clock.handler.postAtTime(clock.updateTask, now + 1000 - now % 1000);
                }
                break;
        }
    }
}
