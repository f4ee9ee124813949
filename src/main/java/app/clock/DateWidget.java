/*
 * Draws three centred text lines and a footer, each sized from baseSize, and gives static access
 * to today's date and weekday strings. refresh posts a BatteryUpdateTask with code 28 after 350 ms
 * and invalidates. textPath, textPaint and the four strings must be set before the first draw.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.BatteryUpdateTask;
import app.gesture.LauncherState;
import app.future.LayoutHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DateWidget extends RelativeLayout implements Refreshable {
	public Path textPath;
	public Paint textPaint;
	public float pathWidth, baseSize, offsetA, offsetB, margin;
	public Calendar calendar;
	public String topText, middleText, bottomText, footerText;
	public boolean running, pending;
	public Context context;
	public Typeface typeface;
	public Activity activity;

	public static String dateOf(DateWidget widget) {
		return widget.getDate();
	}

	public static String dayOf(DateWidget widget) {
		return widget.getDay();
	}

	/**
	 * Formats the current time as day.month.year, with a two-digit day and month and a four-digit
	 * year; format(Object) accepts the millisecond Long as a Number.
	 */
	private String getDate() {
		Date today = Calendar.getInstance().getTime();
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		return df.format(today.getTime());
	}

	/**
	 * Returns the full weekday name in the device's default locale.
	 */
	private String getDay() {
		Date today = Calendar.getInstance().getTime();
		SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.getDefault());
		return df.format(today.getTime());
	}

	public DateWidget(Context context) {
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
		BatteryUpdateTask task = new BatteryUpdateTask(this, 28);
		HashMap stateMap = LauncherState.stateMap;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		textPaint.setDither(true);
		textPaint.setStrokeWidth(4);
		// With baseSize 120, the top line is 40 px, its path sits at y 30, and the text is drawn
		// baseSize/6 = 20 px below that path.
		textPaint.setTextSize(baseSize / 3);
		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.parseColor("#36B5E4"));
		textPaint.setTypeface(typeface);
		textPath.reset();
		textPath.moveTo(0, baseSize / 4);
		textPath.lineTo(pathWidth, baseSize / 4);
		canvas.drawTextOnPath(topText, textPath, 0, baseSize / 6, textPaint);

		textPaint.setColor(Color.parseColor("#8ACEC4"));
		textPath.reset();
		// The middle line keeps the top line's size and offset. It changes only the colour and the
		// path, which LayoutHelpers places using the fraction 2/4 of baseSize.
		LayoutHelpers.moveToFraction(baseSize, 2, 4, textPath, 0f);
		LayoutHelpers.lineToFraction(baseSize, 2, 4, textPath, pathWidth);
		canvas.drawTextOnPath(middleText, textPath, 0, baseSize / 6, textPaint);

		textPaint.setDither(false);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(1);
		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Bottom and footer text are baseSize/8 and baseSize/12, which is 15 and 10 px for
		// baseSize 120.
		textPaint.setTextSize(baseSize / 8);
		textPaint.setTypeface(typeface);
		textPath.reset();
		LayoutHelpers.moveToFraction(baseSize, 4, 5, textPath, 0f);
		LayoutHelpers.lineToFraction(baseSize, 4, 5, textPath, pathWidth);
		canvas.drawTextOnPath(bottomText, textPath, 0, 0, textPaint);

		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(1);
		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(baseSize / 12);
		textPaint.setTypeface(typeface);
		// The footer reuses bottomText's path without a reset, so it sits baseSize/7 below the
		// bottom line. A reset before this draw would leave an empty path, and nothing would show.
		canvas.drawTextOnPath(footerText, textPath, 0, baseSize / 7, textPaint);
	}
}
