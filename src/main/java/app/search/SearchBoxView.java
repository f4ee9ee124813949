/*
 * Draws a search box in one of two looks, chosen by which constructor runs and recorded in mode.
 * Mode 0 is a grey bar with a soft shadow, a label and a microphone icon; mode 1 is a translucent
 * rounded box with a tinted search icon and a label. The modes store different types in
 * outerFilter and innerFilter, so the casts in onDraw and onFontFailed must match the constructor
 * that set them. Font callbacks swap the typeface or reload a string and then invalidate.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.TouchActionListener;
import androidx.core.graphics.drawable.DrawableCompat;
import app.font.FontLoadListener;
import app.future.LayoutHelpers;

public final class SearchBoxView extends RelativeLayout implements FontLoadListener {
   public boolean longPressed;
   public boolean singleTapped;
   public float downX;
   public float downY;
   // 0: bar with microphone icon, 1: translucent box with search icon
   public final int mode;
   public Typeface typeface;
   public final Context context;
   public int width;
   public int height;
   public int inset;
   public CornerPathEffect cornerEffect;
   public Path path;
   public Paint paint;
   // Mode 0: blur filter; mode 1: search label
   public Object outerFilter;
   // Mode 0: blur filter; mode 1: label text paint
   public Object innerFilter;
   public Drawable icon;
   public String text;

   public SearchBoxView(
      Context context,
      int width,
      int height,
      Activity activity,
      Typeface typeface,
      boolean interactionLocked
   ) {
      super(context);
      
      this.mode = 0;
      this.typeface = typeface;
      this.context = context;

      if (width != 0 || height != 0) {
         this.width = width;
         this.height = height;
         // Integer division: width 600 gives 600 / 60 = 10 and an inset of 5, while the corner
         // radius below is 10 * 5 = 50.
         this.inset = width / 60 / 2;
         
         this.cornerEffect = new CornerPathEffect(width / 60 * 5);
         this.path = new Path();
         this.paint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
         // Two blur strengths: in onDraw the 20 px blur softens the dark shadow layer and the 10
         // px one the light highlight layer.
         this.outerFilter = new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL);
         this.innerFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
         this.icon = this.getResources().getDrawable(R.drawable.mic_on);
         
         // Tints the microphone icon opaque black.
         DrawableCompat.setTint(this.icon, Color.BLACK);
         this.text = this.context.getResources().getString(R.string.google);
      }

      if (!interactionLocked) {
         setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 28));
      }
   }

   @Override
   public final void onFontLoaded(Typeface tf) {
      switch (mode) {
         case 0:
            this.typeface = tf;
            this.invalidate();
            break;
         default:
            this.typeface = tf;
            this.invalidate();
      }
   }

   @Override
   public final void onFontFailed() {
      // A failed font load leaves the typeface as it is and only reloads the string the mode
      // draws: text in mode 0, the label in outerFilter in mode 1.
      switch (mode) {
         case 0:
            this.text = this.context.getResources().getString(R.string.google);
            this.invalidate();
            break;
         default:
            this.outerFilter = this.context.getResources().getString(R.string.search);
            this.invalidate();
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      switch (mode) {
         case 0:
            // Three layers give the raised look. A light highlight is shifted left by inset and a
            // dark shadow right by inset, and the solid box covering 10% to 90% of the width and
            // 18% to 82% of the height is drawn on top.
            super.onDraw(canvas);
            paint.setPathEffect(cornerEffect);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#e0e0e0"));
            paint.setShader(null);
            path.reset();
            LayoutHelpers.moveToQuotient(3 * inset, 4f, height * 18 / 100f, path, width * 10 / 100f - inset);
            LayoutHelpers.lineToQuotient(3 * inset, 4f, height * 18 / 100f, path, width * 90 / 100f - inset);
            path.lineTo(width * 90 / 100f - inset, height * 82 / 100f);
            path.lineTo(width * 10 / 100f - inset, height * 82 / 100f);
            paint.setMaskFilter((BlurMaskFilter)innerFilter);
            path.close();
            paint.setColor(Color.parseColor("#f5f5f5"));
            canvas.drawPath(path, paint);
            path.reset();
            LayoutHelpers.moveToQuotient(3 * inset, 2f, height * 18 / 100f, path, width * 10 / 100f + inset);
            LayoutHelpers.lineToQuotient(3 * inset, 2f, height * 18 / 100f, path, width * 90 / 100f + inset);
            LayoutHelpers.lineToQuotient(3 * inset, 4f, height * 82 / 100f, path, width * 90 / 100f + inset);
            LayoutHelpers.lineToQuotient(3 * inset, 4f, height * 82 / 100f, path, width * 10 / 100f + inset);
            path.close();
            paint.setMaskFilter((BlurMaskFilter)outerFilter);
            paint.setColor(Color.parseColor("#707070"));
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(width * 10 / 100f, height * 18 / 100f);
            path.lineTo(width * 90 / 100f, height * 18 / 100f);
            path.lineTo(width * 90 / 100f, height * 82 / 100f);
            path.lineTo(width * 10 / 100f, height * 82 / 100f);
            path.close();
            paint.setMaskFilter(null);
            paint.setColor(Color.parseColor("#dbdbdb"));
            canvas.drawPath(path, paint);
            // The shape state is reset before the text is drawn, so no blur or rounding carries
            // into the label; the next draw sets each value again.
            paint.setPathEffect(null);
            paint.setShader(null);
            paint.setMaskFilter(null);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            paint.setTextSize(height * 22 / 100f);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(typeface);
            // With width 600 and height 100, the label is centred at x 168 on baseline 55 at size
            // 22, and the icon fills (450, 35, 492, 65) on the right.
            canvas.drawText(this.text, width * 28 / 100f, height * 55 / 100f, paint);
            this.icon.setBounds(width * 75 / 100, height * 35 / 100, width * 82 / 100, height * 65 / 100);
            this.icon.draw(canvas);
            break;
         default:
            // In this mode innerFilter holds the label's TextPaint, so the current typeface is
            // applied to it on every draw.
            super.onDraw(canvas);
            ((TextPaint)innerFilter).setTypeface(typeface);
            path.reset();
            path.moveTo(0f, 0f);
            path.lineTo(width, 0f);
            path.lineTo(width, height);
            path.lineTo(0f, height);
            path.lineTo(0f, 0f);
            path.close();
            // Here text is not drawn as a label. The string handed to the second constructor is
            // combined with the "#4D" builder to set the fill colour.
            LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), text, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(cornerEffect);
            canvas.drawPath(path, paint);
            // The icon's bounds and tint were set in the constructor, so this only draws it.
            icon.draw(canvas);
            path.reset();
            // The label baseline sits a third of the height above the bottom and starts 2 * inset
            // from the left. Width 700 and height 120 give inset 20, x 40 and baseline 80.
            path.moveTo((float)(inset * 2), (float)(height - height / 3));
            path.lineTo((float)width, (float)(height - height / 3));
            canvas.drawTextOnPath(LayoutHelpers.appendTwo(new StringBuilder(), (String)outerFilter, "..."), path, 0f, 0f, (TextPaint)innerFilter);
      }
   }

   public SearchBoxView(
      Context context,
      Activity activity,
      String text,
      int width,
      int height,
      Typeface typeface,
      boolean interactionLocked
   ) {
      super(context);
      
      this.mode = 1;
      this.outerFilter = "";
      this.context = context;
      this.typeface = typeface;
      
      if (width != 0 || height != 0) {
         this.width = width;
         this.height = height;
         // Width 700 gives inset 20 and a label size of 20 * 3 / 2 = 30; the corner radius is 700
         // / 20 = 35.
         this.inset = width / 35;
         this.text = text;
         this.path = new Path();
         this.paint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
         this.cornerEffect = new CornerPathEffect(width / 20);
         this.innerFilter = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
         ((Paint)innerFilter).setTextAlign(Paint.Align.LEFT);
         ((TextPaint)innerFilter).setTextSize(this.inset * 3 / 2);
         ((TextPaint)innerFilter).setColor(Color.WHITE);
         this.icon = this.context.getResources().getDrawable(R.drawable.search);
         
         // The search icon is a square of side 2 * height/3 centred at 90% of the width. Width 700
         // and height 120 give bounds (590, 20, 670, 100).
         int cy = height/2;
         int cx = width *9/10;
         int r = height/3;
         this.icon.setBounds(cx - r, cy - r, cx + r, cy + r);
         // SRC_ATOP recolours only the icon's opaque pixels, so its shape is kept.
         this.icon.setColorFilter(Color.parseColor("#BC0013"), PorterDuff.Mode.SRC_ATOP);
         
         this.outerFilter = this.context.getResources().getString(R.string.search);
      }

      // A locked view gets no touch listener and shows the fixed label "Search" instead of the
      // resource string.
      if (!interactionLocked) {
         setOnTouchListener(new TouchActionListener(this, context, width, height, context, activity, 29));
      } else this.outerFilter = "Search";
   }

}
