/*
 * Draws a digital clock card with three parts: a vertical stroke from the top centre down to 70%
 * of the height, a yellow trapezoid below it, and the hours, minutes and AM/PM marker centred on a
 * line near the bottom. The constructor sizes every paint and path from width and height. It then
 * either fixes a preview time or posts a ClockUpdateTask2 350 ms later. refresh calls updateTime
 * to read the clock into the text fields and then invalidates, so onDraw only paints those cached
 * strings.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

import java.util.Calendar;

public final class DigitalClockView2 extends RelativeLayout implements Refreshable {
   public Context context;
   public int width;
   public int height;
   public String hourText = "";
   public String hourFormat;
   public String minuteText = "";
   public String amPmText = "";
   public int textY;
   
   public final Calendar calendar = Calendar.getInstance();
   public Path path;
   public int strokeWidth;
   public Typeface typeface;
   public TextPaint textPaint;
   public Paint paint;
   public float touchDownX;
   public float touchDownY;
   public boolean dragging;
   public boolean pressed;

   public DigitalClockView2(
      Context context,
      int width,
      int height,
      String color,
      Typeface typeface,
      boolean interactionLocked
   ) {
      super(context);

      // When both dimensions are zero nothing is allocated, so path and the paints stay null. The
      // touch listener below is still attached when interaction is allowed.
      if (width != 0 || height != 0) {
         this.context = context;
         this.width = width;
         this.height = height;
         // Integer division: width 300 gives 300 / 15 = 20, then 10. The result serves as the
         // stroke width and as the inset of the text line and the trapezoid.
         strokeWidth = width / 15 / 2;
         this.typeface = typeface;
         textY = height * 92 / 100;

         path = new Path();
         textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
         textPaint.setStyle(Paint.Style.FILL);
         textPaint.setTextAlign(Paint.Align.LEFT);
         textPaint.setTextSize(width / 7f);
         textPaint.setColor(Color.BLACK);
         // This CENTER alignment overrides the LEFT set above, so the text is centred along its
         // path.
         textPaint.setTextAlign(Paint.Align.CENTER);

         paint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
         paint.setStyle(Paint.Style.STROKE);
         LayoutHelpers.setPrefixedColor("#", color, paint);
         paint.setStrokeWidth(strokeWidth);
         
         // Fixed preview time when the widget is not interactive
         if (interactionLocked) {
            hourText = "09";
            minuteText = "26";
         } else {
            new Handler().postDelayed(new ClockUpdateTask2(this, 13), 350L);
         }
      }

      if (!interactionLocked) {
         setOnTouchListener(new CardTouchListener(this, context, width, height, context, 11));
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void refresh() {
      this.updateTime();
      this.invalidate();
   }

   @Override
   public final void scheduleRefresh() {
      new Handler().postDelayed(new ClockUpdateTask2(this, 13), 350L);
   }
   
   public final void updateTime() {
      long now = System.currentTimeMillis();
      Calendar c = this.calendar;
      c.setTimeInMillis(now);
      
      // Follows the system 12/24-hour setting: 14:05 gives "14" with empty AM/PM text, or "02"
      // with " PM". The leading space separates the marker from the minutes when drawn.
      if (DateFormat.is24HourFormat(this.context)) {
         this.hourFormat = "HH";
         this.amPmText = "";
      } else {
         this.hourFormat = "hh";
         this.amPmText = " " + DateFormat.format("aa", c);
      }
      
      this.hourText = (String)DateFormat.format(this.hourFormat, c);
      this.minuteText = (String)DateFormat.format("mm", c);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      textPaint.setTypeface(typeface);
      
      paint.setColor(Color.parseColor("#007580"));
      paint.setStyle(Paint.Style.STROKE);
      path.reset();
      path.moveTo((float)width/2f, 0f);
      path.lineTo((float)width/2f, (float)(height* 70 / 100f));
      canvas.drawPath(path, paint);

      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.parseColor("#fed049"));
      path.reset();
      path.moveTo(0f, height);
      // The trapezoid's top edge extends past the quarter marks by strokeWidth. With width 300,
      // height 200 and strokeWidth 10, it runs from x 65 to 235 at y 140, while the base spans the
      // full width at y 200.
      path.lineTo((float)width/4f - strokeWidth, (float)(height* 70 / 100f));
      path.lineTo((float)(width* 3 / 4f +strokeWidth), (float)(height* 70 / 100f));
      path.lineTo((float)width, (float)height);
      path.close();
      canvas.drawPath(path, paint);

      textPaint.setTypeface(typeface);
      path.reset();
      path.moveTo((float)strokeWidth, (float)textY);
      path.lineTo((float)(width - strokeWidth), (float)textY);
      // The line runs from strokeWidth to width - strokeWidth, so centred text lands at width/2.
      // For example, "09 : 26 PM" is centred at x 150 on baseline 184 when height is 200.
      canvas.drawTextOnPath(hourText + " : " + minuteText + amPmText, path, 0f, 0f, textPaint);
   }
}
