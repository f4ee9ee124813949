/*
 * Draws a date card like MonthWidget, but with white text inside a stroked border whose corners
 * use cornerEffect, and with the time line starting at offsetX. getMonth returns the full English
 * month name, whatever the device locale. refresh posts a ClockUpdateTask2 with code 11 after 350
 * ms and invalidates. month and dayNumber must be non-null before drawing, because onDraw
 * upper-cases them.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class StyledMonthWidget extends RelativeLayout implements Refreshable {
	public Path path;
	public Paint fillPaint, strokePaint;
	public float width, height, downX, downY, unit, offsetX;
	public Calendar calendar;
	public String label, timeText, month, dayNumber, weekday, year;
	public boolean singleTapped, longPressed;
	public Context context;
	public Typeface typeface;
	public CornerPathEffect cornerEffect;

	public StyledMonthWidget(Context context) {
		super(context);
	}

	public static String getMonth() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("MMMM", Locale.ENGLISH);
		return format.format(calendar.getTime());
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
		ClockUpdateTask2 task = new ClockUpdateTask2(this, 11);
		HashMap stateMap = LauncherState.stateMap;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = fillPaint;
		paint.setTypeface(typeface);

		paint = strokePaint;
		// The border line is inset by unit/2 and drawn unit/4 wide, centred on that line; with
		// unit 20 the stroke covers 7.5 to 12.5 px in from each edge.
		paint.setStrokeWidth(unit / 4);

		paint.setPathEffect(cornerEffect);
		LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), label, paint);

		path.reset();
		path.moveTo(unit / 2, unit / 2);
		path.lineTo(width - unit / 2, unit / 2);
		path.lineTo(width - unit / 2, height - unit / 2);
		path.lineTo(unit / 2, height - unit / 2);
		path.lineTo(unit / 2, unit / 2);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);

		paint = fillPaint;
		paint.setTextSize(unit * 4);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.RIGHT);

		path.reset();
		path.moveTo(0, height * 75 / 100);
		path.lineTo(width / 4, height * 75 / 100);
		// Only 5*unit/2 applies to the month: with unit 20 and width 400 it is 50 px, centred at x
		// 300 on the path from width/2 to width.
		paint.setTextSize(5 * unit / 2);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		path.moveTo(width / 2, height * 55 / 100);
		path.lineTo(width, height * 55 / 100);
		canvas.drawTextOnPath(month.toUpperCase(), path, 0, 0, paint);

		// The weekday line is 3*unit/4 at 80% of height. The day number is upper-cased, and two
		// spaces separate it from year.
		paint.setTextSize(3 * unit / 4);
		path.reset();
		path.moveTo(width / 2, height * 80 / 100);
		path.lineTo(width, height * 80 / 100);
		canvas.drawTextOnPath(weekday + ", " + dayNumber.toUpperCase() + "  " + year, path, 0, 0, paint);

		paint.setTextSize(unit * 2);
		paint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		// The time line starts at offsetX and ends where LayoutHelpers.lineToFraction puts it,
		// from 70/100 of height and 45% of width. Its size is 2*unit, or 40 px for unit 20.
		path.moveTo(offsetX, height * 70 / 100);
		LayoutHelpers.lineToFraction(height, 70, 100, path, width * 45 / 100);
		canvas.drawTextOnPath(timeText, path, 0, 0, paint);
	}
}
