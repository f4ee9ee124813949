/*
 * Paints a static curtain scene: a solid base in colors[0], a grid of colors[1] lines every 8
 * pixels, then a curved drape on each side edge. onDraw reads linePaint, curtainPath, bounds and
 * colors, which the constructor does not set, so they must be assigned before the first draw. One
 * Paint and one Path serve every shape, so each draw depends on the style, colour and stroke width
 * set just above it.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class CurtainScene extends BaseView {
    public Paint linePaint;
    public Path curtainPath;
    public RectF bounds;
    public String[] colors;
    public int lineWidth;
    public int width;
    public int height;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]
                {"#8c8c8c", "#4D000000", "#1a1919"});
        return colorList;
    }

    public CurtainScene(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(bounds, linePaint);

        linePaint.setStyle(Paint.Style.STROKE);
        // Integer division: a lineWidth of 12 gives 1, and anything under 8 gives 0, which Android
        // draws as a one-pixel hairline.
        linePaint.setStrokeWidth(lineWidth / 8);
        linePaint.setColor(Color.parseColor(colors[1]));
        // Rows fall at y = 2, 10, 18 … and columns at x = 3, 11, 19 …, each up to and including
        // height or width.
        for (int i = 2; i <= height; i += 8) {
            canvas.drawLine(0, i, width, i, linePaint);
        }
        for (int i = 3; i <= width; i += 8) {
            canvas.drawLine(i, 0, i, height, linePaint);
        }

        // Left drape, filled then outlined: width 1080 puts the top and bottom edge at x 72 and
        // the control point at x 648, so the curve's midpoint reaches 0.25*72 + 0.5*648 + 0.25*72
        // = 360.
        curtainPath.reset();
        curtainPath.moveTo(0, 0);
        curtainPath.lineTo(width / 15, 0);
        curtainPath.quadTo(width / 2 + width / 10, height / 2, width / 15, height);
        curtainPath.lineTo(0, height);
        curtainPath.lineTo(0, 0);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(lineWidth / 4);
        canvas.drawPath(curtainPath, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStrokeWidth(lineWidth / 4);
        canvas.drawPath(curtainPath, linePaint);

        // A narrower fill (edge 60, control 623 at width 1080, midpoint about 341) lies within the
        // outline above, leaving a colors[0] band around it.
        curtainPath.reset();
        curtainPath.moveTo(0, 0);
        curtainPath.lineTo(width / 18, 0);
        curtainPath.quadTo(width / 2 + width / 13, height / 2, width / 18, height);
        curtainPath.lineTo(0, height);
        curtainPath.lineTo(0, 0);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(curtainPath, linePaint);

        // Mirror of the left drape about the centre: at width 1080 the edge is 1008 and the
        // curve's midpoint 720 = 1080 - 360.
        curtainPath.reset();
        curtainPath.moveTo(width, 0);
        curtainPath.lineTo(width - width / 15, 0);
        curtainPath.quadTo(width / 2 - width / 10, height / 2, width - width / 15, height);
        curtainPath.lineTo(width, height);
        curtainPath.lineTo(width, 0);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(lineWidth / 4);
        canvas.drawPath(curtainPath, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStrokeWidth(lineWidth / 4);
        canvas.drawPath(curtainPath, linePaint);

        curtainPath.reset();
        curtainPath.moveTo(width, 0);
        curtainPath.lineTo(width - width / 18, 0);
        curtainPath.quadTo(width / 2 - width / 13, height / 2, width - width / 18, height);
        curtainPath.lineTo(width, height);
        curtainPath.lineTo(width, 0);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(curtainPath, linePaint);
    }
}
