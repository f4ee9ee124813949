/*
 * Draws a banner with a downward-pointing notch at its centre, the weekday name in white across
 * it, and a longer date sentence below it in the accent colour. reloadDate must run before the
 * first draw, because onDraw upper-cases dayName and draws dateLine; reloadDate reads label
 * strings from resources and formats the date parts. Sizes come from the width, height and unit
 * fields. The paints, path, colour and context fields must be assigned before use.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class TodayDateView extends RelativeLayout implements Refreshable {
  public String colorHex;
  public Paint shapePaint;
  public Paint textPaint;
  public Path path;
  public float width;
  public float height;
  public float unit;
  public String dayNumber;
  public String monthName;
  public String yearText;
  public String dayName;
  public String dateLine;
  public boolean singleTapped;
  public boolean longPressed;
  public float downX;
  public float downY;
  public String todaysLabel;
  public String ofLabel;
  public Context context;
  public Typeface typeface;

  public TodayDateView(Context context) {
    super(context);
  }

  /**
   * Returns the full weekday name for the current time in the default locale, building a new
   * formatter on each call.
   */
  private String getDay() {
    return new SimpleDateFormat("EEEE", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
  }

  /**
   * Returns the full month name for the current time in the default locale.
   */
  public static String getMonth() {
    return new SimpleDateFormat("MMMM", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
  }

  /**
   * A static wrapper that returns the given view's getDay result.
   */
  public static String formatDayName(TodayDateView todayDateView) {
    return todayDateView.getDay();
  }

  @Override
  public final void reloadDate() {
    Context context = this.context;
    this.todaysLabel = context.getResources().getString(R.string.todays);
    this.ofLabel = context.getResources().getString(R.string.of);
    // "dd" gives two digits with a leading zero, and "TH" is appended to every day, so "05"
    // becomes "05TH".
    this.dayNumber = LauncherUtils.formatCurrentDate("dd");
    this.dayName = getDay();
    this.monthName = getMonth();
    this.yearText = LauncherUtils.getCurrentYear();
    // The labels and the month are upper-cased using the default locale, while the day number and
    // year are used as they are.
    this.dateLine = this.todaysLabel.toUpperCase() + " " + this.dayNumber + "TH " + this.ofLabel.toUpperCase() + " " + this.monthName.toUpperCase() + ", " + this.yearText;
    invalidate();
  }

  @Override
  public final void scheduleInvalidate() {
    Handler handler = new Handler();
    ClockUpdateTask2 task = new ClockUpdateTask2(this, 19);
    // Loaded before posting; the value itself is unused.
    HashMap stateMap = LauncherState.stateMap;
    handler.postDelayed(task, 350L);
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, this.shapePaint);
    this.path.reset();
    // The banner spans x = unit to width - unit and runs from the top to half the height. Its
    // bottom edge dips to a point 2 units below the middle, over a 4-unit span. The repeated
    // lineTo points add zero-length segments and leave the shape unchanged.
    this.path.moveTo(this.unit, 0.0f);
    this.path.lineTo(this.width - this.unit, 0.0f);
    this.path.lineTo(this.width - this.unit, this.height / 2.0f);
    this.path.lineTo((this.width / 2.0f) + (this.unit * 2.0f), this.height / 2.0f);
    this.path.lineTo((this.width / 2.0f) + (this.unit * 2.0f), this.height / 2.0f);
    this.path.lineTo(this.width / 2.0f, (this.unit * 2.0f) + (this.height / 2.0f));
    this.path.lineTo(this.width / 2.0f, (this.unit * 2.0f) + (this.height / 2.0f));
    this.path.lineTo((this.width / 2.0f) - (this.unit * 2.0f), this.height / 2.0f);
    this.path.lineTo((this.width / 2.0f) - (this.unit * 2.0f), this.height / 2.0f);
    this.path.lineTo(this.unit, this.height / 2.0f);
    this.path.close();
    canvas.drawPath(this.path, this.shapePaint);
    this.textPaint.setTypeface(this.typeface);
    this.path.reset();
    // Both lines of text share a path along the top edge, so each is centred across the width and
    // placed by its vertical offset.
    this.path.moveTo(this.unit, 0.0f);
    this.path.lineTo(this.width - this.unit, 0.0f);
    this.textPaint.setColor(-1);
    // The weekday has size height/4 and its baseline at 3/8 of the height; for example, height 200
    // gives size 50 at y 75.
    this.textPaint.setTextSize(this.height / 4.0f);
    canvas.drawTextOnPath(this.dayName.toUpperCase(), this.path, 0.0f, (this.height / 8.0f) + (this.height / 4.0f), this.textPaint);
    this.textPaint.setTextSize(this.unit * 2.0f);
    // Color.parseColor throws IllegalArgumentException if "#" + colorHex is not a valid colour.
    // The dateLine baseline is at height/2 + 5 units, for example y 150 for height 200 and unit
    // 10.
    this.textPaint.setColor(Color.parseColor("#" + this.colorHex));
    canvas.drawTextOnPath(this.dateLine, this.path, 0.0f, (this.unit * 5.0f) + (this.height / 2.0f), this.textPaint);
  }
}
