/*
 * The same two-mode Runnable, for AnalogClockView5. Mode 0 assigns its seconds, minutes and hours
 * formatters. Other modes invalidate the view and repost its tickTask through its handler at each
 * whole uptime second until detached is true.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class StyledClockTicker implements Runnable {
    public final int mode;
    public final AnalogClockView5 clock;

    public StyledClockTicker(AnalogClockView5 analogClockView5, int i) {
        this.mode = i;
        this.clock = analogClockView5;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.clock.secondsFormat = new SimpleDateFormat("ss", Locale.getDefault());
                this.clock.minutesFormat = new SimpleDateFormat("mm", Locale.getDefault());
                this.clock.hoursFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            default:
                if (!this.clock.detached) {
                    this.clock.invalidate();
                    // Schedule the next tick at the start of the next full second
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Same result as 1000 - t % 1000 + t: for t = 4999, 5999 - 999 = 5000.
                    long uptimeMillis2 = (uptimeMillis + 1000) - (uptimeMillis % 1000);
                    this.clock.handler.postAtTime(this.clock.tickTask, uptimeMillis2);
                    return;
                }
                return;
        }
    }
}
