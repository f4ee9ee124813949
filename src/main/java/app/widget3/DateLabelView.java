/*
 * Draws a date label: a large day number at the lower right, and a weekday line above a
 * month-and-year line, all as centred text on one reusable Path. The constructor creates the paint
 * and path only when a size is given. Preview mode fills fixed sample strings instead of
 * scheduling an update, and only non-preview views get a TouchActionListener. reloadDate and
 * scheduleInvalidate both go through scheduleUpdate, which posts a ClockUpdateTask2 350 ms later.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.clock.TouchActionListener;
import app.gesture.LauncherState;

import java.util.HashMap;

public final class DateLabelView extends RelativeLayout implements Refreshable {
  public float downX;
  public float downY;
  public boolean singleTapped;
  public boolean longPressed;
  public String weekday;
  public String dayNumber;
  public String monthText;
  public String yearText;
  public int width;
  public int height;
  public Typeface typeface;
  public Paint textPaint;
  public Path textPath;

  public DateLabelView(Context context, int width, int height, Activity activity, Typeface typeface, boolean preview) {
    super(context);
    this.weekday = "";
    this.dayNumber = "";
    this.monthText = "";
    this.yearText = "";
    // When both sizes are zero, all drawing setup and scheduling are skipped and the strings stay
    // empty; a zero in only one dimension still proceeds.
    if (!(width == 0 && height == 0)) {
      this.width = width;
      this.height = height;
      this.typeface = typeface;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and -16777216 below is opaque black.
      this.textPaint = new Paint(1);
      this.textPaint.setStyle(Style.FILL);
      this.textPaint.setColor(-16777216);
      this.textPaint.setTextAlign(Align.CENTER);
      this.textPath = new Path();
      if (preview) {
        this.monthText = "Jun";
        this.weekday = "Thursday";
        this.dayNumber = "27";
        this.yearText = "2021";
      } else {
        scheduleUpdate();
      }
    }
    // The listener is attached whether or not a size was given.
    if (!preview) {
      setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 15));
    }
  }

  public final void scheduleUpdate() {
    Handler handler = new Handler();
    ClockUpdateTask2 task = new ClockUpdateTask2(this, 24);
    // Loaded before posting; the value itself is unused.
    HashMap stateMap = LauncherState.stateMap;
    handler.postDelayed(task, 350L);
  }

  @Override
  public final void reloadDate() {
    scheduleUpdate();
    // This redraws at once with the current strings rather than waiting for the posted task.
    invalidate();
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void scheduleInvalidate() {
    scheduleUpdate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    this.textPaint.setTypeface(this.typeface);
    this.textPath.reset();
    // The day number is centred at 75% of the width, with its baseline at 95% of the height and
    // size 40% of the height; for example, 400x200 gives x 300, baseline 190 and size 80.
    this.textPath.moveTo(((float) (this.width * 50)) / 100.0f, ((float) (this.height * 95)) / 100.0f);
    this.textPath.lineTo((float) this.width, ((float) (this.height * 95)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 40)) / 100.0f);
    canvas.drawTextOnPath(this.dayNumber, this.textPath, 0.0f, 0.0f, this.textPaint);
    this.textPath.reset();
    this.textPath.moveTo(0.0f, ((float) (this.height * 36)) / 100.0f);
    this.textPath.lineTo((float) this.width, ((float) (this.height * 36)) / 100.0f);
    // The weekday is drawn 18% of the height above the month line, whose baseline is at 36%; for
    // example, 400x200 gives size 50, weekday at y 36 and month at y 72.
    this.textPaint.setTextSize(((float) this.width) / 8.0f);
    canvas.drawTextOnPath(this.weekday, this.textPath, 0.0f, ((float) (-this.height * 18)) / 100.0f, this.textPaint);
    canvas.drawTextOnPath(this.monthText + " / " + this.yearText, this.textPath, 0.0f, 0.0f, this.textPaint);
  }
}
