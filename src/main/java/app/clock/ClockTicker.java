/*
 * Runnable for StyledClockView. Mode 0 installs the seconds, minutes and 12-hour ("hh", 01–12)
 * formatters. Any other mode invalidates the view and posts the view's tickTask, not necessarily
 * this instance, on its handler for the next whole uptime second, and stops once detached is true.
 */
package app.clock;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTicker implements Runnable {
    public final int mode;
    public final StyledClockView clock;

    public ClockTicker(StyledClockView clock, int i) {
        this.mode = i;
        this.clock = clock;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                clock.secondsFormat = new SimpleDateFormat("ss", Locale.getDefault());
                clock.minutesFormat = new SimpleDateFormat("mm", Locale.getDefault());
                clock.hoursFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            default:
                if (!clock.detached) {
                    Log.d("hii" , "thread");
                    clock.invalidate();
                    // Schedule the next tick at the start of the next full second
                    long msTime = SystemClock.uptimeMillis();
                    // For uptime 12345 this gives 12345 + 655 = 13000. At exactly 12000 it gives
                    // 13000, a full second later.
                    long TimeNow = (1000 - (msTime % 1000)) + msTime;
                    Handler handler = clock.handler;
                    ClockTicker clockTicker = clock.tickTask;
                    handler.postAtTime(clockTicker, TimeNow);
                    return;
                }
                return;
        }
    }
}
