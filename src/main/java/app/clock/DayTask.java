/*
 * Runnable for StyledCalendarView with two modes. Mode 0 fills bigText, dayText, weekday, month
 * and year for the current moment and invalidates. Any other mode is the per-second tick: it calls
 * scheduleUpdate, redraws and re-posts updateTask until detached is set.
 */
package app.clock;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateFormat;

import app.gesture.LauncherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DayTask implements Runnable {
	public final StyledCalendarView widget;
	public final int mode;

	public DayTask(StyledCalendarView widget, int mode) {
		this.mode = mode;
		this.widget = widget;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		StyledCalendarView widget = this.widget;
		switch (mode) {
			case 0:
				if (widget.calendar == null) {
					widget.calendar = Calendar.getInstance();
				}
				widget.calendar.setTimeInMillis(System.currentTimeMillis());

				final Context context = widget.context;
				if (DateFormat.is24HourFormat(context)) {
					// bigText holds only hours and minutes; in 12-hour format no AM/PM marker is
					// added here.
					widget.bigText = (String) DateFormat.format("HH:mm", widget.calendar);
				} else {
					widget.bigText = (String) DateFormat.format("hh:mm", widget.calendar);
				}

				widget.dayText = LauncherUtils.getCurrentDayNumber();
				Calendar cal = Calendar.getInstance();
				// Adding 0 days keeps today's date, so weekday is today's abbreviated name in the
				// default locale.
				cal.add(Calendar.DAY_OF_MONTH, 0);
				widget.weekday = new SimpleDateFormat("EEE", Locale.getDefault()).format(cal.getTime());
				widget.month = StyledCalendarView.getMonth();
				widget.year = LauncherUtils.getCurrentYear();
				widget.invalidate();
				break;
			default:
				if (!widget.detached) {
					widget.scheduleUpdate();
					widget.invalidate();
					// Re-post at the start of the next whole second
					long now = SystemClock.uptimeMillis();
					// For example, now 12345 gives 13000.
					long then = now + (1000 - now % 1000);
					widget.handler.postAtTime(widget.updateTask, then);
				}
				break;
		}
	}
}
