/*
 * Runnable with two modes for ClockView. Mode 0 builds the second, minute and 12-hour formats the
 * clock reads. Any other mode repaints the clock and posts the clock's tickTask again, once a
 * second, until the view's detached flag is set.
 */
package app.clock2;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTickTask implements Runnable {
    public final int mode;
    public final ClockView clock;

    public ClockTickTask(ClockView clock, int mode) {
        this.mode = mode;
        this.clock = clock;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                clock.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                clock.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                clock.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;

            default:
                if (clock.detached) {
                    return;
                } else {
                    clock.invalidate();
                    // For example, at uptime 12345 ms the next run is posted for 13000, so ticks
                    // line up with whole seconds.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // schedule the next tick at the start of the next second
                    clock.handler.postAtTime(clock.tickTask, uptimeMillis + (1000 - uptimeMillis % 1000));
                    break;
                }
        }
    }
}
