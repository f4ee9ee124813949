/*
 * Draws a row of five status tiles for wifi, bluetooth, mobile data, airplane mode and carrier.
 * Each tile is a coloured column with a black disc holding an icon and a text label beneath. A
 * tile's colour comes from tileColors by index, and that same index ties applyIconTint, drawTile
 * and the setters together. In live mode the constructor adds a touch listener and posts a
 * StatusIconUpdater; refresh and the setters then rewrite labels from the localized
 * enabled/disabled strings, tint icons and invalidate. In cached mode the icons and labels come
 * from LauncherState.labelCache instead.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;

public final class LabeledTileView extends RelativeLayout implements NetworkStatusCallbacks {
   public final TextPaint textPaint;
   public final Paint paint;
   public Typeface typeface;
   public final Context context;
   public final int tileWidth;
   public final int tileHeight;
   /**
    * Uses integer division, so a 600 × 300 tile gives 10; every size below derives from it.
    */
   public final int strokeWidth;
   public final int centerX;
   /**
    * The icon centre sits one stroke above the middle: 150 − 10 = 140 in the 600 × 300 example.
    */
   public final int iconY;
   /**
    * Computed in the constructor as 5·stroke/2 − stroke/5 in integer maths, which gives 25 − 2 =
    * 23 for a stroke of 10.
    */
   public final int iconRadius;
   public final int iconSpacing;
   public final int margin;
   /**
    * Three quarters down plus two strokes: 225 + 20 = 245 in the example.
    */
   public final float textBaseline;
   public String wifiLabel = "";
   public String bluetoothLabel = "";
   public String dataLabel = "";
   public String airplaneLabel = "";
   /**
    * Only the constructor sets the carrier label and icon; refresh and the setters never change
    * them, so a live view keeps an empty carrier label.
    */
   public String carrierLabel = "";
   public String enabledText = "";
   public String disabledText = "";
   public Drawable wifiIcon;
   public Drawable bluetoothIcon;
   public Drawable dataIcon;
   public Drawable airplaneIcon;
   public Drawable carrierIcon;
   public final Path path;
   /**
    * Hex digits without '#', indexed 0 wifi, 1 bluetooth, 2 data, 3 airplane, 4 carrier by onDraw
    * and the tint calls. Any index outside 0–4 throws ArrayIndexOutOfBoundsException.
    */
   public final String[] tileColors = new String[]{"b2dbbf", "f3ffbd", "ff1654", "70c1b3", "247ba0"};
   public float scaleX;
   public float scaleY;
   public boolean labelsVisible;
   public boolean iconsVisible;

   public LabeledTileView(Context context, int tileWidth, int tileHeight, String colorHex, Typeface typeface, boolean cacheFlag) {
      super(context);
      this.context = context;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.typeface = typeface;
      this.strokeWidth = tileWidth / 60;
      this.centerX = tileWidth / 2;
      this.iconY = tileHeight / 2 - this.strokeWidth;
      this.paint = new Paint(1);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeWidth((float)this.strokeWidth);
      // colorHex must be hex digits without the leading '#'. Color.parseColor throws
      // IllegalArgumentException on anything it cannot parse, which aborts construction.
      this.paint.setColor(Color.parseColor("#" + colorHex));
      this.textPaint = new TextPaint(1);
      this.textPaint.setStyle(Paint.Style.FILL);
      // Text size is tileWidth/32, e.g. 18.75 px for width 600. Centre alignment makes each
      // label's x the centre of its tile.
      this.textPaint.setTextSize((float)tileWidth / 32.0F);
      this.textPaint.setColor(-16777216);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setTypeface(typeface);
      this.path = new Path();
      this.iconRadius = this.strokeWidth * 5 / 2 - this.strokeWidth / 5;
      this.iconSpacing = this.strokeWidth * 3;
      this.margin = tileWidth / 10;
      this.textBaseline = (float)this.tileHeight * 3.0F / 4.0F + (float)this.strokeWidth * 2.0F;
      this.enabledText = context.getResources().getString(R.string.enabled);
      this.disabledText = context.getResources().getString(R.string.disabled);
      // Resource drawables are loaded first, so every icon field is set even when the cached
      // branch below replaces some of them.
      this.wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
      this.bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
      this.dataIcon = context.getResources().getDrawable(R.drawable.data);
      this.airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
      this.carrierIcon = context.getResources().getDrawable(R.drawable.network);
      // Cached labels are used as stored, without the ellipsizing the live paths apply. No touch
      // listener or status update is set up in this mode.
      if (cacheFlag) {
         // Use the cached icons and labels instead of the live status
         this.wifiIcon = ((IconLabel)LauncherState.labelCache.get("WIFI")).icon;
         this.wifiLabel = ((IconLabel)LauncherState.labelCache.get("WIFI")).label;
         this.airplaneIcon = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).icon;
         this.airplaneLabel = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).label;
         this.bluetoothIcon = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).icon;
         this.bluetoothLabel = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).label;
         this.dataIcon = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).icon;
         this.dataLabel = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).label;
         this.carrierIcon = ((IconLabel)LauncherState.labelCache.get("CARRIER")).icon;
         this.carrierLabel = ((IconLabel)LauncherState.labelCache.get("CARRIER")).label;
      } else {
         // Live mode only. new Handler() binds to the calling thread's Looper, so construction
         // must run on a Looper thread such as the main thread.
         this.setOnTouchListener(new SingleButtonTouchListener(this, context, context, tileWidth));
         (new Handler()).postDelayed(
            new StatusIconUpdater(this, 29), 350L
         );
      }
   }

   @Override
   public final void setTypeface(Typeface selectedTypeface) {
      // The typeface reaches textPaint at the start of the next onDraw, not here.
      this.typeface = selectedTypeface;
      this.invalidate();
   }

   @Override
   public final void refresh() {
      // The strings are reloaded on every refresh, so a locale change shows without recreating the
      // view.
      this.enabledText = this.context.getResources().getString(R.string.enabled);
      this.disabledText = this.context.getResources().getString(R.string.disabled);
      // Each state is queried from LauncherUtils and mapped to the enabled or disabled text. The
      // icon is tinted through its tileColors index, and the label is cut to centerX/3 pixels (100
      // for a 600-wide tile) with a trailing ellipsis so it fits under its tile.
      boolean enabled = LauncherUtils.isWifiEnabled(this.context);
      Drawable icon;
      if (enabled) {
         this.wifiLabel = this.enabledText;
         icon = this.wifiIcon;
         this.applyIconTint(0, icon, true);
      } else {
         this.wifiLabel = this.disabledText;
         icon = this.wifiIcon;
         this.applyIconTint(0, icon, false);
      }

      this.wifiLabel = (String)TextUtils.ellipsize(
         this.wifiLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      enabled = LauncherUtils.isBluetoothEnabled();
      if (enabled) {
         this.bluetoothLabel = this.enabledText;
         icon = this.bluetoothIcon;
         this.applyIconTint(1, icon, true);
      } else {
         this.bluetoothLabel = this.disabledText;
         icon = this.bluetoothIcon;
         this.applyIconTint(1, icon, false);
      }

      this.bluetoothLabel = (String)TextUtils.ellipsize(
         this.bluetoothLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      enabled = LauncherUtils.isAirplaneModeOn(this.context);
      if (enabled) {
         this.airplaneLabel = this.enabledText;
         icon = this.airplaneIcon;
         this.applyIconTint(3, icon, true);
      } else {
         this.airplaneLabel = this.disabledText;
         icon = this.airplaneIcon;
         this.applyIconTint(3, icon, false);
      }

      this.airplaneLabel = (String)TextUtils.ellipsize(
         this.airplaneLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      enabled = LauncherUtils.isMobileDataEnabled(this.context);
      if (enabled) {
         this.dataLabel = this.enabledText;
         icon = this.dataIcon;
         this.applyIconTint(2, icon, true);
      } else {
         this.dataLabel = this.disabledText;
         icon = this.dataIcon;
         this.applyIconTint(2, icon, false);
      }

      this.dataLabel = (String)TextUtils.ellipsize(
         this.dataLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      // A single invalidate after all four updates gives one repaint.
      this.invalidate();
   }

   @Override
   public final void setAirplaneEnabled(boolean enabled) {
      // The tint follows a fresh airplane-mode query, while the label follows the argument.
      boolean airplaneOn = LauncherUtils.isAirplaneModeOn(this.context);
      this.applyIconTint(3, this.airplaneIcon, airplaneOn);
      if (enabled) {
         this.airplaneLabel = this.enabledText;
      } else {
         this.airplaneLabel = this.disabledText;
      }

      this.airplaneLabel = (String)TextUtils.ellipsize(
         this.airplaneLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      this.invalidate();
   }

   @Override
   public final void setDataEnabled(boolean enabled) {
      // As with airplane mode, the tint comes from a fresh mobile-data query and the label from
      // the argument.
      boolean dataOn = LauncherUtils.isMobileDataEnabled(this.context);
      this.applyIconTint(2, this.dataIcon, dataOn);
      if (enabled) {
         this.dataLabel = this.enabledText;
      } else {
         this.dataLabel = this.disabledText;
      }

      this.dataLabel = (String)TextUtils.ellipsize(
         this.dataLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      this.invalidate();
   }

   @Override
   public final void setWifiEnabled(boolean enabled) {
      // Unlike the other setters, wifi uses the argument for both the tint and the label.
      this.applyIconTint(0, this.wifiIcon, enabled);
      if (enabled) {
         this.wifiLabel = this.enabledText;
      } else {
         this.wifiLabel = this.disabledText;
      }

      this.wifiLabel = (String)TextUtils.ellipsize(
         this.wifiLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      this.invalidate();
   }

   @Override
   public final void setBluetoothEnabled(boolean enabled) {
      // The bluetooth query takes no context; its result drives the tint, and the argument drives
      // the label.
      boolean bluetoothOn = LauncherUtils.isBluetoothEnabled();
      this.applyIconTint(1, this.bluetoothIcon, bluetoothOn);
      if (enabled) {
         this.bluetoothLabel = this.enabledText;
      } else {
         this.bluetoothLabel = this.disabledText;
      }

      this.bluetoothLabel = (String)TextUtils.ellipsize(
         this.bluetoothLabel, this.textPaint, (float)this.centerX / 3.0F, TextUtils.TruncateAt.END
      );
      this.invalidate();
   }

   /**
    * Enabled icons get their tile's colour through SRC_ATOP, which recolours the icon's visible
    * pixels and keeps its transparency. Disabled icons get white (-1), and a null drawable is
    * ignored.
    */
   public final void applyIconTint(int index, Drawable drawable, boolean enabled) {
      if (drawable != null) {
         if (enabled) {
            drawable.setColorFilter(
               LayoutHelpers.appendParseColor(new StringBuilder().append("#"), this.tileColors[index]), PorterDuff.Mode.SRC_ATOP
            );
         } else {
            drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
         }
      }
   }

   /**
    * Draws one tile on the shared paint: a tile-coloured rectangle from 2·iconRadius above the
    * centre down to the view's bottom, then a black disc of radius iconRadius + strokeWidth, a
    * white line from the rectangle's top up to y = 0, and the icon in a 2·iconRadius square. For
    * centre (60, 140) and radius 23 this gives a rectangle spanning x 14–106 and y 94–300, a disc
    * of radius 33 and an icon spanning x 37–83.
    */
   public final void drawTile(Canvas canvas, int centerX, int centerY, int iconRadius, Drawable icon, int tileIndex) {
      Paint p = this.paint;
      // The style must be reset to FILL because the previous drawTile call left the shared paint
      // on STROKE.
      p.setStyle(Paint.Style.FILL);
      LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), this.tileColors[tileIndex], p);
      Path tilePath = this.path;
      tilePath.reset();
      tilePath.moveTo((float)(centerX - 2 * iconRadius), (float)(centerY - 2 * iconRadius));
      tilePath.lineTo((float)(centerX + 2 * iconRadius), (float)(centerY - 2 * iconRadius));
      tilePath.lineTo((float)(centerX + 2 * iconRadius), (float)this.tileHeight);
      tilePath.lineTo((float)(centerX - 2 * iconRadius), (float)this.tileHeight);
      tilePath.close();
      canvas.drawPath(tilePath, p);
      p.setStyle(Paint.Style.FILL);
      p.setColor(-16777216);
      // strokeWidth/4 (2.5 for a stroke of 10) only affects the white line, since the disc is
      // filled.
      p.setStrokeWidth((float)this.strokeWidth / 4.0F);
      canvas.drawCircle((float)centerX, (float)centerY, (float)(iconRadius + this.strokeWidth), p);
      p.setStyle(Paint.Style.STROKE);
      p.setColor(-1);
      canvas.drawLine((float)centerX, (float)(centerY - 2 * iconRadius), (float)centerX, 0.0F, p);
      if (icon != null) {
         icon.setBounds(centerX - iconRadius, centerY - iconRadius, centerX + iconRadius, centerY + iconRadius);
         icon.draw(canvas);
      }
   }

   /**
    * Tile centres for width 600 are margin 60, width/4 + spacing 180, centerX 300, 3·width/4 −
    * spacing 420 and width − margin 540, evenly 120 apart. Each label is centred under its tile at
    * textBaseline.
    */
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Paint tp = this.textPaint;
      tp.setTypeface(this.typeface);
      this.drawTile(canvas, this.margin, this.iconY, this.iconRadius, this.wifiIcon, 0);
      canvas.drawText(this.wifiLabel, (float)this.margin, this.textBaseline, tp);
      int width = this.tileWidth;
      int spacing = this.iconSpacing;
      this.drawTile(canvas, (width >> 2) + spacing, this.iconY, this.iconRadius, this.bluetoothIcon, 1);
      canvas.drawText(this.bluetoothLabel, (float)((width >> 2) + spacing), this.textBaseline, tp);
      this.drawTile(canvas, this.centerX, this.iconY, this.iconRadius, this.dataIcon, 2);
      canvas.drawText(this.dataLabel, (float)this.centerX, this.textBaseline, tp);
      this.drawTile(canvas, (width * 3 >> 2) - spacing, this.iconY, this.iconRadius, this.airplaneIcon, 3);
      canvas.drawText(this.airplaneLabel, (float)((width * 3 >> 2) - spacing), this.textBaseline, tp);
      this.drawTile(canvas, width - this.margin, this.iconY, this.iconRadius, this.carrierIcon, 4);
      canvas.drawText(this.carrierLabel, (float)(width - this.margin), this.textBaseline, tp);
   }
}
