/*
 * Runnable for RibbonTextView. Mode 0 writes the current time into text and invalidates. Any other
 * mode, while the view is attached, schedules that update, invalidates and reposts the view's
 * ticker for the next whole second.
 */
package app.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class TextTicker implements Runnable {
   public final int mode;
   public final RibbonTextView owner;

   public TextTicker(RibbonTextView owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
   int mod = mode;
   RibbonTextView view = owner;
   switch(mod) {
      case 0:
         // The calendar is created on the first run and reset to the current time on every run.
         if(view.calendar == null) {
            view.calendar = Calendar.getInstance();
         }

         view.calendar.setTimeInMillis(System.currentTimeMillis());
         if(DateFormat.is24HourFormat(view.context)) {
            // HH gives 00-23 and hh gives 01-12, following the system 24-hour setting; seconds are
            // always shown.
            view.text = (String)DateFormat.format("HH:mm:ss", view.calendar);
         } else {
            view.text = (String)DateFormat.format("hh:mm:ss", view.calendar);
         }

         view.invalidate();
         break;
      default:
         if(!view.detached) {
            view.scheduleUpdate();
            view.invalidate();
            long uptime = SystemClock.uptimeMillis();
            // Run again at the start of the next second
            long nextSecond = 1000L - uptime % 1000L + uptime;
            view.handler.postAtTime(view.ticker, nextSecond);
         }
      break;
      }
   }
}
