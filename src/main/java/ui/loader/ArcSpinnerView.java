/*
 * Draws four open stroked arcs on one circle centred in the view, sized from the width and height
 * fields. Unlike the other arc views, it has no zero-size guard. It keeps strokeWidth as a field
 * that is recomputed on every draw.
 */
package ui.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

public final class ArcSpinnerView extends RelativeLayout {

  public Paint paint;
  public Path arcPath;
  public RectF bounds;

  public int width;
  public int height;
  public int strokeWidth;

  public String color;

  public ArcSpinnerView(Context context) {

    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Any value assigned to strokeWidth from outside is overwritten here on each draw.
    strokeWidth = width / 60;
    int centerX = width / 2;
    int centerY = height / 2;

    paint.setDither(true);

    // Float division keeps the fraction. For width 600, strokeWidth is 10 and the line is 3.33 px
    // wide, and the radius below is 300 - 40 = 260.
    paint.setStrokeWidth(strokeWidth / 3f);
    LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), color, paint);
    arcPath.reset();

    int radius = (width / 2)-strokeWidth*4;

    bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

    canvas.drawArc(bounds, 60, 40, false, paint);
    canvas.drawArc(bounds, 200, 30, false, paint);
    canvas.drawArc(bounds, 120, 60, false, paint);
    canvas.drawArc(bounds, 340, 20, false, paint);
  }
}
