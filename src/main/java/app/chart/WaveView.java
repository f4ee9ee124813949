/*
 * Draws count wedges fanning out from (baseX, baseY), each a filled shape in its palette color
 * with a white shape drawn over it, then a central shape on top. Wedge i points along offset +
 * (spacing + sweepStep) * i degrees, with x from cosine and y from sine, and its extents scale
 * with radius and strokeWidth. Each wedge sets the shared paint's color, style, path effect and
 * width again and resets the shared path, so no earlier paint state carries into a wedge.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class WaveView extends RelativeLayout implements FontLoadListener {
    public int baseX;
    public int baseY;
    public int size;

    public Paint paint;
    public Path path;
    public int strokeWidth;
    public float radius;
    public int count;
    public float offset;
    public float sweepStep;
    public float spacing;
    public app.shapes.AdListener shape;
    // cosine and sine at the white outline's first point, reused to close it
    public double angleCache1;
    public double angleCache0;
    // x of the last point added to the path
    public double lastX;

    public WaveView(Context context) {
        super(context);
    }

    @Override
    public final void onFontLoaded(Typeface value) {

    }

    @Override
    public final void onFontFailed() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String[] colorHex = {"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#83d7ac",
                "#7fced8", "#5ab1df", "#21537e"};

        int x = baseX;
        int y = baseY;
        Paint stroke = paint;

        double angleCache1;
        double angleCache0;

        // colorHex[i] caps count at eight.
        for (int i = 0; i < count; i++) {
            float start = offset + spacing * i;
            float rotationAngle = start + sweepStep * i;

            stroke.setColor(Color.parseColor(colorHex[i]));
            stroke.setStyle(Paint.Style.FILL);
            // CornerPathEffect(20) rounds the corners with a radius of 20; it stays on the paint
            // for the white shape too.
            stroke.setPathEffect(new CornerPathEffect(20));
            int sw = strokeWidth;
            stroke.setStrokeWidth(sw);

            Path groove = this.path;
            groove.reset();
            // The colored wedge starts and ends at the center: out to 2.5 * radius at 20 degrees
            // either side, tip at 3 * radius - 2 * strokeWidth on the axis; radius 40 and width 4
            // put the sides at 100 and the tip at 112.
            groove.moveTo(x, y);


            angleCache1 = Math.cos(Math.toRadians(rotationAngle - 20));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle - 20));

            double lx = lastX = x + radius * 5 / 2f * angleCache1;
            double ly = y + radius * 5 / 2f * angleCache0;

            groove.lineTo((float)lx, (float)ly);

            angleCache1 = Math.cos(Math.toRadians(rotationAngle));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle));

            lx = lastX = x + (3f * radius - 2 * sw) * angleCache1;
            ly = y + (3f * radius - 2 * sw) * angleCache0;

            groove.lineTo((float)lx, (float)ly);

            angleCache1 = Math.cos(Math.toRadians(rotationAngle + 20));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle + 20));

            lx = lastX = x + radius * 5 / 2f * angleCache1;
            ly = y + radius * 5 / 2f * angleCache0;

            groove.lineTo((float)lx, (float)ly);
            groove.lineTo(x, y);
            canvas.drawPath(groove, stroke);

            groove.reset();
            // Style and corner effect carry over, so the white shape is also filled and rounded,
            // drawn over the colored wedge.
            stroke.setColor(Color.WHITE);

            // The white shape's first corner is radius + strokeWidth out, 25 degrees before the
            // axis; its trig values go into the fields because every later corner reuses the
            // locals.
            angleCache1 = Math.cos(Math.toRadians(rotationAngle - 25));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle - 25));
            this.angleCache1 = angleCache1;
            this.angleCache0 = angleCache0;

            lx = lastX = x + (radius + sw) * angleCache1;
            ly = y + (radius + sw) * angleCache0;

            groove.moveTo((float)lx, (float)ly);

            angleCache1 = Math.cos(Math.toRadians(rotationAngle - 27));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle - 27));

            // Corners alternate out and in: 2 * radius + 3 * strokeWidth at ±27 degrees, 2.5 *
            // radius + strokeWidth on the axis, then radius + 3 * strokeWidth on the axis as an
            // inner notch; radius 40 and width 4 give 92, 104 and 52.
            lx = lastX = x + (2 * radius + 2 * sw + sw) * angleCache1;
            ly = y + (2 * radius + 2 * sw + sw) * angleCache0;

            groove.lineTo((float)lx, (float)ly);

            angleCache1 = Math.cos(Math.toRadians(rotationAngle));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle));

            lx = lastX = x + (5f * radius / 2f + sw) * angleCache1;
            ly = y + (5f * radius / 2f + sw) * angleCache0;

            groove.lineTo((float)lx, (float)ly);

            angleCache1 = Math.cos(Math.toRadians(rotationAngle + 27));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle + 27));

            lx = lastX = x + (2 * radius + 2 * sw + sw) * angleCache1;
            ly = y + (2 * radius + 2 * sw + sw) * angleCache0;

            groove.lineTo((float)lx, (float)ly);
            angleCache1 = Math.cos(Math.toRadians(rotationAngle + 25));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle + 25));
            lx = lastX = x + (radius + sw) * angleCache1;
            ly = y + (radius + sw) * angleCache0;
            groove.lineTo((float)lx, (float)ly);
            angleCache1 = Math.cos(Math.toRadians(rotationAngle));
            angleCache0 = Math.sin(Math.toRadians(rotationAngle));
            lx = lastX = x + (radius + 2 * sw + sw) * angleCache1;
            ly = y + (radius + 2 * sw + sw) * angleCache0;
            groove.lineTo((float)lx, (float)ly);
            // The locals shadow the fields, so this.angleCache1 and this.angleCache0 are needed to
            // return to the first corner.
            lx = lastX = x + (radius + sw) * this.angleCache1;
            ly = y + (radius + sw) * this.angleCache0;
            groove.lineTo((float)lx, (float)ly);

            canvas.drawPath(groove, stroke);
        }

        // The center shape is drawn after every wedge so it covers the point where all wedges
        // meet.
        float cornerSize = 2 * size / 5f;
        app.shapes.AdListener shape = this.shape;
        shape.build(x, y, cornerSize, 6);
        canvas.drawPath(shape.path, shape.getPaint());
        stroke.setColor(Color.parseColor("#f8cb6d"));

    }
}
