/*
 * Shows four status icons in a two-by-two grid with one coloured shape drawn over them. Each
 * setter tints one icon, with colorHex when enabled and white when not, then invalidates; refresh
 * posts a StatusIconUpdater to run 350 ms later. The constructor sets no fields, so paint,
 * textPaint, path, colorHex and the grid positions must be assigned before the first onDraw, which
 * dereferences all three objects.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;

public final class SelectableIconView extends RelativeLayout implements NetworkStatusCallbacks {
   public Paint paint;
   public TextPaint textPaint;
   public Typeface typeface;
   public Path path;
   /**
    * Icon boxes are 2·iconRadius wide and 2·(iconRadius + iconPadding) tall, e.g. 40 × 50 for
    * radius 20 and padding 5.
    */
   public int iconRadius;
   public int iconPadding;
   public int strokeWidth;
   /**
    * The column x and row y values are cell centres: wifi top-left, bluetooth top-right, airplane
    * bottom-left, data bottom-right.
    */
   public int rightColumnX;
   public int leftColumnX;
   public int topRowY;
   public int bottomRowY;
   public boolean highlighted;
   public boolean selected;
   public Context context;
   public Drawable bottomIcon;
   public Drawable topIcon;
   public Drawable bottomRightIcon;
   public Drawable rightIcon;
   /**
    * Hex digits without '#', used for the enabled tints and for the shape's fill and outline.
    */
   public String colorHex;
   public float offsetX;
   public float offsetY;

   @Override
   public final void setTypeface(Typeface selectedTypeface) {
      this.typeface = selectedTypeface;
      this.invalidate();
   }

   /**
    * Posts on the calling thread's Looper; each call queues one more updater.
    */
   @Override
   public final void refresh() {
      (new Handler()).postDelayed(
         new StatusIconUpdater(this, 4), 350L
      );
   }

   @Override
   public final void setAirplaneEnabled(boolean enabled) {
      // Airplane state tints bottomIcon in the bottom-left cell. A null icon is skipped, but the
      // view still invalidates.
      if (this.bottomIcon != null) {
         if (enabled) {
            this.bottomIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder().append("#"), this.colorHex), PorterDuff.Mode.SRC_ATOP);
         } else {
            this.bottomIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
         }
      }

      this.invalidate();
   }

   @Override
   public final void setDataEnabled(boolean enabled) {
      // Mobile data maps to the bottom-right icon.
      if (this.bottomRightIcon != null) {
         if (enabled) {
            this.bottomRightIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder().append("#"), this.colorHex), PorterDuff.Mode.SRC_ATOP);
         } else {
            this.bottomRightIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
         }
      }

      this.invalidate();
   }

   @Override
   public final void setWifiEnabled(boolean enabled) {
      // Wifi maps to the top-left icon.
      if (this.topIcon != null) {
         if (enabled) {
            this.topIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder().append("#"), this.colorHex), PorterDuff.Mode.SRC_ATOP);
         } else {
            this.topIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
         }
      }

      this.invalidate();
   }

   @Override
   public final void setBluetoothEnabled(boolean enabled) {
      // Bluetooth maps to the top-right icon.
      if (this.rightIcon != null) {
         if (enabled) {
            this.rightIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder().append("#"), this.colorHex), PorterDuff.Mode.SRC_ATOP);
         } else {
            this.rightIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
         }
      }

      this.invalidate();
   }

   /**
    * The icons are drawn before the shape, so the shape's fill and outline lie over them.
    */
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.textPaint.setTypeface(this.typeface);
      if (this.topIcon != null) {
         this.topIcon
            .setBounds(
               this.leftColumnX - this.iconRadius,
               this.topRowY - this.iconRadius - this.iconPadding,
               this.leftColumnX + this.iconRadius,
               this.topRowY + this.iconRadius + this.iconPadding
            );
         this.topIcon.draw(canvas);
      }

      if (this.rightIcon != null) {
         this.rightIcon
            .setBounds(
               this.rightColumnX - this.iconRadius,
               this.topRowY - this.iconRadius - this.iconPadding,
               this.rightColumnX + this.iconRadius,
               this.topRowY + this.iconRadius + this.iconPadding
            );
         this.rightIcon.draw(canvas);
      }

      if (this.bottomIcon != null) {
         this.bottomIcon
            .setBounds(
               this.leftColumnX - this.iconRadius,
               this.bottomRowY - this.iconRadius - this.iconPadding,
               this.leftColumnX + this.iconRadius,
               this.bottomRowY + this.iconRadius + this.iconPadding
            );
         this.bottomIcon.draw(canvas);
      }

      if (this.bottomRightIcon != null) {
         this.bottomRightIcon
            .setBounds(
               this.rightColumnX - this.iconRadius,
               this.bottomRowY - this.iconRadius - this.iconPadding,
               this.rightColumnX + this.iconRadius,
               this.bottomRowY + this.iconRadius + this.iconPadding
            );
         this.bottomRightIcon.draw(canvas);
      }

      // Translucent fill first, then the opaque outline
      LayoutHelpers.setBuiltColor(new StringBuilder().append("#4D"), this.colorHex, this.paint);
      this.paint.setStyle(Paint.Style.FILL);
      canvas.drawPath(this.path, this.paint);
      LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), this.colorHex, this.paint);
      // Integer division, so a strokeWidth of 5 gives an outline 2 wide.
      this.paint.setStrokeWidth((float)(this.strokeWidth / 2));
      this.paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(this.path, this.paint);
   }

   /**
    * Only calls super, so every field keeps its default of null, 0 or false until it is set from
    * outside.
    */
   public SelectableIconView(Context context) {
      super(context);
   }
}
