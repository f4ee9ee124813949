/*
 * Runnable for PlainCalendarView with two modes. Mode 0 stamps the calendar with the current time,
 * fills bigText, dayNumber, weekday, month and year, then invalidates. Any other mode is the
 * per-second tick: it calls scheduleUpdate, redraws and re-posts updateTask on the widget's
 * handler while detached is false.
 */
package app.clock;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateFormat;

import app.gesture.LauncherUtils;

import java.util.Calendar;

public final class WidgetTask implements Runnable {
	public final PlainCalendarView widget;
	public final int mode;

	public WidgetTask(PlainCalendarView widget, int mode) {
		this.mode = mode;
		this.widget = widget;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		PlainCalendarView widget = this.widget;
		switch (mode) {
			case 0:
				if (widget.calendar == null) {
					widget.calendar = Calendar.getInstance();
				}
				widget.calendar.setTimeInMillis(System.currentTimeMillis());

				final Context context = widget.context;
				if (DateFormat.is24HourFormat(context)) {
					// Only hours and minutes are kept; in 12-hour format no AM/PM marker is added.
					widget.bigText = (String) DateFormat.format("HH:mm", widget.calendar);
				} else {
					widget.bigText = (String) DateFormat.format("hh:mm", widget.calendar);
				}

				widget.dayNumber = LauncherUtils.getCurrentDayNumber();
				widget.weekday = PlainCalendarView.dayOf(widget);
				widget.month = PlainCalendarView.getMonth();
				widget.year = LauncherUtils.getCurrentYear();
				widget.invalidate();
				break;
			default:
				if (!widget.detached) {
					widget.scheduleUpdate();
					widget.invalidate();
					// Re-post at the start of the next whole second
					long now = SystemClock.uptimeMillis();
					// For example, now 12345 gives 12345 + 655 = 13000, and now 13000 gives 14000.
					long then = now + (1000 - now % 1000);
					widget.handler.postAtTime(widget.updateTask, then);
				}
				break;
		}
	}
}
