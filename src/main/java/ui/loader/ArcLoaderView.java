/*
 * Draws four open stroked arcs on one circle centred in the view, with the radius and line width
 * scaled from the measured width. The paint, arcPath and bounds fields are used without null
 * checks, so they must be assigned before the first draw.
 */
package ui.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

public final class ArcLoaderView extends RelativeLayout {

  public Paint paint;
  public Path arcPath;
  public RectF bounds;

  public String color;

  public ArcLoaderView(Context context) {

    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();
    int strokeWidth = width / 60;
    int centerX = width / 2;

    // A view with zero width or height draws nothing.
    if (width == 0 || height == 0) {
      return;
    }
    int centerY = height / 2;
    int radius = width / 8;

    paint.setDither(true);

    paint.setStrokeWidth(strokeWidth / 3);
    LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), color, paint);
    arcPath.reset();
    // For width 600, strokeWidth is 10 and this radius is 300 - 120 = 180, so bounds form a 360 px
    // square around the center. The line width is 10 / 3 = 3 px after integer division.
    int largeRadius = width/2-strokeWidth*12;
    bounds.set(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius);

    // Angles run clockwise from three o'clock, so the arcs cover 30–80, 250–290, 120–180 and
    // 310–350 degrees. With useCenter false, each arc stays an open stroke.
    canvas.drawArc(bounds, 30, 50, false, paint);
    canvas.drawArc(bounds, 250, 40, false, paint);
    canvas.drawArc(bounds, 120, 60, false, paint);
    canvas.drawArc(bounds, 310, 40, false, paint);
  }
}
