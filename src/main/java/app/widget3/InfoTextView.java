/*
 * Draws two lines of text in fixed colours with the current typeface: the weekday at mid-height,
 * and a "day / month" line on the bottom edge, both anchored at half the width. reloadDate and
 * scheduleInvalidate both post a ClockUpdateTask2 350 ms later. The paint, size and string fields
 * must be set before the first draw.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask2;
import app.gesture.LauncherState;

import java.util.HashMap;

public final class InfoTextView extends RelativeLayout implements Refreshable {
  public float downX;
  public float downY;
  public boolean singleTapped;
  public boolean longPressed;
  public Paint paint;
  public int width;
  public int height;
  public String weekday;
  public String dayNumber;
  public String monthNumber;
  public Typeface typeface;

  public InfoTextView(Context context) {
    super(context);
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void reloadDate() {
    scheduleUpdate();
  }

  @Override
  public final void scheduleInvalidate() {
    scheduleUpdate();
  }

  public final void scheduleUpdate() {
    Handler handler = new Handler();
    ClockUpdateTask2 task = new ClockUpdateTask2(this, 25);
    // Loaded before posting; the value itself is unused.
    HashMap stateMap = LauncherState.stateMap;
    handler.postDelayed(task, 350L);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // x = width/2 is where the text is anchored, and the paint's own alignment decides how the
    // text sits around it.
    this.paint.setTypeface(this.typeface);
    this.paint.setColor(Color.parseColor("#cfb930"));
    canvas.drawText(this.weekday, ((float) this.width) / 2.0f, ((float) this.height) / 2.0f, this.paint);
    // The second line's baseline is the view's bottom edge, so descenders fall outside the view.
    this.paint.setColor(Color.parseColor("#737373"));
    // String concatenation prints a null day or month as "null".
    canvas.drawText(this.dayNumber + " / " + this.monthNumber, ((float) this.width) / 2.0f, (float) this.height, this.paint);
  }
}
