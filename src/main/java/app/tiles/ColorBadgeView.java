/*
 * Paints a badge with four mirrored coloured corner shapes, a status icon in each quadrant and a
 * settings icon in a white centre disc, all sized from one unit of width/60. The constructor takes
 * its icons either from LauncherState.labelCache (cached mode) or from resources. In live mode it
 * also installs a TouchHandler and posts a StatusIconUpdater to run 350 ms later. Each
 * NetworkStatusCallbacks setter retints one icon white or grey and calls invalidate, so onDraw
 * repaints from the icon fields it shares with them.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;

public final class ColorBadgeView extends RelativeLayout implements NetworkStatusCallbacks {
   public final float width;
   public final float height;
   /**
    * Every offset in onDraw is a multiple of this, so a view 600 pixels wide gets unit 10.
    */
   public final float unit;
   public final float halfHeight;
   public final Paint paint;
   public Drawable wifiIcon;
   public Drawable bluetoothIcon;
   public Drawable dataIcon;
   public Drawable airplaneIcon;
   public final Drawable settingsIcon;
   public final Path path;
   public boolean animationPending;
   public final Context context;
   public boolean tintEnabled;
   public float cellWidth;
   public float cellHeight;
   /**
    * Written by onDraw before the corner dots are drawn, so it reads 0 until the first draw.
    */
   public float dotInset;

   public ColorBadgeView(Context context, float width, float height, boolean cacheFlag) {
      super(context);
      this.context = context;
      this.width = width;
      this.height = height;
      this.unit = width / 60.0F;
      this.halfHeight = height / 2.0F;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the shape edges and circles are smoothed.
      this.paint = new Paint(1);
      this.path = new Path();
      // Cached mode needs labelCache entries for all four keys. It greys every icon and
      // posts no status update.
      if (cacheFlag) {
         // Use the cached icons, shown greyed out
         this.wifiIcon = ((IconLabel)LauncherState.labelCache.get("WIFI")).icon;
         DrawableCompat.setTint(this.wifiIcon, Color.GRAY);
         this.airplaneIcon = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).icon;
         DrawableCompat.setTint(this.airplaneIcon, Color.GRAY);
         this.bluetoothIcon = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).icon;
         DrawableCompat.setTint(this.bluetoothIcon, Color.GRAY);
         this.dataIcon = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).icon;
         DrawableCompat.setTint(this.dataIcon, Color.GRAY);
         this.settingsIcon = this.getResources().getDrawable(R.drawable.settings);
      } else {
         // Live mode loads fresh drawables, then posts StatusIconUpdater(this, 5) 350 ms later,
         // the same post refresh repeats. new Handler() binds to the calling thread's Looper, so
         // construction must happen on a thread that has one, such as the main thread.
         this.wifiIcon = this.getResources().getDrawable(R.drawable.wifi);
         this.bluetoothIcon = this.getResources().getDrawable(R.drawable.bluetooth);
         this.dataIcon = this.getResources().getDrawable(R.drawable.data);
         this.airplaneIcon = this.getResources().getDrawable(R.drawable.airplane);
         this.settingsIcon = this.getResources().getDrawable(R.drawable.settings);
         (new Handler()).postDelayed(
            new StatusIconUpdater(this, 5), 350L
         );
      }

      // Only live badges get a touch listener; a cached badge has none set here.
      if (!cacheFlag) {
         this.setOnTouchListener(
            new TouchHandler(this, context, width, height, context, 23)
         );
      }
   }

   /**
    * Tints white (-1) when enabled and with -7829368, the ARGB value of Color.GRAY, when not. A
    * null drawable falls back to loading resId, and if that is also null nothing is tinted.
    */
   public static void tintIcon(ColorBadgeView view, Drawable drawable, boolean enabled, int resId) {
      if (drawable == null) {
         drawable = view.getResources().getDrawable(resId);
      }

      if (drawable != null) {
         if (enabled) {
            DrawableCompat.setTint(drawable, -1);
         } else {
            DrawableCompat.setTint(drawable, -7829368);
         }
      }
   }

   @Override
   public final void setTypeface(Typeface selectedTypeface) {
   }

   @Override
   public final void refresh() {
      (new Handler()).postDelayed(
         new StatusIconUpdater(this, 5), 350L
      );
   }

   @Override
   public final void setAirplaneEnabled(boolean enabled) {
      // If the field is null, the drawable is loaded and stored back so the tint lands on the
      // instance onDraw draws. It is then tinted white for on and grey for off, and invalidate
      // schedules a repaint.
      Drawable icon = this.airplaneIcon;
      if (icon == null) {
         icon = this.getResources().getDrawable(R.drawable.airplane);
         this.airplaneIcon = icon;
      }

      if (enabled) {
         DrawableCompat.setTint(icon, -1);
      } else {
         DrawableCompat.setTint(icon, -7829368);
      }
      this.invalidate();
   }

   @Override
   public final void setDataEnabled(boolean enabled) {
      // Same load, tint and invalidate pattern as setAirplaneEnabled, applied to the data icon.
      Drawable icon = this.dataIcon;
      if (icon == null) {
         icon = this.getResources().getDrawable(R.drawable.data);
         this.dataIcon = icon;
      }

      if (enabled) {
         DrawableCompat.setTint(icon, -1);
      } else {
         DrawableCompat.setTint(icon, -7829368);
      }
      this.invalidate();
   }

   @Override
   public final void setWifiEnabled(boolean enabled) {
      Drawable icon = this.wifiIcon;
      if (icon == null) {
         icon = this.getResources().getDrawable(R.drawable.wifi);
         this.wifiIcon = icon;
      }

      if (enabled) {
         DrawableCompat.setTint(icon, -1);
      } else {
         DrawableCompat.setTint(icon, -7829368);
      }
      this.invalidate();
   }

   @Override
   public final void setBluetoothEnabled(boolean enabled) {
      Drawable icon = this.bluetoothIcon;
      if (icon == null) {
         icon = this.getResources().getDrawable(R.drawable.bluetooth);
         this.bluetoothIcon = icon;
      }

      if (enabled) {
         DrawableCompat.setTint(icon, -1);
      } else {
         DrawableCompat.setTint(icon, -7829368);
      }
      this.invalidate();
   }

   /**
    * Draws back to front: four corner shapes each with a coloured dot, four status icons, the
    * white centre disc with the settings icon, and finally small white circles on the dots. Later
    * draws cover earlier ones, so the order matters.
    */
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Paint paint = this.paint;
      paint.setStyle(Paint.Style.FILL);
      float unit = this.unit;
      paint.setStrokeWidth(2.0F * unit);
      paint.setColor(Color.parseColor("#ECBB12"));
      // Top-left corner shape
      Path path = this.path;
      path.reset();
      float height = this.height;
      // Top-left outline for a 600 × 600 view (unit 10): (10,120) → (120,10) → (290,150) →
      // (290,290) → (150,290). LayoutHelpers.lineToLessProduct then extends the path before it is
      // filled.
      path.moveTo(unit, height / 4.0F - 3.0F * unit);
      path.lineTo(this.width / 4.0F - 3.0F * unit, unit);
      path.lineTo(this.width / 2.0F - unit, height / 3.0F - 5.0F * unit);
      path.lineTo(this.width / 2.0F - unit, height / 2.0F - unit);
      path.lineTo(this.width / 3.0F - 5.0F * unit, height / 2.0F - unit);
      LayoutHelpers.lineToLessProduct(unit, 3.0F, height / 4.0F, path, unit);
      canvas.drawPath(path, paint);
      // For width 600 and unit 10 this gives 20 + (200 − 30)/4 = 62.5, so the 25-radius dot sits
      // at (62.5, 62.5). The other three corners reuse this inset, mirrored.
      this.dotInset = 2.0F * unit + (this.width / 3.0F - 3.0F * unit) / 4.0F;
      float dotDiameter = 5.0F * unit;
      canvas.drawCircle(this.dotInset, this.dotInset, dotDiameter / 2.0F, paint);
      // Bottom-right corner shape
      paint.setColor(Color.parseColor("#312FE0"));
      path.reset();
      float width = this.width;
      float quarterHeight = this.height / 4.0F;
      // Mirrors the top-left points through the centre (x → width − x, y → height − y), so a 600 ×
      // 600 view starts at (590, 480). Its last lineTo returns explicitly to the start.
      path.moveTo(width - unit, height - (quarterHeight - 3.0F * unit));
      path.lineTo(width - (width / 4.0F - 3.0F * unit), height - unit);
      path.lineTo(width - (width / 2.0F - unit), height - (height / 3.0F - 5.0F * unit));
      path.lineTo(width - (width / 2.0F - unit), height - (height / 2.0F - unit));
      path.lineTo(width - (width / 3.0F - 5.0F * unit), height - (height / 2.0F - unit));
      path.lineTo(width - unit, height - (height / 4.0F - 3.0F * unit));
      canvas.drawPath(path, paint);
      canvas.drawCircle(width - this.dotInset, height - this.dotInset, dotDiameter / 2.0F, paint);
      path.reset();
      // Top-right corner shape
      paint.setColor(Color.parseColor("#EC124E"));
      path.reset();
      // Mirrors only x, so every y matches the top-left shape.
      path.moveTo(width - unit, height / 4.0F - 3.0F * unit);
      path.lineTo(width - (width / 4.0F - 3.0F * unit), unit);
      path.lineTo(width - (width / 2.0F - unit), height / 3.0F - 5.0F * unit);
      path.lineTo(width - (width / 2.0F - unit), height / 2.0F - unit);
      path.lineTo(width - (width / 3.0F - 5.0F * unit), height / 2.0F - unit);
      LayoutHelpers.lineToLessProduct(unit, 3.0F, height / 4.0F, path, width - unit);
      canvas.drawPath(path, paint);
      canvas.drawCircle(width - this.dotInset, this.dotInset, dotDiameter / 2.0F, paint);
      path.reset();
      // Bottom-left corner shape
      paint.setColor(Color.parseColor("#2FADE0"));
      path.reset();
      // Mirrors only y; like the bottom-right shape, it ends with a lineTo back to its start.
      path.moveTo(unit, height - (height / 4.0F - 3.0F * unit));
      path.lineTo(width / 4.0F - 3.0F * unit, height - unit);
      path.lineTo(width / 2.0F - unit, height - (height / 3.0F - 5.0F * unit));
      path.lineTo(width / 2.0F - unit, height - (height / 2.0F - unit));
      path.lineTo(width / 3.0F - 5.0F * unit, height - (height / 2.0F - unit));
      path.lineTo(unit, height - (height / 4.0F - 3.0F * unit));
      canvas.drawPath(path, paint);
      canvas.drawCircle(this.dotInset, height - this.dotInset, dotDiameter / 2.0F, paint);
      // The icon half-size is width/12, 50 px for width 600. The wifi and bluetooth boxes are
      // centred on (w/4, h/4) and (w/4, 3h/4). The data and airplane boxes start half a size
      // before 3w/4, and their far edges come from LayoutHelpers.scaleAndOffset. The int casts
      // truncate the edges, and null icons are skipped.
      float iconHalfSize = width / 12.0F;
      paint.setColor(-7829368);
      Drawable icon = this.wifiIcon;
      if (icon != null) {
         float iconCenterX = width / 4.0F;
         icon.setBounds((int)(iconCenterX - iconHalfSize), (int)(height / 4.0F - iconHalfSize), (int)(iconCenterX + iconHalfSize), (int)(height / 4.0F + iconHalfSize));
         this.wifiIcon.draw(canvas);
      }

      icon = this.dataIcon;
      if (icon != null) {
         icon.setBounds(
            (int)(width * 3.0F / 4.0F - iconHalfSize),
            (int)(height / 4.0F - iconHalfSize),
            (int)LayoutHelpers.scaleAndOffset(width, 3.0F, 4.0F, iconHalfSize),
            (int)(height / 4.0F + iconHalfSize)
         );
         this.dataIcon.draw(canvas);
      }

      icon = this.airplaneIcon;
      if (icon != null) {
         icon.setBounds(
            (int)(width * 3.0F / 4.0F - iconHalfSize),
            (int)(height * 3.0F / 4.0F - iconHalfSize),
            (int)LayoutHelpers.scaleAndOffset(width, 3.0F, 4.0F, iconHalfSize),
            (int)LayoutHelpers.scaleAndOffset(height, 3.0F, 4.0F, iconHalfSize)
         );
         this.airplaneIcon.draw(canvas);
      }

      icon = this.bluetoothIcon;
      if (icon != null) {
         float iconCenterX = width / 4.0F;
         icon.setBounds((int)(iconCenterX - iconHalfSize), (int)(height * 3.0F / 4.0F - iconHalfSize), (int)(iconCenterX + iconHalfSize), (int)LayoutHelpers.scaleAndOffset(height, 3.0F, 4.0F, iconHalfSize));
         this.bluetoothIcon.draw(canvas);
      }

      // White disc of radius width/7 (about 85.7 for width 600) at (width/2, halfHeight). The
      // paint stays white for the four dot centres drawn afterwards.
      paint.setColor(Color.parseColor("#FFFFFF"));
      canvas.drawCircle(width / 2.0F, this.halfHeight, width / 7.0F, paint);
      icon = this.settingsIcon;
      if (icon != null) {
         float iconCenterX = width / 2.0F;
         icon.setBounds((int)(iconCenterX - iconHalfSize), (int)(height / 2.0F - iconHalfSize), (int)(iconCenterX + iconHalfSize), (int)(height / 2.0F + iconHalfSize));
         // Tinting black on every draw keeps this icon visible on the white disc, whatever tint it
         // carried before.
         DrawableCompat.setTint(icon, -16777216);
         icon.draw(canvas);
      }

      // White circles of radius unit (10, against the coloured dots' 25 for width 600) cover each
      // dot's centre and leave a coloured ring.
      canvas.drawCircle(this.dotInset, height - this.dotInset, this.unit, paint);

      canvas.drawCircle(width - this.dotInset, this.dotInset, this.unit, paint);

      canvas.drawCircle(width - this.dotInset, height - this.dotInset, this.unit, paint);

      canvas.drawCircle(this.dotInset, this.dotInset, this.unit, paint);
   }
}
