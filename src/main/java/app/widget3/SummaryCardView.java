/*
 * Draws a rounded card with a soft shadow, a vertical divider at 35% of the width, a large day
 * number to the left of the divider, and the weekday above month/year to its right. The
 * constructor derives unit from the width and prepares the stroke paint, text paint and blur
 * filter. When both sizes are zero, nothing is prepared and no update is scheduled. onDraw builds
 * the card outline once and draws it three times (shadow, fill, outline), then reuses the same
 * path for the text. Preview mode uses fixed sample strings and attaches no touch listener.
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
import app.future.LayoutHelpers;
import app.gesture.LauncherState;

import java.util.HashMap;

public final class SummaryCardView extends RelativeLayout implements Refreshable {
  public float downX;
  public float downY;
  public boolean singleTapped;
  public boolean longPressed;
  public String weekday = "";
  public String dayNumber = "";
  public String monthText = "";
  public String yearText = "";
  public final String colorHex;
  public int width;
  public int height;
  public Typeface typeface;
  public int unit;
  public Paint paint;
  public Path path;
  public TextPaint textPaint;
  public BlurMaskFilter blurFilter;

  public SummaryCardView(Context context, int width, int height, String colorHex, Activity activity, Typeface typeface, boolean preview) {
    super(context);
    this.colorHex = colorHex;
    if (!(width == 0 && height == 0)) {
      this.width = width;
      this.height = height;
      this.typeface = typeface;
      // This is integer division: width 350 gives unit 10. A width under 35 gives 0, which means
      // no corner rounding and a zero stroke width, which Android draws as a one-pixel hairline.
      this.unit = width / 35;
      this.paint = new Paint(1);
      this.path = new Path();
      this.paint.setStrokeWidth((float) this.unit);
      this.paint.setStyle(Style.STROKE);
      // Only this second stroke width stays in effect: a quarter of a unit.
      this.paint.setStrokeWidth(((float) this.unit) / 4.0f);
      LayoutHelpers.setPrefixedColor("#", this.colorHex, this.paint);
      // Every path drawn with this paint gets its corners rounded with radius unit.
      this.paint.setPathEffect(new CornerPathEffect((float) this.unit));
      this.textPaint = new TextPaint(1);
      this.textPaint.setStyle(Style.FILL);
      this.textPaint.setColor(-1);
      this.textPaint.setTextAlign(Align.CENTER);
      // A normal blur with a 12-pixel radius, used only for the shadow pass.
      this.blurFilter = new BlurMaskFilter(12.0f, Blur.NORMAL);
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
      setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 19));
    }
  }

  public final void scheduleUpdate() {
    Handler handler = new Handler();
    ClockUpdateTask2 task = new ClockUpdateTask2(this, 29);
    // Loaded before posting; the value itself is unused.
    HashMap stateMap = LauncherState.stateMap;
    handler.postDelayed(task, 350L);
  }

  @Override
  public final void reloadDate() {
    scheduleUpdate();
  }

  @Override
  public final void scheduleInvalidate() {
    scheduleUpdate();
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The blur must be set before the first fill and cleared before the second. The blurred black
    // fill spreads past the edges, and the solid fill then covers its inner part, so only a shadow
    // remains around the card.
    this.paint.setMaskFilter(this.blurFilter);
    this.paint.setColor(-16777216);
    this.paint.setStyle(Style.FILL);
    this.path.reset();
    // The outline starts inset by unit/2 along the top. The helper calls extend it using height,
    // unit and the right and left x positions, and close() joins it back to the start.
    this.path.moveTo(((float) this.unit) / 2.0f, ((float) this.unit) / 2.0f);
    this.path.lineTo(((float) this.width) - (((float) this.unit) / 2.0f), ((float) this.unit) / 2.0f);
    LayoutHelpers.lineToLessQuotient(this.unit, 2.0f, this.height, this.path, ((float) this.width) - (((float) this.unit) / 2.0f));
    LayoutHelpers.lineToLessQuotient(this.unit, 2.0f, this.height, this.path, ((float) this.unit) / 2.0f);
    this.path.close();
    canvas.drawPath(this.path, this.paint);
    this.paint.setMaskFilter(null);
    this.paint.setColor(Color.parseColor("#435560"));
    this.paint.setStyle(Style.FILL);
    canvas.drawPath(this.path, this.paint);
    Paint paint = this.paint;
    // The outline and the divider take their colour from the helper, which is given "#" and
    // colorHex.
    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, paint);
    this.paint.setStyle(Style.STROKE);
    canvas.drawPath(this.path, this.paint);
    // The divider is at 35% of the width, running from y = unit to height - unit; a 350x100 card
    // puts it at x 122.5, from y 10 to 90.
    canvas.drawLine(((float) (this.width * 35)) / 100.0f, (float) this.unit, ((float) (this.width * 35)) / 100.0f, (float) (this.height - this.unit), this.paint);
    this.textPaint.setTypeface(this.typeface);
    this.path.reset();
    // The day number is centred between unit and the divider, with its baseline at 80% of the
    // height and size 65% of the height; for example, height 100 gives size 65 at y 80.
    this.path.moveTo((float) this.unit, ((float) (this.height * 80)) / 100.0f);
    this.path.lineTo(((float) (this.width * 35)) / 100.0f, ((float) (this.height * 80)) / 100.0f);
    this.textPaint.setTextSize(((float) (this.height * 65)) / 100.0f);
    canvas.drawTextOnPath(this.dayNumber, this.path, 0.0f, 0.0f, this.textPaint);
    this.path.reset();
    this.path.moveTo(((float) (this.width * 35)) / 100.0f, ((float) (this.height * 80)) / 100.0f);
    this.path.lineTo((float) (this.width - this.unit), ((float) (this.height * 80)) / 100.0f);
    // The right-hand lines share a path from the divider to width - unit, with size height/4. The
    // weekday is lifted by 35% of the height, so at height 100 it sits at y 45, above month/year
    // at y 80.
    this.textPaint.setTextSize(((float) this.height) / 4.0f);
    canvas.drawTextOnPath(this.weekday, this.path, 0.0f, ((float) (-this.height * 35)) / 100.0f, this.textPaint);
    canvas.drawTextOnPath(this.monthText + " / " + this.yearText, this.path, 0.0f, 0.0f, this.textPaint);
  }
}
