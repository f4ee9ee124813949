/*
 * Draws four open stroked arcs on a circle centred in the view, sized from the width and height
 * fields instead of the measured size. Those fields, plus paint, arcPath and bounds, must be set
 * before drawing, and a zero width or height draws nothing.
 */
package ui.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

public final class ArcRingView extends RelativeLayout {

  public Paint paint;
  public Path arcPath;
  public RectF bounds;
  public int width;
  public int height;
  public String color;

  public ArcRingView(Context context) {

    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int strokeWidth = width / 60;
    int r = width / 2;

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
    // For width 600, strokeWidth is 10 and the radius is 300 - 80 = 220, with a 3 px line.
    int largeRadius = (width/2)-strokeWidth*8;
    bounds.set(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius);

    canvas.drawArc(bounds, 30, 50, false, paint);
    canvas.drawArc(bounds, 270, 40, false, paint);
    canvas.drawArc(bounds, 100, 60, false, paint);
    // Starting at 330 and sweeping 40 degrees wraps past zero and ends at 10 degrees.
    canvas.drawArc(bounds, 330, 40, false, paint);
  }
}
