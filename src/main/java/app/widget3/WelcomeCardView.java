/*
 * Draws a date card: a large month name on the left with a small year under it, a welcome string
 * at the lower right, a filled box holding the day number, and the weekday near the top. When a
 * size is given, the constructor computes unit, builds the paints, paths and blur filter, and
 * loads welcome_to. Preview mode uses fixed sample strings and skips both the scheduled update and
 * the TouchActionListener. reloadDate reloads the welcome string and posts an update. onDraw
 * places every element at fixed percentages of the width and height, using the reusable textPath
 * and shapePath.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.clock.TouchActionListener;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;

import java.util.HashMap;

public final class WelcomeCardView extends RelativeLayout implements Refreshable {
  public float downX;
  public float downY;
  public boolean singleTapped;
  public boolean longPressed;
  public String weekday = "";
  public String dayNumber = "";
  public String monthText = "";
  public String yearText = "";
  public final Context context;
  public final String colorHex;
  public int width;
  public int height;
  public Typeface typeface;
  public int unit;
  public Paint paint;
  public Path shapePath;
  public TextPaint textPaint;
  public BlurMaskFilter blurFilter;
  public String welcomeText;
  public Path textPath;

  public WelcomeCardView(Context context, int width, int height, String colorHex, Activity activity, Typeface typeface, boolean preview) {
    super(context);
    this.context = context;
    this.colorHex = colorHex;
    // When both sizes are zero, all setup and scheduling are skipped, but context and colorHex are
    // still stored.
    if (!(width == 0 && height == 0)) {
      this.width = width;
      this.height = height;
      this.typeface = typeface;
      // This is integer division: width 400 gives unit 11.
      this.unit = width / 35;
      this.paint = new Paint(1);
      this.shapePath = new Path();
      this.paint.setStrokeWidth((float) this.unit);
      this.paint.setStyle(Style.STROKE);
      this.paint.setStrokeWidth(((float) this.unit) / 4.0f);
      LayoutHelpers.setPrefixedColor("#", this.colorHex, this.paint);
      // The filled box drawn later gets its corners rounded with radius unit.
      this.paint.setPathEffect(new CornerPathEffect((float) this.unit));
      this.textPaint = new TextPaint(1);
      this.textPaint.setStyle(Style.FILL);
      this.textPaint.setTextAlign(Align.CENTER);
      this.blurFilter = new BlurMaskFilter(12.0f, Blur.NORMAL);
      this.welcomeText = context.getResources().getString(R.string.welcome_to);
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
    if (!preview) {
      setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 14));
    }
  }

  public final void scheduleUpdate() {
    Handler handler = new Handler();
    ClockUpdateTask2 task = new ClockUpdateTask2(this, 23);
    // Loaded before posting; the value itself is unused.
    HashMap stateMap = LauncherState.stateMap;
    handler.postDelayed(task, 350L);
  }

  @Override
  public final void reloadDate() {
    // The string is re-read from resources on each reload, and the view redraws at once rather
    // than waiting for the posted task.
    this.welcomeText = this.context.getResources().getString(R.string.welcome_to);
    scheduleUpdate();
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
    this.paint.setMaskFilter(this.blurFilter);
    this.paint.setColor(-16777216);
    this.paint.setStyle(Style.FILL);
    // The blur is cleared before anything is drawn, so the box filled later stays sharp.
    this.paint.setMaskFilter(null);
    this.paint.setColor(Color.parseColor("#435560"));
    this.paint.setStyle(Style.FILL);
    Paint paint = this.paint;
    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, paint);
    this.paint.setStyle(Style.STROKE);
    this.textPaint.setTypeface(this.typeface);
    this.textPaint.setColor(Color.parseColor("#fa820a"));
    this.textPath.reset();
    // The month is centred between 2 units and 40% of the width, with its baseline at 75% of the
    // height and size half the height; a 400x200 view gives size 100 at y 150.
    this.textPath.moveTo((float) (this.unit * 2), ((float) (this.height * 75)) / 100.0f);
    this.textPath.lineTo(((float) (this.width * 40)) / 100.0f, ((float) (this.height * 75)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 50)) / 100.0f);
    canvas.drawTextOnPath(this.monthText, this.textPath, 0.0f, 0.0f, this.textPaint);
    // White stays set for the year, the welcome text and the day number, until the grey weekday
    // colour further down.
    this.textPaint.setColor(Color.parseColor("#FFFFFF"));
    this.textPath.reset();
    // The year is centred at 30% of the width, with its baseline at 95% of the height and size 8%
    // of the height.
    this.textPath.moveTo(((float) (this.width * 20)) / 100.0f, ((float) (this.height * 95)) / 100.0f);
    this.textPath.lineTo(((float) (this.width * 40)) / 100.0f, ((float) (this.height * 95)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 8)) / 100.0f);
    canvas.drawTextOnPath(this.yearText, this.textPath, 0.0f, 0.0f, this.textPaint);
    this.textPath.reset();
    // The welcome text is centred at 74% of the width on the same baseline, with size 15% of the
    // height.
    this.textPath.moveTo(((float) (this.width * 50)) / 100.0f, ((float) (this.height * 95)) / 100.0f);
    this.textPath.lineTo(((float) (this.width * 98)) / 100.0f, ((float) (this.height * 95)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 15)) / 100.0f);
    canvas.drawTextOnPath(LayoutHelpers.appendTwo(new StringBuilder(), this.welcomeText, " "), this.textPath, 0.0f, 0.0f, this.textPaint);
    // The box must be drawn before the day number so the number shows on top; it spans 60 to 90
    // percent of the width and 20 to 45 percent of the height.
    this.paint.setColor(Color.parseColor("#fa820a"));
    this.paint.setStyle(Style.FILL);
    this.shapePath.reset();
    this.shapePath.moveTo(((float) (this.width * 60)) / 100.0f, ((float) (this.height * 20)) / 100.0f);
    this.shapePath.lineTo(((float) (this.width * 90)) / 100.0f, ((float) (this.height * 20)) / 100.0f);
    this.shapePath.lineTo(((float) (this.width * 90)) / 100.0f, ((float) (this.height * 45)) / 100.0f);
    this.shapePath.lineTo(((float) (this.width * 60)) / 100.0f, ((float) (this.height * 45)) / 100.0f);
    this.shapePath.close();
    canvas.drawPath(this.shapePath, this.paint);
    this.textPath.reset();
    // The day number is centred at 75% of the width, with its baseline at 40% of the height inside
    // the box; its size is 20% of the height, for example 40 at height 200.
    this.textPath.moveTo(((float) (this.width * 60)) / 100.0f, ((float) (this.height * 40)) / 100.0f);
    this.textPath.lineTo(((float) (this.width * 90)) / 100.0f, ((float) (this.height * 40)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 20)) / 100.0f);
    canvas.drawTextOnPath(this.dayNumber, this.textPath, 0.0f, 0.0f, this.textPaint);
    this.textPaint.setColor(Color.parseColor("#adacaa"));
    this.textPath.reset();
    // The weekday is centred at 36% of the width, left of the box, with its baseline at a quarter
    // of the height.
    this.textPath.moveTo(((float) (this.width * 15)) / 100.0f, ((float) (this.height * 25)) / 100.0f);
    this.textPath.lineTo(((float) (this.width * 57)) / 100.0f, ((float) (this.height * 25)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 20)) / 100.0f);
    canvas.drawTextOnPath(this.weekday, this.textPath, 0.0f, 0.0f, this.textPaint);
  }
}
