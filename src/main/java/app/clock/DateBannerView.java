/*
 * Draws an orange card with rounded corners and writes the time with its AM/PM marker along a
 * horizontal line at 70% of the view's height. Redraws depend on a ClockUpdateTask2 posted 350 ms
 * later on a Handler: refresh posts one and invalidates, while scheduleRefresh only posts. onDraw
 * reuses the path, paint, text paint and corner effect fields, so they must be assigned before the
 * first draw.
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
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.util.Calendar;

public final class DateBannerView extends RelativeLayout implements Refreshable {
   public float touchDownX;
   public float touchDownY;
   public boolean dragging;
   public Context context;
   public Calendar calendar;
   public Path path;
   public Paint paint;
   public TextPaint textPaint;
   public float width;
   public float height;
   public String topText;
   public String timePattern;
   public String amPmText;
   public boolean pressed;
   public CornerPathEffect cornerEffect;
   public Typeface typeface;
   
   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void refresh() {
      postUpdate();
      this.invalidate();
   }

   @Override
   public final void scheduleRefresh() {
      postUpdate();
   }
   
   /**
    * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
    * one, normally the UI thread. The id 2 is passed through to ClockUpdateTask2.
    */
   public final void postUpdate() {
      new Handler().postDelayed(new ClockUpdateTask2(this, 2), 350L);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      
      path.reset();
      path.moveTo(0, 0);
      path.lineTo(width, 0);
      path.lineTo(width, height);
      LayoutHelpers.lineToPair(path, 0, height,0, 0);
      paint.setColor(Color.parseColor("#fa820a"));
      paint.setStyle(Paint.Style.FILL);
      paint.setPathEffect(cornerEffect);
      canvas.drawPath(path, paint);
      textPaint.setTypeface(typeface);
      
      path.reset();
      path.moveTo(0, height * 7f / 10);
      path.lineTo(width, height * 7f/ 10);
      // The time, then the AM/PM marker with its leading space (timePattern is not drawn).
      // Plain concatenation prints "null" for a null topText or amPmText.
      canvas.drawTextOnPath(topText + amPmText, path, 0, 0, textPaint);
   }

   public DateBannerView(Context context) {
      super(context);
   }
}
