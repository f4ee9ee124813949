/*
 * Runnable for ClockFaceView. Mode 0 invalidates the view and reposts secondsTicker for the next
 * whole second until detached is set. Any other mode creates the second, minute and hour formats.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockRunnable implements Runnable {
   public final int mode;
   public final ClockFaceView owner;

   public ClockRunnable(ClockFaceView owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
   int mod = mode;
   ClockFaceView view = owner;
   switch(mod) {
      case 0:
         if(!view.detached) {
            view.invalidate();
            long uptime = SystemClock.uptimeMillis();
            // Run again at the start of the next second
            long nextSecond = 1000L - uptime % 1000L + uptime;
            view.handler.postAtTime(view.secondsTicker, nextSecond);
         }
         break;
      default:
         view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
         view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
         view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
         break;
   }

}
}
