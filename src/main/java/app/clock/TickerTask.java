/*
 * Runs one of two jobs for an AnalogClockView4, chosen by kind. Kind 0 creates the view's second,
 * minute and 12-hour formatters. Any other kind is the tick that redraws the view and reposts its
 * tickTask, and ticking stops once the view is marked detached.
 */
package app.clock;

import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TickerTask implements Runnable {
    // INSTANCE FIELDS

    public final AnalogClockView4 ticker;
    public final int kind;

    public TickerTask(AnalogClockView4 ticker, int kind) {
        this.kind = kind;
        this.ticker = ticker;
    }

    @Override
    public final void run() {
        final AnalogClockView4 ticker = this.ticker;
        switch (this.kind) {
            case 0: {
                // Prepare the date elements format.
                ticker.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                ticker.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                ticker.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            }
            default: {
                // Redraw and schedule the next tick at the start of the next second.
                if (!ticker.detached) {
                    Log.d("hii", "thread");
                    ticker.invalidate();
                    final long n = SystemClock.uptimeMillis();
                    // Aligns each tick to the next whole second of uptime: at n = 12345 the next
                    // run is at 12345 + 1000 - 345 = 13000, and at exactly 12000 it is 13000, a
                    // full second later.
                    ticker.handler.postAtTime(ticker.tickTask, 1000L - n % 1000L + n);
                }
                return;
            }
        }
    }
}
