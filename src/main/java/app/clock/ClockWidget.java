/*
 * Draws a clock tile with three parts: a band filled from label's colour, the time and AM/PM text
 * running up the vertical centre line, and a white circle holding the icon. Attaching starts a
 * mode-1 ClockTask tick that redraws every second and posts a mode-0 ClockTask to fill timeText,
 * amPmText and icon. Detaching sets detached, and the tick then stops re-posting.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.future.LayoutHelpers;

import java.util.Calendar;
import java.util.HashMap;

public final class ClockWidget extends RelativeLayout implements Refreshable {
	public Path path;
	public Paint paint;
	public Drawable icon;
	public float width, height, fontSize, sizeScale, radiusScale;
	public Calendar calendar;
	public String label, amPmText, timeText;
	public ClockTask tickTask;
	public boolean paused, ready, detached;
	public Handler handler;
	public Context context;
	public Typeface typeface;

	public ClockWidget(Context context) {
		super(context);
	}

	@Override
	public final void setTypeface(Typeface tf) {
		typeface = tf;
		invalidate();
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void scheduleRefresh() {
		scheduleRedraw();
	}

	public final void scheduleRedraw() {
		Handler handler = new Handler();
		ClockTask task = new ClockTask(this, 0);
		HashMap stateMap = LauncherState.stateMap;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onAttachedToWindow() {
		// detached is cleared and handler and tickTask are created before run(), because the tick
		// reads all three; if detached were still true, nothing would be scheduled.
		detached = false;
		super.onAttachedToWindow();
		handler = new Handler();
		tickTask = new ClockTask(this, 1);
		tickTask.run();
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = this.paint;
		LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#"), label, paint);
		paint.setTypeface(typeface);
		path.reset();
		path.moveTo(0f, 0f);
		path.lineTo(width, 0f);
		// The band ends half a width above the bottom, so the circle of radius width/2 centred
		// there reaches exactly to height. With width 200 and height 300, midX is 100 and bottomY
		// is 200.
		float midX = width / 2;
		float bottomY = height - midX;
		path.lineTo(width, bottomY);
		path.lineTo(0f, bottomY);
		path.lineTo(0f, bottomY);
		canvas.drawPath(path, paint);
		paint.setColor(Color.BLACK);
		paint.setTextSize(9 * fontSize);
		path.reset();
		path.moveTo(midX, bottomY);
		path.lineTo(midX, 0f);
		canvas.drawTextOnPath(timeText + " " + amPmText, path, 0f, fontSize * 3, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(midX, bottomY, midX, paint);
		// The icon is a square of side 2*width/3 centred in the circle, with bounds
		// (33,133,166,266) for the numbers above. It is skipped until a mode-0 run has loaded it.
		float half = width / 3;
		Drawable clockIcon = icon;
		if (clockIcon != null){
			clockIcon.setBounds((int) (midX - half), (int) (bottomY - half), (int) (midX + half), (int) (bottomY + half));
			clockIcon.draw(canvas);
		}
	}
}
