/*
 * Drives an AnalogClockView2 through a Runnable whose action code picks the job: it either
 * installs the view's second, minute and hour SimpleDateFormat fields or performs a timed tick.
 * The tick reads the view's detached, preview, handler and ticker fields and posts the view's
 * stored ticker rather than itself, so handler and ticker must both be set before a tick runs.
 */
package app.clock;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Action 0 creates the date formats; any other action redraws and
 * reschedules itself on the next whole second while the view is attached.
 */
public final class ClockUpdateTask implements Runnable {
    public final int action;
    public final AnalogClockView2 view;

    public ClockUpdateTask(AnalogClockView2 AnalogClockView2, int action) {
        this.action = action;
        this.view = AnalogClockView2;
    }
    @Override
    public void run() {
        Handler handler;
        int action = this.action;
        AnalogClockView2 AnalogClockView2 = this.view;
        switch (action) {
            case 0:
                // The hour pattern "hh" is 12-hour with no am/pm marker, and all three formats use
                // the default locale at the time this runs.
                AnalogClockView2.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                AnalogClockView2.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                AnalogClockView2.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            default:
                if (!AnalogClockView2.detached) {
                    Log.d("hii", "thread");
                    // A preview keeps rescheduling but skips invalidate, so the tick never
                    // triggers a redraw for it.
                    if (!AnalogClockView2.preview) {
                        AnalogClockView2.invalidate();
                    }
                    long now = SystemClock.uptimeMillis();
                    // This rounds up to the next whole second of uptime: 12345 gives 12345 + 655 =
                    // 13000. An exact boundary such as 13000 moves a full second, to 14000, so the
                    // delay is never zero.
                    long next = now + (1000 - now % 1000);
                    handler = AnalogClockView2.handler;
                    handler.postAtTime(AnalogClockView2.ticker, next);
                }
                return;
        }
    }
}
