/*
 * Runs the SecondsClockView clock from a Runnable whose action code picks one of two jobs. The
 * one-off job creates the view's calendar if it is missing, sets it to the current time and
 * formats timeText. The repeating job is the instance the view stores as ticker, and it keeps
 * reposting that stored instance through the view's handler. Each repeat also calls postTick, so
 * every second one extra action 0 task runs about 350 ms later.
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
public final class SecondsTicker implements Runnable {
    public final int action;
    public final SecondsClockView view;

    public SecondsTicker(SecondsClockView secondsClockView, int action) {
        this.action = action;
        this.view = secondsClockView;
    }

    @Override
    public void run() {
        Handler handler;
        int action = this.action;
        SecondsClockView secondsClockView = this.view;
        switch (action) {
            case 0:
                Calendar c = secondsClockView.calendar;
                if (c == null) {
                    c = Calendar.getInstance();
                    secondsClockView.calendar = c;
                }
                // The displayed text uses wall-clock time, while the scheduling below uses uptime,
                // which does not advance during deep sleep.
                c.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(secondsClockView.context)) {
                    secondsClockView.timeText = (String) DateFormat.format("HH:mm:ss", secondsClockView.calendar);
                } else {
                    secondsClockView.timeText = (String) DateFormat.format("hh:mm:ss", secondsClockView.calendar);
                }
                secondsClockView.invalidate();
                return;
            default:
                if (!secondsClockView.detached) {
                    // The repeat itself only invalidates. New text comes from the action 0 task
                    // posted here, 350 ms later, so this draw shows text from the previous update.
                    secondsClockView.postTick();
                    secondsClockView.invalidate();
                    final long now = SystemClock.uptimeMillis();
                    // This rounds up to the next whole uptime second: 4720 gives 5000, and 5000
                    // gives 6000.
                    final long next = now + (1000 - now % 1000);
                    handler = secondsClockView.handler;
                    handler.postAtTime(secondsClockView.ticker, next);
                }
                return;
        }
    }
}
