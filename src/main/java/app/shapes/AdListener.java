/*
 * Draws regular polygons from a single Path and a single stroke Paint reused across builds. A
 * caller calls build with the centre, radius and side count, takes a stroke from getPaint or
 * getPaint(width), and draws path with it. getFillPaint makes a separate fill paint per call.
 * Because path and paint are shared, a later build or stroke width replaces the earlier one for
 * every user of this instance.
 */
package app.shapes;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Regular polygon outline for the gauge dials (battery, memory and RAM): build fills path with the
 * polygon, getPaint gives the white stroke it is drawn with. The gauges rebuild it on every draw.
 */
public final class AdListener {
    public final Path path = new Path();
    /**
     * This one stroke paint is handed out by both getPaint overloads, so a width set through one
     * stays for the other.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** cornerRadius rounds the polygon's corners, so a hexagon reads as a ring. */
    public AdListener(int cornerRadius) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        // Rounding is applied when the path is drawn, not stored in it, so path itself keeps sharp
        // corners.
        paint.setPathEffect(new CornerPathEffect(cornerRadius));
    }

    /**
     * Replaces path with a closed polygon of the given number of sides, its corners radius away from
     * (centerX, centerY) and the first one straight above the centre. For example (100, 100, 10, 6)
     * starts at (100, 90).
     */
    public void build(float centerX, float centerY, float radius, int sides) {
        path.reset();
        for (int i = 0; i < sides; i++) {
            // Angles step by a full turn divided by sides and start a quarter turn back, so corner
            // 0 sits straight above the centre. With 6 sides the corners fall every 60 degrees;
            // the second corner of (100, 100, 10, 6) is at about (108.66, 95).
            double angle = 2 * Math.PI * i / sides - Math.PI / 2;
            float x = (float) (centerX + radius * Math.cos(angle));
            float y = (float) (centerY + radius * Math.sin(angle));
            // The first corner starts a new contour; each later corner adds an edge from the one
            // before.
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing adds the last edge back to the first corner. With sides 0 or less the loop never
        // runs and the path stays empty.
        path.close();
    }

    /** The outline paint with the stroke width it last had (a hairline until one is set). */
    public Paint getPaint() {
        return paint;
    }

    /** A fill paint in the given colour ("#RRGGBB"), for the polygon's inside. */
    public Paint getFillPaint(String color) {
        // A new paint per call, so fills of different colours never affect each other or the
        // shared stroke.
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        // parseColor throws IllegalArgumentException for a string it cannot read, such as one
        // without the leading '#'.
        fill.setColor(android.graphics.Color.parseColor(color));
        return fill;
    }

    /** The outline paint with its stroke set to strokeWidth. */
    public Paint getPaint(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }
}
