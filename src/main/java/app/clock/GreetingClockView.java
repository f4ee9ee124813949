/*
 * Draws a rounded coloured card with a dark shade fading in from the left, an icon near the top
 * and four lines of text stacked over one shared baseline. The constructor derives every size from
 * width and height and reads the label and the three greeting strings. It then either fixes a
 * preview time or posts a ClockUpdateTask2 350 ms later. refresh rereads the strings, picks and
 * ellipsizes the greeting, then invalidates; onDraw only paints the cached fields.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;

import java.util.Calendar;

/**
 * Greeting card widget: coloured card with a left-side shade, clock icon, label, time, AM/PM
 * marker and greeting text.
 */
public final class GreetingClockView extends RelativeLayout implements Refreshable {
   public final Context context;
   public Typeface typeface;
   public int width;
   public int height;
   public String greeting = "";
   public String colorHex = "";
   public int hourOfDay;
   public String hours = "";
   public String minutes = "";
   public String hourPattern = "";
   public String amPmText = "";
   public int margin;
   public String timeLabel = "";
   public int iconRadius;
   public Drawable clockIcon;
   public String goodMorningText;
   public String goodAfternoonText;
   public String goodEveningText;
   public LinearGradient gradient;
   public CornerPathEffect cornerEffect;
   public TextPaint textPaint;
   public Calendar calendar;
   public Path path;
   public Paint paint;
   public float touchDownX;
   public float touchDownY;
   public boolean dragging;
   public boolean pressed;

   public GreetingClockView(
      Context context,
      int width,
      int height,
      String color,
      Typeface typeface,
      boolean interactionLocked
   ) {
      super(context);
      
      this.context = context;
      this.typeface = typeface;
      
      // With both dimensions zero, the paints, path and strings stay unset, and only the touch
      // listener below may be attached.
      if (width != 0 || height != 0) {
         this.width = width;
         this.height = height;
         this.colorHex = color;
         // margin drives most sizes: width 300 gives margin 10, a corner radius of 60, a greeting
         // size of 40 and a label size of 70.
         this.margin = width / 30;

         textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
         textPaint.setStyle(Paint.Style.FILL);
         textPaint.setTypeface(typeface);
         textPaint.setTextSize(height/4f);
         textPaint.setColor(Color.WHITE);
         paint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
         LayoutHelpers.setPrefixedColor("#", color, paint);
         paint.setStyle(Paint.Style.FILL);
         paint.setStrokeWidth((float)margin/2f);
         cornerEffect = new CornerPathEffect(6*margin);
         // The shade runs horizontally from x 0 to width/2 and is fully faded at 40% of that
         // length, so with width 300 it ends at x 60. CLAMP keeps the end colour beyond that
         // point.
         gradient = new LinearGradient(0.0f, (float)height/2f, (float)width/2f, (float)height/2f, new int[]{Color.parseColor("#4D000000"), Color.parseColor("#00000000")}, new float[]{0.0f, 0.4f}, Shader.TileMode.CLAMP);
         path = new Path();
         clockIcon = this.getResources().getDrawable(R.drawable.clock);
         timeLabel = context.getResources().getString(R.string.time);

         goodMorningText = context.getResources().getString(R.string.good_morning);
         goodAfternoonText = context.getResources().getString(R.string.good_afternoon);
         goodEveningText = context.getResources().getString(R.string.good_evening);
         
         // Fixed preview time when the widget is not interactive
         if (interactionLocked) {
            hours = "09"; minutes = "26";
         } else {
            new Handler().postDelayed(new ClockUpdateTask2(this, 14), 350L);
         }

         // The icon is a square of side 2 * iconRadius centred at (width/2, height/8); width 300
         // and height 400 give bounds (50, -50, 250, 150).
         iconRadius = width / 3;
      }

      if (!interactionLocked) {
         setOnTouchListener(new CardTouchListener(this, context, width, height, context, 12));
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void refresh() {
      // The strings are reread on every refresh, so a changed configuration shows without
      // rebuilding the view.
      timeLabel = this.context.getResources().getString(R.string.time);
      goodMorningText = this.context.getResources().getString(R.string.good_morning);
      goodAfternoonText = this.context.getResources().getString(R.string.good_afternoon);
      goodEveningText = this.context.getResources().getString(R.string.good_evening);

      int h = hourOfDay;
      String greetingText;

      // Hours 5 to 11 get the morning text and 12 to 17 the afternoon text. Every other hour,
      // including 0 to 4, gets the evening text.
      if (h >= 5 && h < 12) {
         greetingText = goodMorningText;
      } else if (h >= 12 && h < 18) {
         greetingText = goodAfternoonText;
      } else {
         greetingText = goodEveningText;
      }

      // The text is measured at margin*4, the size onDraw draws the greeting at.
      textPaint.setTextSize(margin*4);
      // The greeting is cut with a trailing ellipsis at 95% of the width, which is 285 px for
      // width 300.
      greeting = (String) TextUtils.ellipsize(
         greetingText,
         textPaint,
         width * 95 / 100f,
         TextUtils.TruncateAt.END
      );

      invalidate();
   }

   @Override
   public final void scheduleRefresh() {
      new Handler().postDelayed(new ClockUpdateTask2(this, 14), 350L);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      
      // The paint is shared across passes and the previous draw left the gradient shader and
      // corner effect on it. Both are cleared before the solid fill.
      LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
      paint.setShader(null);
      paint.setPathEffect(null);
      
      // The square right half is drawn first without rounding. The rounded full card drawn over it
      // therefore shows rounded corners only on the left.
      path.reset();
      path.moveTo((float)width/2f, 0f);
      path.lineTo((float)width, 0f);
      path.lineTo((float)width, (float)height);
      path.lineTo((float)width/2f, (float)height);
      path.close();
      canvas.drawPath(path, paint);
      
      paint.setPathEffect(cornerEffect);
      path.reset();
      path.moveTo(0f, 0f);
      path.lineTo(width, 0f);
      path.lineTo(width, height);
      path.lineTo(0f, height);
      path.close();
      canvas.drawPath(path, paint);
      
      // Redrawing the same card outline with the gradient shader lays the shade over the left part
      // of the card.
      paint.setShader(gradient);
      canvas.drawPath(path, paint);
      
      if (clockIcon != null) {
         int cx = width / 2;
         int r = iconRadius;
         clockIcon.setBounds(cx - r, height / 8 - r, width / 2 + r, height / 8 + r);
         clockIcon.draw(canvas);
      }

      // Each text item sets its own size before it is drawn. Because the path runs from margin to
      // width - margin, all four items share the horizontal centre width/2.
      textPaint.setTextSize(margin*4);
      textPaint.setColor(Color.WHITE);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTypeface(typeface);

      path.reset();
      // Every text item shares this baseline at 95% height, and the negative vOffsets lift each
      // item. With height 400, the greeting sits at 280, the AM/PM marker at about 247, the time at
      // about 222 and the label at about 147.
      path.moveTo((float)margin, height * 95 / 100f);
      path.lineTo((float)(width - margin), height * 95 / 100f);
      canvas.drawTextOnPath(greeting, path, 0f, -height/4f, textPaint);

      textPaint.setTextSize((float)width/4f);
      String timeText = hours + ":" + minutes;
      canvas.drawTextOnPath(timeText, path, 0f, -height/3f - height/16f, textPaint);

      textPaint.setTextSize((float)width/6f);
      canvas.drawTextOnPath(amPmText, path, 0f, -height/3f, textPaint);

      textPaint.setTextSize(margin*7);
      canvas.drawTextOnPath(timeLabel, path, 0f, -height/2f - height/12f, textPaint);
   }
}
