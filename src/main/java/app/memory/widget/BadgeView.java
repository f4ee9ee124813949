/*
 * Draws a horizontal memory badge. On the left is a disc in the widget colour. A coloured band
 * runs from the disc's centre to the right edge, with a narrower white band inside it. A white
 * inner disc holds the percent value, and the memory label sits to the right of the disc. The
 * constructor derives all geometry from the given width and height. In theme preview it fixes a
 * sweep of 63 and builds a triangle into the shared arcPath; otherwise it posts a delayed
 * ViewUpdater and attaches a TouchHandler. onDraw reuses arcPath for every shape and text
 * baseline, while refreshLabels and scheduleRedraw each post another ViewUpdater.
 */
package app.memory.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;
import app.widget3.ViewUpdater;

import java.util.HashMap;

public final class BadgeView extends RelativeLayout implements InfographicItem {
  public final Context context;
  /**
   * One fortieth of the width; the strokes, insets and radii here are multiples of it, e.g. width
   * 400 gives 10.
   */
  public final float strokeUnit;
  public final float viewHeight;
  public final float viewWidth;
  public Typeface typeface;
  public boolean enabled;
  public long lastFrame;
  /**
   * Holds the colorHex argument without its '#'; Color.parseColor in onDraw throws
   * IllegalArgumentException unless it is 6 or 8 hex digits.
   */
  public final String title;
  public final Paint strokePaint;
  /**
   * Scratch path shared by buildPath and every shape and text baseline in onDraw.
   */
  public final Path arcPath;
  public final TextPaint textPaint;
  /**
   * Drawn followed by a percent sign; 0 until assigned.
   */
  public int percent;
  public final float centerX;
  public final float centerY;
  public final float innerRadius;
  public final int duration;
  public float progress;
  public boolean animating;
  public long startTime;
  public String label;
  /**
   * Angle handed to buildPath; the preview replaces it with 63.
   */
  public float sweepAngle = 340;
  public ValueAnimator animator;
  public float margin;
  public float padding;
  public double angleRad;
  public float arrowOffset;
  public float baseX;
  public float tipX;
  public float secondTipX;
  public float knobX;
  public float knobY;

  /** Badge-style indicator that displays a memory percentage. */
  public BadgeView(Context context, float width, float height, String colorHex,
      Typeface typeface, boolean isThemePreview) {
    super(context);
    this.context = context;
    this.viewWidth = width;
    this.viewHeight = height;
    this.title = colorHex;
    this.typeface = typeface;
    strokeUnit = width / 40;
    centerX = width / 2.0f;
    centerY = height / 2.0f;
    // Half the width less five units, i.e. three eighths of the width: width 400 gives 200 - 50 =
    // 150.
    innerRadius = (centerX - 5 * strokeUnit);
    duration = 1000;
    angleRad = 0;
    tipX = 0;
    arrowOffset = 0;
    secondTipX = 0;
    baseX = 0;
    knobX = 0;
    knobY = 0;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit * 7);
    arcPath = new Path();
    RectF arcBounds = new RectF();
    arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius,
        centerY + innerRadius);
    float lineY = height * 3 / 4f;
    Path topLine = new Path();
    topLine.moveTo(0, lineY);
    topLine.lineTo(width, lineY);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(Color.BLACK);
    label = context.getResources().getString(R.string.memory);
    textPaint.setStyle(Paint.Style.FILL);
    // A preview shows a fixed pointer and the cached label instead of waiting for live updates.
    if (isThemePreview) {
      sweepAngle = 63;
      label = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
      buildPath(sweepAngle);
    } else {
      scheduleUpdater();
    }
    // Only live views get touch handling, so a preview ignores touches.
    if (!isThemePreview) {
      TouchHandler touchController = new TouchHandler(this,
          context, width, height, context, 12);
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
    label = context.getResources().getString(R.string.memory);
    // Cuts the label to 40% of the width with a trailing ellipsis, measured with textPaint at the
    // size the last onDraw left (width/10), or its default size before any draw.
    label = (String) TextUtils.ellipsize(label, textPaint, viewWidth * 4f / 10f,
        TextUtils.TruncateAt.END);
    scheduleUpdater();
    invalidate();
  }

  @Override
  public final void scheduleRedraw() {
    scheduleUpdater();
  }

  // Triangle pointer for the given angle.
  public final void buildPath(float sweep) {
    arcPath.reset();
    // With sweep 63 the start angle is -207° and the end -117°. The first corner lies at start -
    // 90 = -297°, two units from the centre. The second lies at the end angle, also two units out,
    // and the third at the start angle, innerRadius out.
    float startDeg = -270 + sweep;
    float endDeg = startDeg + 90;
    // angleRad is overwritten for each corner and ends holding the start angle.
    angleRad = (Math.PI * (startDeg - 90)) / 180.0;
    tipX = (float) LayoutHelpers.cosPoint(angleRad, strokeUnit * 2, centerX);
    float tipY = (float) LayoutHelpers.sinPoint(angleRad, strokeUnit * 2, centerY);
    arcPath.moveTo(tipX, tipY);
    angleRad = (Math.PI * endDeg) / 180.0;
    secondTipX = (float) LayoutHelpers.cosPoint(angleRad, strokeUnit * 2, centerX);
    float secondTipY = (float) LayoutHelpers.sinPoint(angleRad, strokeUnit * 2, centerY);
    arcPath.lineTo(secondTipX, secondTipY);
    angleRad = (Math.PI * startDeg) / 180.0;
    baseX = (float) LayoutHelpers.cosPoint(angleRad, innerRadius, centerX);
    float baseY = (float) LayoutHelpers.sinPoint(angleRad, innerRadius, centerY);
    // The contour is left open; a filled draw closes it implicitly.
    arcPath.lineTo(baseX, baseY);

  }

  public final void scheduleUpdater() {
    HashMap stateMap = LauncherState.stateMap;
    // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
    // one; each call posts a separate ViewUpdater 350 ms later.
    new Handler().postDelayed(new ViewUpdater(this, 15), 350);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    textPaint.setTypeface(typeface);
    textPaint.setTextSize(viewWidth / 8.0f);

    // Switches to a thin fill, replacing the 7-unit stroke set in the constructor.
    strokePaint.setStrokeWidth(strokeUnit);
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setColor(Color.parseColor("#" + title));
    // Centring the disc h/2 from the left makes it reach the left, top and bottom edges less one
    // unit.
    knobX = viewHeight / 2.0f;
    knobY = viewHeight / 2.0f;
    canvas.drawCircle(knobX, knobY, viewHeight / 2.0f - strokeUnit, strokePaint);
    // The outer band's half-height is 0.3 h: h = 100 gives y 20..80, from the disc centre to the
    // right edge.
    arrowOffset = (float) viewHeight / 4.0f + viewHeight / 20.0f;
    // arcPath is not reset first, so any contour already in it, such as the triangle from
    // buildPath, is filled in the widget colour along with this band.
    arcPath.moveTo(knobX, viewHeight / 2.0f - arrowOffset);
    arcPath.lineTo(viewWidth, viewHeight / 2.0f - arrowOffset);
    arcPath.lineTo(viewWidth, viewHeight / 2.0f + arrowOffset);
    arcPath.lineTo(knobX, viewHeight / 2.0f + arrowOffset);
    arcPath.lineTo(knobX, viewHeight / 2.0f - arrowOffset);
    canvas.drawPath(arcPath, strokePaint);
    strokePaint.setColor(Color.parseColor("#ffffff"));
    arcPath.reset();
    // The white band's half-height of 0.24 h (26..74 for h = 100) leaves a coloured border of 0.06
    // h above and below.
    arrowOffset = (float) viewHeight / 5.0f + viewHeight / 25.0f;
    arcPath.moveTo(knobX, viewHeight / 2.0f - arrowOffset);
    arcPath.lineTo(viewWidth, viewHeight / 2.0f - arrowOffset);
    arcPath.lineTo(viewWidth, viewHeight / 2.0f + arrowOffset);
    arcPath.lineTo(knobX, viewHeight / 2.0f + arrowOffset);
    arcPath.lineTo(knobX, viewHeight / 2.0f - arrowOffset);
    canvas.drawPath(arcPath, strokePaint);
    strokePaint.setColor(Color.parseColor("#ffffff"));
    // The white disc is two units smaller than the coloured one, leaving a coloured rim.
    canvas.drawCircle(knobX, knobY, viewHeight / 2.0f - strokeUnit * 3, strokePaint);
    textPaint.setTextSize(viewWidth / 10.0f);
    arrowOffset = (float) viewHeight / 10.0f;
    arcPath.reset();
    // Both texts share a baseline h/10 below the middle. With centre alignment, the percent is
    // centred across the disc (x 0..h) and the label across the remaining width.
    arcPath.moveTo(0, viewHeight / 2.0f + arrowOffset);
    arcPath.lineTo(knobX * 2, viewHeight / 2.0f + arrowOffset);
    canvas.drawTextOnPath(percent + "%", arcPath, 0, 0, textPaint);
    textPaint.setTextSize(viewWidth / 10.0f);
    arcPath.reset();
    arcPath.moveTo(knobX * 2, viewHeight / 2.0f + arrowOffset);
    arcPath.lineTo(viewWidth, viewHeight / 2.0f + arrowOffset);
    canvas.drawTextOnPath(label, arcPath, 0, 0, textPaint);
  }

}
