/*
 * Draws four open stroked arcs on a circle that nearly fills the width, read from the width and
 * height fields, and a zero in either draws nothing. paint, arcPath and bounds must be set before
 * drawing.
 */
package ui.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

public final class RingLoaderView extends RelativeLayout {

  public Paint paint;
  public Path arcPath;
  public RectF bounds;
  public int width;
  public int height;
  public String color;

  public RingLoaderView(Context context) {

    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int strokeWidth = width / 60;
    // For width 600, strokeWidth is 10 and r is 290, one stroke in from the edge. The line itself
    // is 10 / 3 = 3 px.
    int r = width / 2 - strokeWidth;
    if (width == 0 || height == 0) {
      return;
    }

    int centerX = width / 2;
    int centerY = height / 2;
    int radius = width / 8;

    paint.setDither(true);

    paint.setStrokeWidth(strokeWidth / 3);
    LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), color, paint);
    arcPath.reset();
    bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);

    // The arcs cover 40–80, 240–270, 150–210 and 320–340 degrees, measured clockwise from three
    // o'clock.
    canvas.drawArc(bounds, 40, 40, false, paint);
    canvas.drawArc(bounds, 240, 30, false, paint);
    canvas.drawArc(bounds, 150, 60, false, paint);
    canvas.drawArc(bounds, 320, 20, false, paint);
  }
}
