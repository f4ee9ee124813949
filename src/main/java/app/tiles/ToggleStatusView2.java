/*
 * Draws a panel of four toggles, Wi-Fi, Bluetooth, mobile data and airplane mode, each an icon
 * over a status word, beneath a centred title on a rounded box with a blurred shadow. The
 * constructor derives every position from the width and height, loads default icons and the
 * enabled/disabled words, and on the home screen swaps in cached icons and labels tinted white.
 * Elsewhere it schedules a StatusIconUpdater 350 ms later and attaches a touch listener. Each
 * NetworkStatusCallbacks setter tints its icon, picks its word, ellipsizes it and invalidates, so
 * onDraw only paints from the fields.
 */
package app.tiles;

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
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.theme.IconLabel;
import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ToggleStatusView2 extends RelativeLayout implements NetworkStatusCallbacks {
   public String wifiText = "";
   public String bluetoothText = "";
   public String dataText = "";
   public String airplaneText = "";
   public Typeface typeface;
   /**
    * Blur of radius 12, applied only during the shadow pass in onDraw.
    */
   public final BlurMaskFilter shadowFilter;
   public Drawable wifiIcon;
   public Drawable bluetoothIcon;
   public Drawable dataIcon;
   public Drawable airplaneIcon;
   public final Path path;
   /**
    * Half the icon side, unit*6/2 in integer math, e.g. 30 for unit 10, which gives 60 px icons.
    */
   public final int iconGap;
   /**
    * Offset of the two middle columns from the thirds of the width: unit*4, e.g. 40.
    */
   public final int spacing2;
   public final TextPaint textPaint;
   /**
    * width/60 truncated, e.g. 10 for 600 px; the base for the stroke, the corner radius, the
    * border inset and the icon sizes.
    */
   public final int unit;
   public final Paint strokePaint;
   public final int halfWidth;
   public final int width;
   public final Context context;
   /**
    * Baseline of the status words at 92% of the height, e.g. 276 for 300 px.
    */
   public final float textY;
   /**
    * Centre x of the two outer columns, width/5 in from each edge.
    */
   public final int columnX;
   public final int height;
   /**
    * Icon centre line at 55% of the height, e.g. 165.
    */
   public final int iconY;
   public final String colorHex;
   public boolean singleTap;
   public boolean longPressTap;
   public float xPos;
   public float yPos;
   public String networkInfoLabel;
   public String enabledText;
   public String disabledText;

   public ToggleStatusView2(Context context, float width, float height, String colorHex, Typeface typeface, boolean homeScreen) {
      super(context);
      this.context = context;
      this.width = (int)width;
      this.height = (int)height;
      this.colorHex = colorHex;
      this.typeface = typeface;
      this.unit = (int)(width / 60.0F);
      this.halfWidth = (int)(width / 2.0F);
      this.iconY = (int)(55.0F * height / 100.0F);
      this.strokePaint = new Paint(1);
      this.strokePaint.setStrokeWidth((float)this.unit);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      // The final stroke width is unit/4, e.g. 2.5 px; the corner effect rounds the border with
      // radius unit.
      this.strokePaint
         .setStrokeWidth((float)this.unit / 4.0F);
      this.strokePaint.setColor(Color.parseColor("#" + colorHex));
      this.strokePaint.setPathEffect(new CornerPathEffect((float)this.unit));

      this.shadowFilter = new BlurMaskFilter(12.0F, BlurMaskFilter.Blur.NORMAL);
      this.textPaint = new TextPaint(1);
      this.textPaint.setStyle(Paint.Style.FILL);
      this.textPaint.setTextSize((float)width / 30.0F);
      this.textPaint.setColor(-1);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      // Resource icons serve as defaults; on the home screen the cached ones below replace them.
      this.wifiIcon = this.getResources().getDrawable(R.drawable.wifi);
      this.bluetoothIcon = this.getResources().getDrawable(R.drawable.bluetooth);
      this.dataIcon = this.getResources().getDrawable(R.drawable.data);
      this.airplaneIcon = this.getResources().getDrawable(R.drawable.airplane);
      this.networkInfoLabel = context.getResources().getString(R.string.network_info);
      this.enabledText = context.getResources().getString(R.string.enabled);
      this.disabledText = context.getResources().getString(R.string.disabled);
      this.path = new Path();
      this.iconGap = this.unit * 6 / 2;
      this.spacing2 = this.unit * 4;
      this.columnX = (int)(width / 5.0F);
      this.textY = height * 92.0F / 100.0F;
      if (homeScreen) {
         // Cached icons and labels replace the defaults, and each icon is tinted white (-1 equals
         // Color.WHITE).
         this.wifiIcon = ((IconLabel)LauncherState.labelCache.get("WIFI")).icon;
         this.wifiText = ((IconLabel)LauncherState.labelCache.get("WIFI")).label;
         DrawableCompat.setTint(this.wifiIcon, Color.WHITE);
         this.airplaneIcon = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).icon;
         this.airplaneText = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).label;
         DrawableCompat.setTint(this.airplaneIcon, -1);
         this.bluetoothIcon = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).icon;
         this.bluetoothText = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).label;
         DrawableCompat.setTint(this.bluetoothIcon, -1);
         this.dataIcon = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).icon;
         this.dataText = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).label;
         DrawableCompat.setTint(this.dataIcon, -1);
      } else {
         // Handler() binds to the calling thread's Looper, so this must run on a thread that has
         // one; the updater runs 350 ms later.
         Handler handler = new Handler();

         StatusIconUpdater updater = new StatusIconUpdater(this, 12);
         handler.postDelayed(updater, 350L);
      }

      if (!homeScreen) {
         // Touch input is handled only off the home screen.
         this.setOnTouchListener(new TouchControlListener(this, context, context, width, 1));
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void refresh() {
      // Reloads the title and the enabled/disabled words, then schedules another updater pass;
      // words already built by setters keep their old text until the next setter call.
      Context context = this.context;
      this.networkInfoLabel = context.getResources().getString(R.string.network_info);
      this.enabledText = context.getResources().getString(R.string.enabled);
      this.disabledText = context.getResources().getString(R.string.disabled);
      Handler handler = new Handler();

      StatusIconUpdater updater = new StatusIconUpdater(this, 12);
      handler.postDelayed(updater, 350L);
      this.invalidate();
   }

   @Override
   public final void setAirplaneEnabled(boolean enabled) {
      // A null icon is reloaded from resources before tinting, so the column still draws an icon
      // after the callback.
      Drawable icon = this.airplaneIcon;
      if (icon != null) {
         this.applyTint(icon, enabled);
      } else {
         this.airplaneIcon = this.getResources().getDrawable(R.drawable.airplane);
         this.applyTint(this.airplaneIcon, enabled);
      }

      if (enabled) {
         this.airplaneText = this.enabledText;
      } else {
         this.airplaneText = this.disabledText;
      }

      String text = this.airplaneText;
      TextPaint paint = this.textPaint;
      // The word is capped at a quarter of the view width, e.g. 150 px for 600 px.
      float maxWidth = (float)this.halfWidth / 2.0F;
      this.airplaneText = (String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
      this.invalidate();
   }

   @Override
   public final void setDataEnabled(boolean enabled) {
      Drawable icon = this.dataIcon;
      if (icon != null) {
         this.applyTint(icon, enabled);
      } else {
         this.dataIcon = this.getResources().getDrawable(R.drawable.data);
         this.applyTint(this.dataIcon, enabled);
      }

      if (enabled) {
         this.dataText = this.enabledText;
      } else {
         this.dataText = this.disabledText;
      }

      String text = this.dataText;
      TextPaint paint = this.textPaint;
      float maxWidth = (float)this.halfWidth / 2.0F;
      this.dataText = (String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
      this.invalidate();
   }

   @Override
   public final void setWifiEnabled(boolean enabled) {
      Drawable icon = this.wifiIcon;
      if (icon != null) {
         this.applyTint(icon, enabled);
      } else {
         this.wifiIcon = this.getResources().getDrawable(R.drawable.wifi);
         this.applyTint(this.wifiIcon, enabled);
      }

      if (enabled) {
         this.wifiText = this.enabledText;
      } else {
         this.wifiText = this.disabledText;
      }

      String text = this.wifiText;
      TextPaint paint = this.textPaint;
      float maxWidth = (float)this.halfWidth / 2.0F;
      this.wifiText = (String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
      this.invalidate();
   }

   @Override
   public final void setBluetoothEnabled(boolean enabled) {
      Drawable icon = this.bluetoothIcon;
      if (icon != null) {
         this.applyTint(icon, enabled);
      } else {
         this.bluetoothIcon = this.getResources().getDrawable(R.drawable.bluetooth);
         this.applyTint(this.bluetoothIcon, enabled);
      }

      if (enabled) {
         this.bluetoothText = this.enabledText;
      } else {
         this.bluetoothText = this.disabledText;
      }

      String text = this.bluetoothText;
      TextPaint paint = this.textPaint;
      float maxWidth = (float)this.halfWidth / 2.0F;
      this.bluetoothText = (String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
      this.invalidate();
   }

   /**
    * Draws the icon as a square of side 2*gap centred on the point, e.g. 90..150 for centre 120
    * and gap 30; a null icon is skipped.
    */
   public static void drawIcon(Canvas canvas, int centerX, int centerY, int gap, Drawable icon) {
      if (icon != null) {
         icon.setBounds(centerX - gap, centerY - gap, centerX + gap, centerY + gap);
         icon.draw(canvas);
      }
   }

   /**
    * On, the icon gets a colour built from "#BF" plus colorHex through
    * LayoutHelpers.appendParseColor; off, it gets white. SRC_ATOP keeps the icon's own alpha, so
    * only its shape is recoloured. A null drawable is ignored.
    */
   public final void applyTint(Drawable drawable, boolean isOn) {
      if (drawable != null) {
         if (isOn) {
            drawable.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#BF"), this.colorHex), PorterDuff.Mode.SRC_ATOP);
         } else {
            drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
         }
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      TextPaint paint = this.textPaint;
      paint.setTypeface(this.typeface);
      Path border = this.path;
      // The border rectangle is inset by half a unit so its stroke lies inside the view, e.g.
      // (5,5) to (595,295); close() lets the corner effect round the last corner as well.
      border.reset();
      float halfUnit = (float)this.unit / 2.0F;
      border.moveTo(halfUnit, halfUnit);
      int viewWidth = this.width;
      float right = (float)viewWidth - halfUnit;
      border.lineTo(right, halfUnit);
      int viewHeight = this.height;
      float bottom = (float)viewHeight - halfUnit;
      border.lineTo(right, bottom);
      border.lineTo(halfUnit, bottom);
      border.close();
      Paint stroke = this.strokePaint;
      // Shadow pass: a black fill under the blur filter. The filter is cleared afterwards so the
      // fill and outline drawn next stay sharp.
      stroke.setMaskFilter(this.shadowFilter);
      stroke.setColor(-16777216);
      stroke.setStyle(Paint.Style.FILL);
      canvas.drawPath(border, stroke);
      stroke.setMaskFilter(null);
      // The same path is filled and then outlined over the shadow.
      stroke.setColor(Color.parseColor("#fa820a"));
      stroke.setStyle(Paint.Style.FILL);
      canvas.drawPath(border, stroke);
      stroke.setColor(Color.parseColor("#f08b07"));
      stroke.setStyle(Paint.Style.STROKE);
      canvas.drawPath(border, stroke);
      paint.setTextSize((float)viewWidth / 30.0F);
      Drawable wifi = this.wifiIcon;
      int firstX = this.columnX;
      int centerY = this.iconY;
      int gap = this.iconGap;
      drawIcon(canvas, firstX, centerY, gap, wifi);
      String label = this.wifiText;
      float labelY = this.textY;
      canvas.drawText(label, (float)firstX, labelY, paint);
      // Columns sit at width/5, width/3+spacing2, width-width/3-spacing2 and width-width/5,
      // symmetric about the centre, e.g. 120, 240, 360 and 480 for 600 px, each word centred under
      // its icon.
      int thirdWidth = viewWidth / 3;
      int offset = this.spacing2;
      drawIcon(canvas, thirdWidth + offset, centerY, gap, this.bluetoothIcon);
      label = this.bluetoothText;
      float thirdWidthF = (float)viewWidth / 3.0F;
      float offsetF = (float)offset;
      canvas.drawText(label, thirdWidthF + offsetF, labelY, paint);
      drawIcon(canvas, viewWidth - thirdWidth - offset, centerY, gap, this.dataIcon);
      canvas.drawText(this.dataText, (float)viewWidth - thirdWidthF - offsetF, labelY, paint);
      int lastX = viewWidth - this.columnX;
      drawIcon(canvas, lastX, centerY, gap, this.airplaneIcon);
      canvas.drawText(this.airplaneText, (float)lastX, labelY, paint);
      paint.setTextSize((float)viewWidth / 20.0F);
      // The title is centred at mid width and 26% of the height in width/20 text, e.g. 30 px at
      // (300,78); the next onDraw resets the size to width/30.
      canvas.drawText(this.networkInfoLabel, (float)viewWidth / 2.0F, (float)(viewHeight * 26) / 100.0F, paint);
   }
}
