/*
 * Draws a tile with three parts: a rectangle filled in a colour that LayoutHelpers.setBuiltColor
 * takes from label, a white rectangle inset by twice padding, and the time with its AM/PM marker
 * on one centred line. refresh and scheduleRefresh post a ClockUpdateTask2 with code 10 after 350
 * ms, and refresh also invalidates at once. onDraw reads fillPaint, textPaint, path and the
 * strings, and all of these must be set before the first draw.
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

import java.util.Calendar;
import java.util.HashMap;

public final class BoxWidget extends RelativeLayout implements Refreshable {
	public Path path;
	public Paint fillPaint, textPaint;
	public float width, height, padding, cornerScale, edgeScale;
	public Calendar calendar;
	public String timeText, amPmText, label;
	public boolean running, ready;
	public Context context;
	public Typeface typeface;
	public CornerPathEffect cornerEffect;

	public BoxWidget(Context context) {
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

	/**
	 * Each call creates a new Handler on the calling thread's Looper, so it must run on a thread
	 * that has one, such as the UI thread.
	 */
	public final void scheduleRedraw() {
		Handler handler = new Handler();
		ClockUpdateTask2 task = new ClockUpdateTask2(this, 10);
		HashMap stateMap = LauncherState.stateMap;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		textPaint.setTypeface(typeface);

		Paint paint = fillPaint;
		paint.setStyle(Paint.Style.FILL);
		paint.setPathEffect(cornerEffect);
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), label, paint);

		Path boxPath = path;
		boxPath.reset();
		boxPath.moveTo(0, 0);
		boxPath.lineTo(width, 0);
		boxPath.lineTo(width, height);
		LayoutHelpers.lineToPair(boxPath, 0f, height, 0f, 0f);
		canvas.drawPath(boxPath, paint);

		// The inner box runs from 2*padding to each far edge minus 2*padding, so width 300, height
		// 200 and padding 5 give (10,10) to (290,190); the corner effect set above still applies.
		paint.setColor(Color.parseColor("#ffffff"));
		boxPath.reset();
		boxPath.moveTo(padding * 2, padding * 2);
		boxPath.lineTo(width - padding * 2, padding * 2);
		boxPath.lineTo(width - padding * 2, height - padding * 2);
		boxPath.lineTo(padding * 2, height - padding * 2);
		boxPath.lineTo(padding * 2, padding * 2);
		boxPath.close();
		canvas.drawPath(boxPath, paint);

		paint.setTextSize(width / 10);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.BLACK);
		paint.setTypeface(typeface);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(width / 5);
		// The later width/5 is the text size that takes effect. Centre-aligned on a path as long
		// as the view, the string sits centred at x = width/2 on y = 3/5 of height, so 300 by 200
		// gives 60 px text at x 150, y 120.
		paint.setPathEffect(null);
		boxPath.reset();
		boxPath.moveTo(0, height * 3 / 5);
		boxPath.lineTo(width, height * 3 / 5);
		canvas.drawTextOnPath(timeText + " " + amPmText, boxPath, 0, 0, paint);
	}
}
