/*
 * Paints a face-like picture on every onDraw call: a colors[0] background, a colors[1] region
 * under a curved edge, two eyes made of stacked circles, two colors[3] outlines beside the eyes,
 * and a colors[4] diamond whose lower half is overlaid in colors[5]. Every position is a fraction
 * of width and height, or an offset by radius, so the picture scales with the view. The public
 * fields are the shared state. paint, path, bounds and colors must be assigned, and width, height,
 * baseY and centerX set, before onDraw runs. The single paint and path are recolored or reset
 * before each shape.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class FaceView extends BaseView {

    /**
     * Returning true tells the Android view system that this view covers every pixel opaquely, so
     * views behind it need not be drawn; onDraw relies on its first drawRect over bounds for that.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    public int width;
    public int height;

    public String[] colors;
    public Paint paint;
    public RectF bounds;

    public Path path;

    public int baseY;
    public int centerX;
    public int radius;

    public float angle;
    public float x0, y0;
    public float x1, y1;
    public float x2, y2;
    public float x3, y3;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#191919", "#696969", "#FFFFFF", "#b33030", "#d9a600", "#26191919"});
        return colors;
    }

    public FaceView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background goes first because shapes are painted over each other in call order;
        // drawing it later would hide everything before it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(bounds, paint);

        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setColorAndStrokeWidth(colors[1], this.paint, 2.0F);
        // The same path object serves every shape, so it is cleared before each new outline;
        // otherwise earlier contours would be filled again in the new color.
        path.reset();

        // Values returned by LayoutHelpers are fed back in as coordinates: here the moveToRatio
        // result becomes the y of the lineTo, and the nested quadToRatio results end up as the x
        // of the quadTo control point.
        path.lineTo(0, LayoutHelpers.moveToRatio(path, 0.0F, height, height, 55, 100));
        path.quadTo(LayoutHelpers.quadToRatio(path,
                        LayoutHelpers.quadToRatio(path, width * 10 / 100, height * 50 / 100, width * 35 / 100, height * 50 / 100, width, 50, 100),
                        height * 52 / 100, width * 65 / 100, height * 50 / 100, width, 90, 100),
                height * 50 / 100, width, height * 55 / 100);
        // These lines run down the right edge and back along the bottom, and a fill closes the
        // contour itself, so everything below the curve is painted.
        path.lineTo(width, height * 55 / 100);
        path.lineTo(width, height);
        path.lineTo(0, height);
        canvas.drawPath(path, paint);

        // Stored in the field because the colors[3] outlines below step their points by
        // this.radius. Integer division truncates: width 1080 gives 135, and so does 1085.
        radius = width / 8;
        canvas.drawCircle(width * 30 / 100, height * 38 / 100, radius, paint);
        canvas.drawCircle(width * 70 / 100, height * 38 / 100, radius, paint);

        // Each eye is layered largest first: a colors[2] disc of width/15, a colors[0] pupil of
        // width/22 on the same centre, then a width/80 colors[2] dot shifted up and toward the
        // middle. For width 1080 the radii are 72, 49 and 13.
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(width * 33 / 100, height * 39 / 100, width / 15, paint);
        canvas.drawCircle(width * 67 / 100, height * 39 / 100, width / 15, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(width * 33 / 100, height * 39 / 100, width / 22, paint);
        canvas.drawCircle(width * 67 / 100, height * 39 / 100, width / 22, paint);

        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(width * 34 / 100, height * 38 / 100, width / 80, paint);
        canvas.drawCircle(width * 66 / 100, height * 38 / 100, width / 80, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));

        path.reset();

        // each helper call continues the path and returns the next x position
        int startX = width * 28 / 100;
        // The left outline takes startX + radius, then steps of minus and plus this.radius across
        // rows 38%, 43% and 39%. The next five calls mirror it with the signs swapped.
        int x = LayoutHelpers.moveToRatio(path, startX + this.radius, LayoutHelpers.scaleAndOffsetInt(height, 38, 100, this.radius), width, 30, 100);
        x = LayoutHelpers.lineToRatio(path, x - this.radius, LayoutHelpers.scaleAndOffsetInt(height, 38, 100, this.radius), width, 28, 100);
        x = LayoutHelpers.lineToRatio(path, x - this.radius, LayoutHelpers.scaleAndOffsetInt(height, 43, 100, this.radius), width, 28, 100);
        x = LayoutHelpers.lineToRatio(path, x + this.radius, LayoutHelpers.scaleAndOffsetInt(height, 39, 100, this.radius), width, 28, 100);
        path.lineTo(x + this.radius, LayoutHelpers.scaleAndOffsetInt(height, 38, 100, this.radius));
        // The value returned here, not startX, is the base for the right outline's x steps.
        x = LayoutHelpers.drawPathRatio(canvas, path, paint, width, 72, 100);
        x = LayoutHelpers.moveToRatio(path, x - this.radius, LayoutHelpers.scaleAndOffsetInt(height, 38, 100, this.radius), width, 70, 100);
        x = LayoutHelpers.lineToRatio(path, x + this.radius, LayoutHelpers.scaleAndOffsetInt(height, 38, 100, this.radius), width, 72, 100);
        x = LayoutHelpers.lineToRatio(path, x + this.radius, LayoutHelpers.scaleAndOffsetInt(height, 43, 100, this.radius), width, 72, 100);
        x = LayoutHelpers.lineToRatio(path, x - this.radius, LayoutHelpers.scaleAndOffsetInt(height, 39, 100, this.radius), width, 72, 100);
        path.lineTo(x - this.radius, LayoutHelpers.scaleAndOffsetInt(height, 38, 100, this.radius));
        // The returned value, subtracted from baseY, gives the row on which the diamond is
        // centred.
        int offsetY = LayoutHelpers.drawPathRatio(canvas, path, paint, height, 2, 100);
        int shapeY = baseY - offsetY;
        int radius = this.radius;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[4]));

        // four points on a circle, a quarter turn apart
        angle = 0.0F;
        double cx = centerX;
        double r = radius;
        // Android's y axis points down, so with r = 135 the points are right (cx+135, cy), below
        // (cx, cy+135), left (cx-135, cy) and above (cx, cy-135), which forms a diamond. The float
        // angles leave the cosines slightly off zero, a sub-pixel shift.
        x0 = (float) (Math.cos(0.0F) * r + cx);
        double cy = shapeY;
        y0 = (float) (Math.sin(angle) * r + cy);

        angle = 1.5707964F;
        x1 = (float) (Math.cos(1.5707964F) * r + cx);
        y1 = (float) (Math.sin(angle) * r + cy);

        angle = 3.1415927F;
        x2 = (float) (Math.cos(3.1415927F) * r + cx);
        y2 = (float) (Math.sin(angle) * r + cy);

        angle = 4.712389F;
        x3 = (float) (Math.cos(4.712389F) * r + cx);
        y3 = (float) (Math.sin(angle) * r + cy);

        path.reset();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x0, y0);
        canvas.drawPath(path, paint);

        // Only the right, bottom and left points are redrawn as a triangle, so colors[5] is
        // layered over the lower half of the diamond alone.
        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x0, y0);
        canvas.drawPath(path, paint);
    }
}
