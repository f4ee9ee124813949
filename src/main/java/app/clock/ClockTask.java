/*
 * Serves ClockWidget in two modes. Mode 0 refreshes the widget's time strings and icon once. Any
 * other mode is the repeating tick: it asks for such a refresh, redraws, and re-posts itself on
 * the widget's handler until the widget is detached.
 */
package app.clock;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateFormat;

import com.alvaria.infographic.launcher.R;

import java.util.Calendar;

public final class ClockTask implements Runnable {
	public final ClockWidget widget;
	public final int mode;

	public ClockTask(ClockWidget widget, int mode) {
		this.mode = mode;
		this.widget = widget;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		ClockWidget widget = this.widget;
		switch (mode) {
			case 0:
				// The Calendar is created on the first run and reused by every later run.
				if (widget.calendar == null) {
					widget.calendar = Calendar.getInstance();
				}
				widget.calendar.setTimeInMillis(System.currentTimeMillis());
				Context context = widget.context;
				if (DateFormat.is24HourFormat(context)) {
					// The 24-hour format leaves amPmText empty. The 12-hour format puts the AM/PM
					// marker there.
					widget.timeText = (String) DateFormat.format("HH:mm", widget.calendar);
					widget.amPmText = "";
				} else {
					widget.timeText = (String) DateFormat.format("hh:mm", widget.calendar);
					widget.amPmText = (String) DateFormat.format("aa", widget.calendar);
				}
				widget.icon = context.getResources().getDrawable(R.drawable.clock_black);
				widget.invalidate();
				break;
			default:
				if (!widget.detached) {
					widget.scheduleRedraw();
					widget.invalidate();
					// Re-post at the start of the next whole second
					long now = SystemClock.uptimeMillis();
					// For example, now 12345 gives 12345 + 655 = 13000. If now is exactly 13000,
					// the next run is at 14000, a full second later.
					long then = now + (1000 - now % 1000);
					widget.handler.postAtTime(widget.tickTask, then);
				}
				break;
		}
	}
}
