/*
 * Runnable that drives AnalogClockView. Mode 0 creates the owner's second, minute and hour
 * formatters. Any other mode repaints the owner and re-posts owner.tickTask on owner.handler for
 * the next whole second, until the owner is detached.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTickTask implements Runnable {

    public final int mode;
    public final AnalogClockView owner;

    public ClockTickTask(AnalogClockView owner, int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AnalogClockView owner = this.owner;
        switch (mode) {
            case 0:
                owner.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                owner.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                owner.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;
            default:
                if (!owner.detached) {
                    owner.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long j = 1000;
                    // Rounds up to the next full second of uptime: 12345 ms gives 13000, and
                    // exactly 13000 gives 14000, so each tick lands on a second boundary.
                    long postTime = (uptimeMillis + j) - (uptimeMillis % j);
                    owner.handler.postAtTime(owner.tickTask, postTime);
                    break;
                }
                break;
        }
    }
}
