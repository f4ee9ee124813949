/*
 * Draws a network status tile: a gradient-filled disc with a dark ring, three connector lines, a
 * title along a path, and three status rows for Bluetooth, Wi-Fi and flight mode, with an optional
 * carrier icon over the disc. The constructor derives every measure from the given width and
 * height. On the home screen it fills the row texts once from the launcher label cache and the
 * current radio states; elsewhere it schedules a StatusIconUpdater 350 ms later and attaches a
 * touch handler. Each NetworkStatusCallbacks setter rebuilds one row as a resource label, " : "
 * and an ellipsized on/off word, then invalidates so onDraw repaints from those fields.
 */
package app.tiles;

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

import app.theme.IconLabel;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.battery.TouchHandler;
import app.memory.widget.StatusIconUpdater;
import app.future.LayoutHelpers;

public final class NetworkStatusView3 extends RelativeLayout implements NetworkStatusCallbacks {
   /**
    * Row texts read by onDraw; each holds a full "label : state" string once the constructor or a
    * setter has built it, and is empty before that.
    */
   public String wifiText = "";
   public String bluetoothText = "";
   public String flightModeText = "";
   /**
    * Localised on/off words; the constructor loads them only in its home-screen branch.
    */
   public String onText = "";
   public String offText = "";
   public Typeface typeface;
   public float spacing;
   public float inset;
   /**
    * Scratch path reused for every text baseline in onDraw and reset before each one.
    */
   public final Path path;
   public final TextPaint textPaint;
   public final Paint strokePaint;
   /**
    * Half the view width, truncated; the constructor ellipsizes state words to this width and the
    * setters to a third of it.
    */
   public final int halfWidth;
   /**
    * Vertical gradient along the view's centre line with stops at 40%, 60% and 90% of the height,
    * clamped beyond them; shared by the disc fill and the connector lines.
    */
   public final LinearGradient gradient;
   public final Context context;
   public Drawable carrierIcon;
   /**
    * width/60 truncated, e.g. 10 for a 600 px view; the stroke width used for the disc fill and
    * the connector lines.
    */
   public final int padding;
   public final CornerPathEffect cornerEffect;
   /**
    * width/45 truncated, e.g. 13 for 600 px; also the corner radius of cornerEffect.
    */
   public final int strokeWidth;
   /**
    * Measures the state words for ellipsizing; only its default text size applies, since no size
    * is ever set on it.
    */
   public final TextPaint measurePaint;
   public final int height;
   public final String colorHex;
   public final int width;
   public boolean compact;
   public boolean tinted;

   /**
    * Width and height arrive as float pixels and are truncated to ints here; the derived sizes
    * below are computed from the float values.
    */
   public NetworkStatusView3(Context context, float width, float height, String colorHex, Typeface typeface, boolean homeScreen) {
      super(context);
      this.context = context;
      this.width = (int)width;
      this.height = (int)height;
      this.colorHex = colorHex;
      this.typeface = typeface;
      this.strokeWidth = (int)(width / 45.0F);
      this.padding = (int)(width / 60.0F);
      this.halfWidth = (int)(width / 2.0F);
      this.strokePaint = new Paint(1);
      this.gradient = new LinearGradient(
         width / 2.0F,
         0.0F,
         width / 2.0F,
         height,
         new int[]{Color.parseColor("#07698c"), Color.parseColor("#5bc9f0"), Color.parseColor("#c5e1eb")},
         new float[]{0.4F, 0.6F, 0.9F},
         Shader.TileMode.CLAMP
      );
      this.cornerEffect = new CornerPathEffect((float)this.strokeWidth);
      this.path = new Path();
      this.measurePaint = new TextPaint(1);
      this.textPaint = new TextPaint(1);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setColor(-1);
      this.textPaint.setStyle(Paint.Style.FILL);
      if (homeScreen) {
         // The cached labels read here are overwritten below by the on/off words, so only
         // carrierIcon is kept from the cache.
         this.wifiText = ((IconLabel)LauncherState.labelCache.get("WIFI")).label;
         this.flightModeText = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).label;
         this.bluetoothText = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).label;
         this.carrierIcon = ((IconLabel)LauncherState.labelCache.get("CARRIER")).icon;
         this.onText = context.getResources().getString(R.string.on);
         this.offText = context.getResources().getString(R.string.off);
         if (LauncherUtils.isWifiEnabled(context)) {
            this.wifiText = this.onText;
         } else {
            this.wifiText = this.offText;
         }

         StringBuilder wifiBuilder = new StringBuilder();
         LayoutHelpers.appendResourceString(context, R.string.wifi, wifiBuilder, " : ");
         // Only the state word is ellipsized, to halfWidth (300 px for a 600 px view), and then
         // appended after the label and separator.
         this.wifiText = wifiBuilder.append((String)TextUtils.ellipsize(this.wifiText, this.measurePaint, (float)this.halfWidth, TextUtils.TruncateAt.END)).toString();
         if (LauncherUtils.isBluetoothEnabled()) {
            this.bluetoothText = this.onText;
         } else {
            this.bluetoothText = this.offText;
         }

         StringBuilder bluetoothBuilder = new StringBuilder();
         LayoutHelpers.appendResourceString(context, R.string.bluetooth, bluetoothBuilder, " : ");
         this.bluetoothText = bluetoothBuilder.append((String)TextUtils.ellipsize(this.bluetoothText, this.measurePaint, (float)this.halfWidth, TextUtils.TruncateAt.END)).toString();
         if (LauncherUtils.isAirplaneModeOn(context)) {
            this.flightModeText = this.onText;
         } else {
            this.flightModeText = this.offText;
         }

         StringBuilder flightModeBuilder = new StringBuilder();
         LayoutHelpers.appendResourceString(context, R.string.flightMode, flightModeBuilder, " : ");
         this.flightModeText = flightModeBuilder.append((String)TextUtils.ellipsize(this.flightModeText, this.measurePaint, (float)this.halfWidth, TextUtils.TruncateAt.END)).toString();
      } else {
         // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
         // that has one; the updater runs 350 ms later.
         Handler handler = new Handler();

         StatusIconUpdater updater = new StatusIconUpdater(this, 11);
         handler.postDelayed(updater, 350L);
      }

      if (!homeScreen) {
         // Touch input is handled only off the home screen.
         this.setOnTouchListener(new TouchHandler(this, context, width, height, context, 27));
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void refresh() {
      // Schedules another StatusIconUpdater pass 350 ms later and repaints now with the current
      // texts.
      Handler handler = new Handler();

      StatusIconUpdater updater = new StatusIconUpdater(this, 11);
      handler.postDelayed(updater, 350L);
      this.invalidate();
   }

   @Override
   public final void setAirplaneEnabled(boolean enabled) {
      if (enabled) {
         this.flightModeText = this.onText;
      } else {
         this.flightModeText = this.offText;
      }

      StringBuilder builder = new StringBuilder();
      LayoutHelpers.appendResourceString(this.context, R.string.flightMode, builder, " : ");
      String text = this.flightModeText;
      TextPaint paint = this.measurePaint;
      // Setters cap the state word at a third of halfWidth, e.g. 100 px for a 600 px view.
      float maxWidth = (float)this.halfWidth / 3.0F;
      this.flightModeText = builder.append((String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END)).toString();
      this.invalidate();
   }

   @Override
   public final void setDataEnabled(boolean enabled) {
   }

   @Override
   public final void setWifiEnabled(boolean enabled) {
      if (enabled) {
         this.wifiText = this.onText;
      } else {
         this.wifiText = this.offText;
      }

      StringBuilder builder = new StringBuilder();
      LayoutHelpers.appendResourceString(this.context, R.string.wifi, builder, " : ");
      String text = this.wifiText;
      TextPaint paint = this.measurePaint;
      float maxWidth = (float)this.halfWidth / 3.0F;
      this.wifiText = builder.append((String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END)).toString();
      this.invalidate();
   }

   @Override
   public final void setBluetoothEnabled(boolean enabled) {
      if (enabled) {
         this.bluetoothText = this.onText;
      } else {
         this.bluetoothText = this.offText;
      }

      StringBuilder builder = new StringBuilder();
      LayoutHelpers.appendResourceString(this.context, R.string.bluetooth, builder, " : ");
      String text = this.bluetoothText;
      TextPaint paint = this.measurePaint;
      float maxWidth = (float)this.halfWidth / 3.0F;
      this.bluetoothText = builder.append((String)TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END)).toString();
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.textPaint.setTextSize((float)this.width / 8.0F);
      this.textPaint.setTypeface(this.typeface);
      this.strokePaint.setDither(true);
      this.strokePaint.setStrokeWidth((float)this.padding);
      this.strokePaint.setShader(this.gradient);
      this.strokePaint.setStyle(Paint.Style.FILL);
      // Disc geometry, e.g. for 600x300: centre (120,150), radius 120, which is 40% of the height.
      float centerX = (float)(this.width * 20) / 100.0F;
      float y = (float)this.height / 2.0F;
      float radius = (float)(this.height * 40) / 100.0F;
      // First pass fills the disc with the gradient shader.
      canvas.drawCircle(centerX, y, radius, this.strokePaint);
      // Switches the paint to STROKE and starts the "#" colour string
      StringBuilder colorBuilder = LayoutHelpers.styleAndBuilder(this.strokePaint, Paint.Style.STROKE, "#");
      this.strokePaint.setColor(Color.parseColor(colorBuilder.append(this.colorHex).toString()));
      this.strokePaint.setStrokeWidth((float)this.padding / 4.0F);
      this.strokePaint.setStrokeWidth(this.strokeWidth >> 1);
      this.strokePaint.setStyle(Paint.Style.FILL);
      this.strokePaint.setColor(Color.parseColor("#535757"));
      this.strokePaint.setPathEffect(this.cornerEffect);
      // The ring is stroked at strokeWidth>>1, e.g. 13>>1 = 6 px, with rounded corners from
      // cornerEffect.
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(Color.parseColor("#2a2b2b"));
      canvas.drawCircle(centerX, y, radius, this.strokePaint);
      // The paint returns to a filled gradient of padding width for the three connector lines.
      this.strokePaint.setColor(Color.parseColor("#" + this.colorHex));
      this.strokePaint.setDither(true);
      this.strokePaint.setStrokeWidth((float)this.padding);
      this.strokePaint.setShader(this.gradient);
      this.strokePaint.setStyle(Paint.Style.FILL);
      // Connector lines run from the disc centre x to 48% of the width at 25%, 50% and 75% of the
      // height, e.g. from x=120 to 288 at y=75, 150 and 225.
      y = (float)(this.height * 25) / 100.0F;
      float lineEndX = (float)(this.width * 48) / 100.0F;
      canvas.drawLine(centerX, y, lineEndX, y, this.strokePaint);
      y = (float)(this.height * 50) / 100.0F;
      canvas.drawLine(centerX, y, lineEndX, y, this.strokePaint);
      y = (float)(this.height * 75) / 100.0F;
      canvas.drawLine(centerX, y, lineEndX, y, this.strokePaint);
      this.textPaint.setTextSize((float)this.width / 10.0F);
      // The title size ends up as height/10, e.g. 30 px.
      this.textPaint.setTextSize((float)this.height / 10.0F);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setColor(-1);
      this.path.reset();
      // Each baseline sits height/20 below its quarter mark, e.g. 15+75 = 90 for the title and the
      // Bluetooth row.
      y = (float)this.height / 20.0F + (float)this.height / 4.0F;
      this.path.moveTo(0.0F, y);
      this.path.lineTo((float)(this.width * 2) / 5.0F, y);
      String title = this.context.getResources().getString(R.string.network_info);
      Path titlePath = this.path;
      float titleOffset = (float)(this.height * 5) / 100.0F;
      TextPaint titlePaint = this.textPaint;
      // The title is centred on the segment from 0 to two fifths of the width and lowered by 5% of
      // the height, e.g. centred at x=120, y=105.
      canvas.drawTextOnPath(title, titlePath, 0.0F, titleOffset, titlePaint);
      // Status rows use width/30 text, left-aligned, and start at mid width.
      this.textPaint.setTextSize((float)this.width / 30.0F);
      this.textPaint.setTextAlign(Paint.Align.LEFT);
      this.textPaint.setColor(-1);
      this.path.reset();
      this.path.moveTo((float)this.width / 2.0F, y);
      this.path.lineTo((float)this.width, y);
      // Rows run top-down as Bluetooth, Wi-Fi and flight mode, each on a path from mid width to
      // the right edge.
      canvas.drawTextOnPath(this.bluetoothText, this.path, 0.0F, 0.0F, this.textPaint);
      this.path.reset();
      // Wi-Fi baseline, e.g. 15+150 = 165.
      y = (float)this.height / 20.0F + (float)this.height / 2.0F;
      this.path.moveTo((float)this.width / 2.0F, y);
      this.path.lineTo((float)this.width, y);
      canvas.drawTextOnPath(this.wifiText, this.path, 0.0F, 0.0F, this.textPaint);
      this.path.reset();
      // Flight-mode baseline, e.g. 15+225 = 240.
      y = (float)this.height / 20.0F + (float)(this.height * 3) / 4.0F;
      this.path.moveTo((float)this.width / 2.0F, y);
      this.path.lineTo((float)this.width, y);
      canvas.drawTextOnPath(this.flightModeText, this.path, 0.0F, 0.0F, this.textPaint);
      this.textPaint.setTextSize((float)this.width / 30.0F);
      int iconX = this.width / 5;
      int iconY = this.height * 3 / 5;
      int iconHalfSize = this.height / 4;
      Drawable icon = this.carrierIcon;
      // The carrier icon is a square of side height/2 centred at (width/5, 3/5 of height), e.g.
      // bounds 45,105 to 195,255; it is skipped when null.
      if (icon != null) {
         icon.setBounds(iconX - iconHalfSize, iconY - iconHalfSize, iconX + iconHalfSize, iconY + iconHalfSize);
         this.carrierIcon.draw(canvas);
      }
   }
}
