/*
 * Draws four leaf shapes, one in each corner, and then a white circle on the right edge. Each leaf
 * is filled in a half-alpha colour and then stroked in the opaque colour. All leaves reuse one
 * Path and the scratch fields angle, pointX, pointY, endX and endY, overwriting them in a fixed
 * order. After drawing, those fields hold only the last leaf's values. Other code must set the
 * size fields and the three paints before onDraw runs. Points come from LayoutHelpers.sinPoint and
 * cosPoint, given the unit and the view width or height.
 */
package app.pattern;

import app.future.LayoutHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class LeafPatternView extends RelativeLayout implements FontLoadListener {

    public int width;
    public int height;
    public int unit;
    public int leftX;
    public int rightX;
    public int bottomY;

    /**
     * Reset before each leaf so the previous outline is not carried into the next fill.
     */
    public Path path;

    /**
     * Scratch values that each leaf overwrites in turn: the current angle, a point that first ends
     * a line and then serves as the curve's control point, and the curve's end point.
     */
    public double angle;
    public float pointX;
    public float pointY;
    public float endX;
    public float endY;

    public Paint paint;
    public TextPaint fillPaint;
    public TextPaint circlePaint;

    public LeafPatternView(Context context) {
        super(context);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the stroke paint changes style here; fillPaint and circlePaint keep the style they
        // already have.
        paint.setStyle(Paint.Style.STROKE);

        // Leaf 1 — top-left corner (angles in radians: 260°, 230°, 180°)
        path.reset();
        path.moveTo(0, 0);

        angle = 4.537856055185257;
        pointX = (float) LayoutHelpers.sinPoint(4.537856055185257, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        // The line to the first point must be added before pointX and pointY are overwritten,
        // because the next block reuses them as the control point.
        path.lineTo(pointX, pointY);

        angle = 4.014257279586958;
        pointX = (float) LayoutHelpers.sinPoint(4.014257279586958, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);

        angle = 3.141592653589793;
        endX = (float) LayoutHelpers.sinPoint(3.141592653589793, unit, width);
        endY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        // The control point is moved a quarter unit to the left of the middle point, which bends
        // the curve outward. The left-corner leaves subtract this shift and the right-corner
        // leaves add it. A horizontal line then runs back to x 0 at the end height, and close()
        // joins it to the corner.
        path.quadTo(pointX - unit / 4.0F, pointY, endX, endY);
        path.lineTo(0, endY);
        path.close();

        // In #AARRGGBB form the leading 80 is the alpha, so the fill is the stroke colour at about
        // half opacity. It is drawn first so the stroke stays on top.
        fillPaint.setColor(Color.parseColor("#8016c79a"));
        canvas.drawPath(path, fillPaint);
        paint.setColor(Color.parseColor("#16c79a"));
        canvas.drawPath(path, paint);

        // Leaf 2 — bottom-left corner (100°, 130°, 180°)
        path.reset();
        path.moveTo(0, bottomY);

        angle = 1.7453292519943295;
        pointX = (float) LayoutHelpers.sinPoint(1.7453292519943295, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        path.lineTo(pointX, pointY);

        angle = 2.2689280275926285;
        pointX = (float) LayoutHelpers.sinPoint(2.2689280275926285, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);

        angle = 3.141592653589793;
        endX = (float) LayoutHelpers.sinPoint(3.141592653589793, unit, width);
        endY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        // unit / 4 here is integer division. With unit 10 the shift is 2, while leaves 1 and 4 use
        // unit / 4.0F and shift by 2.5.
        path.quadTo(pointX - unit / 4, pointY, endX, endY);
        path.lineTo(0, endY);
        path.close();

        fillPaint.setColor(Color.parseColor("#803da4ab"));
        canvas.drawPath(path, fillPaint);
        paint.setColor(Color.parseColor("#3da4ab"));
        canvas.drawPath(path, paint);

        // Leaf 3 — top-right corner (280°, 310°, 0°)
        path.reset();
        path.moveTo(rightX, 0);

        angle = 4.886921905584122;
        pointX = (float) LayoutHelpers.sinPoint(4.886921905584122, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        path.lineTo(pointX, pointY);

        angle = 5.410520681182422;
        pointX = (float) LayoutHelpers.sinPoint(5.410520681182422, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);

        angle = 0.0;
        endX = (float) LayoutHelpers.sinPoint(0.0, unit, width);
        endY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        // Adding the quarter unit moves the control point toward rightX, matching the right-hand
        // corner.
        path.quadTo(pointX + unit / 4, pointY, endX, endY);
        path.lineTo(rightX, endY);
        path.close();

        fillPaint.setColor(Color.parseColor("#80f5b461"));
        canvas.drawPath(path, fillPaint);
        paint.setColor(Color.parseColor("#f5b461"));
        canvas.drawPath(path, paint);

        // Leaf 4 — bottom-right corner (80°, 50°, 0°)
        path.reset();
        path.moveTo(rightX, bottomY);

        angle = 1.3962634015954636;
        pointX = (float) LayoutHelpers.sinPoint(1.3962634015954636, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        path.lineTo(pointX, pointY);

        angle = 0.8726646259971648;
        pointX = (float) LayoutHelpers.sinPoint(0.8726646259971648, unit, width);
        pointY = (float) LayoutHelpers.cosPoint(angle, unit, height);

        angle = 0.0;
        endX = (float) LayoutHelpers.sinPoint(0.0, unit, width);
        endY = (float) LayoutHelpers.cosPoint(angle, unit, height);
        path.quadTo(unit / 4.0F + pointX, pointY, endX, endY);
        path.lineTo(rightX, endY);
        path.close();

        fillPaint.setColor(Color.parseColor("#80ec524b"));
        canvas.drawPath(path, fillPaint);
        paint.setColor(Color.parseColor("#ec524b"));
        canvas.drawPath(path, paint);

        circlePaint.setColor(Color.WHITE);
        // Centred on x = width with radius unit, so only the left half of the circle falls inside
        // the view.
        canvas.drawCircle(width, unit, unit, circlePaint);
    }
}
