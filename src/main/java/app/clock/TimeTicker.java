/*
 * Uses the same two-job Runnable pattern for a CurvedTextView. Action 0 writes the current time
 * into curvedText, creating the view's calendar when it is null, and any other action repeats each
 * second. The repeating run needs the view's handler and ticker fields set, and posts the stored
 * ticker rather than itself. Each repeat calls scheduleUpdate and invalidate, and once detached is
 * true nothing is reposted, so the chain ends.
 */
package app.clock;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * Action 0 refreshes the time text once; any other action redraws and
 * reschedules itself on the next whole second while the view is attached.
 */
public final class TimeTicker implements Runnable {
    public final int action;
    public final CurvedTextView view;

    public TimeTicker(CurvedTextView CurvedTextView, int action) {
        this.action = action;
        this.view = CurvedTextView;
    }
    @Override
    public void run() {
        Handler handler;
        int action = this.action;
        CurvedTextView CurvedTextView = this.view;
        switch (action) {
            case 0:
                Calendar c = CurvedTextView.calendar;
                if (c == null) {
                    c = Calendar.getInstance();
                    CurvedTextView.calendar = c;
                }
                c.setTimeInMillis(System.currentTimeMillis());
                // The 12/24-hour choice is read from the device setting on every action 0 run, so
                // a change in that setting shows up at the next update; "hh" carries no am/pm
                // marker.
                if (DateFormat.is24HourFormat(CurvedTextView.context)) {
                    CurvedTextView.curvedText = (String) DateFormat.format("HH:mm:ss", CurvedTextView.calendar);
                } else {
                    CurvedTextView.curvedText = (String) DateFormat.format("hh:mm:ss", CurvedTextView.calendar);
                }
                CurvedTextView.invalidate();
                return;
            default:
                if (!CurvedTextView.detached) {
                    CurvedTextView.scheduleUpdate();
                    CurvedTextView.invalidate();
                    final long now = SystemClock.uptimeMillis();
                    // The next whole second of uptime, so 999 gives 1000 and 1000 gives 2000.
                    // postAtTime expects an uptime value, which matches the clock read here.
                    final long next = now + (1000 - now % 1000);
                    handler = CurvedTextView.handler;
                    handler.postAtTime(CurvedTextView.ticker, next);
                }
                return;
        }
    }
}
