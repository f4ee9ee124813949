/*
 * Draws a date card in one fixed colour, sized from unit: the month name in capitals, a line with
 * weekday, day number and year, and the time. getMonth returns the full month name in English,
 * whatever the device locale. refresh posts a ClockUpdateTask2 with code 9 after 350 ms and
 * invalidates. monthName and dayNumber must be non-null before drawing, because onDraw upper-cases
 * them.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.future.LayoutHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class MonthWidget extends RelativeLayout implements Refreshable {
	public Path path;
	public Paint fillPaint, strokePaint;
	public float width, height, downX, downY, unit;
	public Calendar calendar;
	public String label, monthName, dayNumber, weekday, year, timeText;
	public boolean singleTapped, longPressed;
	public Context context;
	public Typeface typeface;

	public static String getMonth() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("MMMM", Locale.ENGLISH);
		return format.format(calendar.getTime());
	}

	public MonthWidget(Context context) {
		super(context);
	}

	@Override
	public final void setTypeface(Typeface tf) {
		typeface = tf;
		invalidate();
	}

	@Override
	public final void refresh() {
		scheduleRedraw();
		invalidate();
	}

	@Override
	public final void scheduleRefresh() {
		scheduleRedraw();
	}

	public final void scheduleRedraw() {
		Handler handler = new Handler();
		ClockUpdateTask2 task = new ClockUpdateTask2(this, 9);
		HashMap stateMap = LauncherState.stateMap;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = fillPaint;
		paint.setTypeface(typeface);

		paint = strokePaint;
		paint.setStrokeWidth(unit / 4);
		LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), label, paint);

		path.reset();
		path.moveTo(unit / 2, unit / 2);
		path.lineTo(width - unit / 2, unit / 2);
		path.lineTo(width - unit / 2, height - unit / 2);
		path.lineTo(unit / 2, height - unit / 2);
		path.lineTo(unit / 2, unit / 2);

		paint.setStyle(Paint.Style.FILL);
		paint = fillPaint;
		paint.setTextSize(unit * 4);
		paint.setColor(Color.parseColor("#372A46"));
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.RIGHT);

		path.reset();
		path.moveTo(0, height * 75 / 100);
		path.lineTo(width / 4, height * 75 / 100);
		// The size that applies to the month is 5*unit/2. Centre-aligned on a path from width/2 to
		// width, the name is centred at 3/4 of the width; unit 20, width 400 and height 200 give
		// 50 px at x 300 on baseline y 110.
		paint.setTextSize(5 * unit / 2);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		path.moveTo(width / 2, height * 55 / 100);
		path.lineTo(width, height * 55 / 100);
		canvas.drawTextOnPath(monthName.toUpperCase(), path, 0, 0, paint);

		// The second line is 3*unit/4, or 15 px in that example, at 80% of height. A comma joins
		// weekday and the day number, and two spaces come before year.
		paint.setTextSize(3 * unit / 4);
		path.reset();
		path.moveTo(width / 2, height * 80 / 100);
		path.lineTo(width, height * 80 / 100);
		canvas.drawTextOnPath(weekday + ", " + dayNumber.toUpperCase() + "  " + year, path, 0, 0, paint);

		// The time is 2*unit, or 40 px. It runs from x = 2*unit at 70% of height to an end that
		// LayoutHelpers.lineToFraction builds from 70/100 of height and 45% of width.
		paint.setTextSize(unit * 2);
		paint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		path.moveTo(unit * 2, height * 70 / 100);
		LayoutHelpers.lineToFraction(height, 70, 100, path, width * 45 / 100);
		canvas.drawTextOnPath(timeText, path, 0, 0, paint);
	}
}
