/*
 * Draws a round memory gauge. It shows a shape from gaugePath and a centre circle with the percent
 * text. Around these are two open 220° arcs, a translucent arc in the widget colour whose sweep is
 * percentValue degrees, and tick marks at the arc ends. The free label curves under the dial and
 * the memory label runs along the bottom. The constructor sizes everything from the width and
 * height, loads both labels, and either fills in preview values or posts a ViewUpdater after 350
 * ms; live views also get an AppEntry touch listener. scheduleRedraw posts the same updater again,
 * and onDraw reads percentValue and percentText as they stand at draw time.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.AppEntry;
import app.gesture.LauncherState;
import app.shapes.AdListener;
import app.future.LayoutHelpers;
import app.widget3.ViewUpdater;

import java.util.HashMap;

public final class GaugeView extends RelativeLayout implements InfographicItem {
  public final Context context;
  public Typeface typeface;
  public boolean enabled;
  /**
   * Used directly as the sweep in degrees of the coloured arc, not as a percentage; 0 until set.
   */
  public int percentValue;
  public String percentText = "";
  public Paint strokePaint;
  public TextPaint textPaint;
  public TextPaint ringPaint;
  public Path arcPath;
  public RectF arcBounds;
  /**
   * Integer geometry, so divisions truncate: width 300 gives strokeUnit 10 and radius 100, while
   * width 299 gives 9 and 99.
   */
  public int width;
  public int height;
  public int centerX;
  public int centerY;
  public int radius;
  public int strokeUnit;
  public float margin;
  public float padding;
  public String memoryLabel = "";
  public String freeLabel = "";
  public long lastUpdate;
  public double angle;
  public float lineAX;
  public float lineAY;
  public float lineBX;
  public float lineBY;
  public float lineCX;
  public float lineCY;
  public float lineDX;
  public float lineDY;
  public long lastSample;
  public boolean showPercent;
  public float downX, downY;
  public float sweepRatio;
  public AdListener gaugePath;

  /** Gauge widget that displays a memory percentage. */
  public GaugeView(Context context, int width, int height,
                   String widgetColorHex, Typeface typeface, boolean isThemePreview) {
    super(context);
    this.context = context;
    this.typeface = typeface;
    // Every paint, path and bounds object that onDraw uses is created only inside this branch, so
    // a view built with both sizes zero has none of them.
    if (width != 0 || height != 0) {
      this.width = width;
      this.height = height;
      strokeUnit = width / 30;
      arcBounds = new RectF();
      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      arcPath = new Path();
      centerX = width / 2;
      // Placing the centre 2/5 of the way down leaves the lower part for the two labels.
      centerY = (2 * height) / 5;
      radius = width / 3;
      textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setTextAlign(Paint.Align.CENTER);
      float textPaintSize = (width / 20.0f);
      textPaint.setTextSize(textPaintSize);
      textPaint.setColor(Color.WHITE);
      ringPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      ringPaint.setStyle(Paint.Style.STROKE);
      ringPaint.setTextAlign(Paint.Align.CENTER);
      ringPaint.setColor(Color.WHITE);
      // Color.parseColor reads "#80" plus a 6-digit colour as ARGB, giving the ring alpha 0x80 of
      // 0xFF.
      ringPaint.setColor(Color.parseColor("#80" + widgetColorHex));
      // The ring is as thick as the small text is tall, width/20: 15 for width 300.
      ringPaint.setStrokeWidth(textPaintSize);
      arcBounds = new RectF();
      int pr1 = radius * 3 / 5;
      int pr2 = radius / 9;
      int pr3 = radius / 2 + radius / 2 + radius / 22;
      int pr4 = (radius / 2 + radius / 2 + radius / 22 + radius / 6) / 2;
      int percent = radius * 92 / 100;
      gaugePath = new AdListener(16);

      memoryLabel = context.getResources().getString(R.string.memory);
      freeLabel = context.getResources().getString(R.string.free);
      String memory = context.getResources().getString(R.string.memory);

      // In preview, the arc sweeps a fixed 70° and the text is fixed; no updater is posted.
      if (isThemePreview) {
        percentValue = 70;
        percentText = "75%";
      } else {
        HashMap stateMap = LauncherState.stateMap;
        new Handler().postDelayed(new ViewUpdater(this, 14), 350);
      }

    }
    // Only live views get touch handling.
    if (!isThemePreview) {
      AppEntry touchController = new AppEntry(this,
          context, width, height, 12);
      setOnTouchListener(touchController);
    }
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void refreshLabels() {
    // Unlike scheduleRedraw, this only reloads the text; it neither shortens it nor posts an
    // updater.
    memoryLabel = context.getResources().getString(R.string.memory);
    freeLabel = context.getResources().getString(R.string.free);
    String memory = context.getResources().getString(R.string.memory);
    invalidate();
  }

  @Override
  public final void scheduleRedraw() {
    HashMap stateMap = LauncherState.stateMap;
    new Handler().postDelayed(new ViewUpdater(this, 14), 350);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    textPaint.setTypeface(typeface);
    ringPaint.setTypeface(typeface);

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit / 6f);
    strokePaint.setColor(Color.parseColor("#ffffff"));

    // For width 300 the shape is built around the centre with size 150 - 30 = 120 and parameter 6,
    // then drawn with the paint gaugePath returns for 15.
    gaugePath.build(centerX, centerY, width / 2f - strokeUnit * 3, 6);
    canvas.drawPath((Path) gaugePath.path, gaugePath.getPaint(strokeUnit * 3 / 2));
    // The centre circle has half the radius: 50 for radius 100.
    int pr1 = radius * 50 / 100;
    float rad1 = (float) (pr1 * 1);

    canvas.drawCircle(centerX, centerY, (int) (rad1), strokePaint);

    textPaint.setTextSize(width / 15.0f);
    canvas.drawText(percentText, centerX, centerY + (strokeUnit) / 2.0f, textPaint);

    int pr1c = radius * 3 / 5;
    float rad1c = (float) (pr1c * 1);
    arcBounds.set(centerX - rad1c, centerY - rad1c, centerX + rad1c, centerY + rad1c);
    // Android measures angles clockwise from 3 o'clock, so starting at 160° and sweeping 220° ends
    // at 380° (20°), leaving a 140° gap centred on the bottom.
    canvas.drawArc(arcBounds, 160, 220, false, strokePaint);

    // The second arc's radius is 60 + 16 = 76 for radius 100.
    int pr2c = radius * 3 / 5 + radius / 6;
    float rad2c = (float) (pr2c * 1);
    arcBounds.set(centerX - rad2c, centerY - rad2c, centerX + rad2c, centerY + rad2c);
    canvas.drawArc(arcBounds, 160, 220, false, strokePaint);

    // For radius 100 this is (16 + 4 + 50 + 50) / 2 + 10 = 70, centring the coloured ring between
    // the white arcs at 60 and 76.
    int pr3c = (radius / 6 + radius / 22 + radius / 2 + radius / 2) / 2 + strokeUnit;
    float rad3c = (float) (pr3c * 1);
    arcBounds.set(centerX - rad3c, centerY - rad3c, centerX + rad3c, centerY + rad3c);
    // The preview's 70 draws from 160° to 230°.
    canvas.drawArc(arcBounds, 160, (float) percentValue, false, ringPaint);

    // Tick lines at both ends of the 160..380 degree arcs.
    angle = 2.792526803190927;
    // Each tick runs from r/20 + r/2 to r/4 + r/2 out from the centre (55 to 75 for radius 100),
    // at angles given in radians.
    lineAX = (float) LayoutHelpers.cosPoint(2.792526803190927, radius / 20 + radius / 2, centerX);
    lineAY = (float) LayoutHelpers.sinPoint(angle, radius / 20 + radius / 2, centerY);
    lineBX = (float) LayoutHelpers.cosPoint(angle, radius / 4 + radius / 2, centerX);
    lineBY = (float) LayoutHelpers.sinPoint(angle, radius / 4 + radius / 2, centerY);
    angle = 6.632251157578453;
    lineCX = (float) LayoutHelpers.cosPoint(6.632251157578453, radius / 20 + radius / 2, centerX);
    lineCY = (float) LayoutHelpers.sinPoint(angle, radius / 20 + radius / 2, centerY);
    lineDX = (float) LayoutHelpers.cosPoint(angle, radius / 4 + radius / 2, centerX);
    lineDY = (float) LayoutHelpers.sinPoint(angle, radius / 4 + radius / 2, centerY);
    canvas.drawLine(lineAX, lineAY, lineBX, lineBY, strokePaint);
    canvas.drawLine(lineCX, lineCY, lineDX, lineDY, strokePaint);

    textPaint.setTextSize(width / 20.0f);
    // The radius is 60 + 11 + 10 = 81 for radius 100, and the bounds are lifted by three units.
    int pr4c = radius * 3 / 5 + radius / 9 + strokeUnit;
    float rad4c = (float) (pr4c * 1);
    arcBounds.set(centerX - rad4c, centerY - rad4c - strokeUnit * 3, centerX + rad4c, centerY + rad4c - strokeUnit * 3);
    arcPath.reset();
    // Sweeping -100° from 140° runs counter-clockwise through 90° to 40°, so the path crosses the
    // bottom left to right and the free label reads upright below the centre.
    arcPath.addArc(arcBounds, 140, -100);
    canvas.drawTextOnPath(freeLabel, arcPath, 0, strokeUnit * 2, textPaint);

    textPaint.setTextSize((float) (strokeUnit * 3));
    arcPath.reset();
    // The memory label is centred across the full width, with its baseline at 0.8 h plus one unit,
    // shifted a further two units down by the vertical offset.
    arcPath.moveTo(0, (float) (height * 8 / 10f + strokeUnit));
    arcPath.lineTo(width, (float) (height * 8 / 10f + strokeUnit));
    canvas.drawTextOnPath(memoryLabel, arcPath, 0, strokeUnit * 2, textPaint);
  }

}
