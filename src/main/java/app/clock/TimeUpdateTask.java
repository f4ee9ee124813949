/*
 * Runnable that serves DotClockView in two modes. Mode 0 updates the owner's calendar and sets
 * timeText and amPmText from the current time, following the device's 12/24-hour setting, then
 * invalidates. Any other mode is a once-per-second loop: while the owner is not detached, it calls
 * postRedraw, invalidates and re-posts owner.redrawTask on owner.handler at the next whole second
 * of uptime.
 */
package app.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class TimeUpdateTask implements Runnable {

    public final int mode;
    public final DotClockView owner;

    public TimeUpdateTask(DotClockView owner, int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DotClockView owner = this.owner;
        switch (mode) {
            case 0:
                if (owner.calendar == null) {
                    owner.calendar = Calendar.getInstance();
                }
                owner.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(owner.context)) {
                    // In 24-hour mode the whole time goes into timeText and amPmText is emptied,
                    // so no AM/PM suffix is shown.
                    owner.timeText = (String) DateFormat.format("HH:mm", owner.calendar);
                    owner.amPmText = "";
                } else {
                    // In 12-hour mode, 13:07 gives timeText "01:07", and amPmText gets the "aa"
                    // marker for the afternoon.
                    owner.timeText = (String) DateFormat.format("hh:mm", owner.calendar);
                    owner.amPmText = (String) DateFormat.format("aa", owner.calendar);
                }
                owner.invalidate();
                break;
            default:
                if (!owner.detached) {
                    owner.postRedraw();
                    owner.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long j = 1000;
                    // Next whole second of uptime: 12345 ms gives 13000, keeping redraws aligned
                    // to second boundaries.
                    long postTime = (uptimeMillis + j) - (uptimeMillis % j);
                    owner.handler.postAtTime(owner.redrawTask, postTime);
                    break;
                }
                break;
        }
    }
}
