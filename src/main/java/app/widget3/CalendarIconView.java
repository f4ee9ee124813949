/*
 * Draws a calendar-style icon: a filled rectangle, a cluster of overlapping circles, an optional
 * centred drawable and four lines of text (label, day number, weekday, and month with year).
 * reloadDate fills the four strings that onDraw reads. reloadDate and setTypeface both call
 * invalidate, so the next draw shows the change. All geometry comes from the width and height
 * fields at draw time. The paint, textPaint, path, context, width and height fields must be
 * assigned before the first draw or reload. scheduleInvalidate posts a ClockUpdateTask2 that runs
 * 350 ms later.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

import java.util.HashMap;

public final class CalendarIconView extends RelativeLayout implements Refreshable {
  public Context context;
  public Path path;
  public Paint paint;
  public TextPaint textPaint;
  public float width;
  public float height;
  /**
   * Each onDraw sets this to width/30 before any text size is set, so text scales with the width.
   */
  public float unit;
  public String dayName;
  public String dayNumber;
  public String monthYear;
  public String labelText;
  public Typeface typeface;
  public float downX;
  public float downY;
  public boolean singleTapped;
  public boolean longPressed;
  public float radius;
  public float centerX;
  public Drawable icon;

  public CalendarIconView(Context context) {
    super(context);
  }

  @Override
  public final void reloadDate() {
    // The label is the calender string resource, upper-cased with String.toUpperCase, which uses
    // the default locale.
    this.labelText = this.context.getResources().getString(R.string.calender).toUpperCase();
    this.dayName = LauncherUtils.getDayNameOffset(0);
    this.dayNumber = LauncherUtils.getCurrentDayNumber();
    this.monthYear = LauncherUtils.formatCurrentDate("MMM yyyy");
    invalidate();
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void scheduleInvalidate() {
    // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
    // one, such as the UI thread; otherwise the constructor throws.
    Handler handler = new Handler();
    ClockUpdateTask2 task = new ClockUpdateTask2(this, 27);
    // Loaded before posting; the value itself is unused.
    HashMap stateMap = LauncherState.stateMap;
    handler.postDelayed(task, 350L);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint paint = this.paint;
    Style style = Style.FILL;
    paint.setStyle(style);
    paint.setColor(Color.parseColor("#da481d"));
    paint.setStyle(style);
    // This reads the unit stored by the previous draw (zero on the first), because unit is only
    // refreshed further down; with FILL style the stroke width does not change the shape.
    paint.setStrokeWidth(this.unit / 3.0f);
    this.path.reset();
    // The rectangle is inset by a fifth of the width and height on every side; for example, a
    // 100x100 view gives corners (20,20) and (80,80).
    this.path.moveTo(this.width / 5.0f, this.height / 5.0f);
    this.path.lineTo(this.width - (this.width / 5.0f), this.height / 5.0f);
    this.path.lineTo(this.width - (this.width / 5.0f), this.height - (this.height / 5.0f));
    this.path.lineTo(this.width / 5.0f, this.height - (this.height / 5.0f));
    this.path.lineTo(this.width / 5.0f, this.height / 5.0f);
    canvas.drawPath(this.path, paint);
    this.path.reset();
    // unit, centerX and radius are refreshed here so the circles and text below use this frame's
    // size; for example, width 300 and height 200 give unit 10, centerX 150 and radius 50.
    this.unit = this.width / 30.0f;
    this.centerX = this.width / 2.0f;
    this.radius = this.height / 4.0f;
    // Equal-radius circles, offset from centerX by fractions of the width and from height/3 by
    // fractions of the height, overlap into one blob in the rectangle's paint.
    canvas.drawCircle(this.centerX, this.height / 3.0f, this.radius, paint);
    canvas.drawCircle(this.centerX + (this.width / 10.0f), (this.height / 3.0f) - (this.height / 12.0f), this.radius, paint);
    canvas.drawCircle(this.centerX - (this.width / 10.0f), (this.height / 3.0f) - (this.height / 12.0f), this.radius, paint);
    canvas.drawCircle(this.centerX + (this.width / 4.0f), (this.height / 3.0f) - (this.height / 12.0f), this.radius, paint);
    canvas.drawCircle(this.centerX + (this.width / 3.0f), (this.height / 3.0f) + (this.height / 12.0f), this.radius, paint);
    // Two shared row heights come from the helper, given the height, 36 (or 40) over 100, and
    // height/3; each row height is used by two circles.
    float middleRowY = LayoutHelpers.scaleAndOffset(this.height, 36.0f, 100.0f, this.height / 3.0f);
    canvas.drawCircle(this.centerX + (this.width / 4.0f), middleRowY, this.radius, paint);
    float lowerRowY = LayoutHelpers.scaleAndOffset(this.height, 40.0f, 100.0f, this.height / 3.0f);
    canvas.drawCircle(this.centerX + (this.width / 7.0f), lowerRowY, this.radius, paint);
    canvas.drawCircle(this.centerX, middleRowY, this.radius, paint);
    canvas.drawCircle(this.centerX - (this.width / 4.0f), lowerRowY, this.radius, paint);
    canvas.drawCircle(this.centerX - (this.width / 3.0f), LayoutHelpers.scaleAndOffset(this.height, 30.0f, 100.0f, this.height / 3.0f), this.radius, paint);
    canvas.drawCircle(this.centerX - (this.width / 3.0f), (this.height / 2.0f) - (this.height / 7.0f), this.radius, paint);
    canvas.drawCircle((this.centerX - (this.width / 3.0f)) + (this.unit * 2.0f), (this.height / 2.0f) - this.radius, this.radius, paint);
    canvas.drawCircle(this.centerX - (this.width / 4.0f), this.height / 2.0f, this.radius, paint);
    // The drawable is a square with half-size height/6, centred at (centerX, height/5); a null
    // icon is skipped. For example, height 200 gives half-size 33 centred at y 40.
    int iconX = (int) this.centerX;
    int iconHalfSize = (int) (this.height / 6.0f);
    Drawable drawable = this.icon;
    if (drawable != null) {
      int iconY = (int) (this.height / 5.0f);
      drawable.setBounds(iconX - iconHalfSize, iconY - iconHalfSize, iconX + iconHalfSize, iconY + iconHalfSize);
      drawable.draw(canvas);
    }
    this.textPaint.setStyle(Style.FILL);
    // -1 is opaque white as an ARGB int.
    this.textPaint.setColor(-1);
    this.textPaint.setTypeface(this.typeface);
    // The text size is 3.5 units, for example 35 px at width 300.
    this.textPaint.setTextSize((this.unit * 7.0f) / 2.0f);
    this.textPaint.setTextAlign(Align.CENTER);
    this.path.reset();
    // With CENTER alignment, the label is centred on a full-width path at height/2 + height/30,
    // just below mid-height.
    this.path.moveTo(0.0f, (this.height / 2.0f) + (this.height / 30.0f));
    this.path.lineTo(this.width, (this.height / 2.0f) + (this.height / 30.0f));
    canvas.drawTextOnPath(this.labelText, this.path, 0.0f, 0.0f, this.textPaint);
    this.path.reset();
    this.textPaint.setTextSize((this.unit * 7.0f) / 2.0f);
    // The day number is centred at a quarter of the width (the path runs from width/6 to width/3),
    // and the vertical offset draws it height/5 below the path.
    this.path.moveTo(this.width / 6.0f, (this.height / 2.0f) + (this.height / 10.0f));
    this.path.lineTo(this.width / 3.0f, (this.height / 2.0f) + (this.height / 10.0f));
    canvas.drawTextOnPath(this.dayNumber, this.path, 0.0f, this.height / 5.0f, this.textPaint);
    // The weekday and month-year share one path from width/3 to the right edge, so both centre at
    // two thirds of the width; month-year sits a further height/8 lower. For example, height 200
    // puts them at about y 146.7 and 171.7.
    this.textPaint.setTextSize(this.unit * 2.0f);
    this.path.reset();
    this.path.moveTo(this.width / 3.0f, (this.height / 2.0f) + (this.height / 30.0f));
    this.path.lineTo(this.width, (this.height / 2.0f) + (this.height / 30.0f));
    canvas.drawTextOnPath(this.dayName, this.path, 0.0f, this.height / 5.0f, this.textPaint);
    canvas.drawTextOnPath(this.monthYear, this.path, 0.0f, (this.height / 8.0f) + (this.height / 5.0f), this.textPaint);
  }
}
