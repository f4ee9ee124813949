/*
 * Draws count leaf-shaped polygons around a shared center, one per index, each filled or outlined
 * in its own color from colors. onDraw turns the public angle, radius and spacing fields into
 * per-leaf angles in degrees, counted back from baseAngle. It places anchor points with
 * LayoutHelpers.sinPoint and cosPoint and traces each leaf into the shared path with the shared
 * paint. Nothing here assigns the inputs, so the caller must set them first: paint, path and
 * colors must be non-null, and colors must hold at least count entries.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

public final class LeafView extends RelativeLayout {
    public int centerX;
    public int centerY;

    public float tipX, tipY;
    public float midX, midY;
    public float endX, endY;
    public float radius;
    public float leftX, leftY;
    public float rightY, rightX;
    public int count;

    public Paint paint;
    public Path path;
    public float slope;
    /**
     * Leaf i starts at offset + (slope + spacing) * i degrees; slope and spacing only ever appear
     * summed this way.
     */
    public float offset;
    public float spacing;
    public float outerRadius;
    public float innerRadius;
    public float pathX;
    public float secondRadius;
    public double angleCache;
    public int size;
    public float baseRadius;
    public float baseAngle;
    public boolean filled;
    /**
     * Hex colors without the leading '#', which onDraw prepends; a malformed entry makes
     * Color.parseColor throw IllegalArgumentException.
     */
    public String[] colors;

    public LeafView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int index = 0;
        while (index < count) {
            // Example: offset 10, slope 2 and spacing 3 give index 1 a start angle of 10 + 2 + 3 =
            // 15.
            float offset_sum = this.offset + slope * index;
            float start = offset_sum + spacing * index;

            String color = colors[index];

            // The low and high thresholds use the same formula at indices count - 1 + index and
            // count + 1 + index; with count 4 and the numbers above, index 1 gives 10 + 5 * 4 = 30
            // and 10 + 5 * 6 = 40.
            float lowIndex = count - 1 + index;
            float lowThreshold = this.offset + slope * lowIndex + spacing * lowIndex;
            float highIndex = count + 1 + index;
            float highThreshold = this.offset + slope * highIndex + spacing * highIndex;

            Paint stroke = this.paint;

            // The shared paint's style is set again for every leaf, so a change to filled shows on
            // the next draw; outlines are size / 5 wide.
            if (filled) {
                stroke.setStyle(Paint.Style.FILL);
            }
            else {
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth(size / 5f);
            }

            Path leaf = this.path;
            leaf.reset();

            // Angles count backward from baseAngle: with baseAngle 90 the example gives start 75,
            // solutionAngle 60 and a right-side angle of 50, each then converted to radians as
            // degrees * pi / 180.
            start = baseAngle - start;
            float solutionAngle = baseAngle - lowThreshold;
            angleCache = solutionAngle * 3.141592653589793 / 180.0;
            tipX = (float)LayoutHelpers.sinPoint(angleCache, radius, centerX);
            tipY = (float)LayoutHelpers.cosPoint(angleCache, radius, centerY);

            angleCache = solutionAngle * 3.141592653589793 / 180.0;
            midX = (float)LayoutHelpers.sinPoint(angleCache, radius, centerX);
            midY = (float)LayoutHelpers.cosPoint(angleCache, radius, centerY);

            angleCache = solutionAngle * 3.141592653589793 / 180.0;
            endX = (float)LayoutHelpers.sinPoint(angleCache, radius, centerX);
            endY = (float)LayoutHelpers.cosPoint(angleCache, radius, centerY);

            angleCache = start * 3.141592653589793 / 180.0;
            leftX = (float)LayoutHelpers.sinPoint(angleCache, radius, centerX);
            leftY = (float)LayoutHelpers.cosPoint(angleCache, radius, centerY);

            angleCache = (baseAngle - highThreshold) * 3.141592653589793 / 180.0;
            rightX = (float)LayoutHelpers.sinPoint(angleCache, radius, centerX);
            rightY = (float)LayoutHelpers.cosPoint(angleCache, radius, centerY);

            // The first outline starts innerRadius from the tip, 3 degrees past solutionAngle,
            // runs to points turned +35 and -30 degrees from the mid and end anchors, then returns
            // to its start.
            angleCache = (solutionAngle + 3) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, innerRadius, tipX);
            float pathY = (float)LayoutHelpers.cosPoint(angleCache, innerRadius, tipY);

            leaf.moveTo(pathX, pathY);

            angleCache = (solutionAngle + 35) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, outerRadius, midX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, outerRadius, midY);

            leaf.lineTo(pathX, pathY);

            angleCache = (solutionAngle - 30) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, secondRadius, endX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, secondRadius, endY);

            leaf.lineTo(pathX, pathY);

            angleCache = (solutionAngle + 3) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, innerRadius, tipX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, innerRadius, tipY);

            leaf.lineTo(pathX, pathY);
            leaf.close();

            stroke.setColor(Color.parseColor("#" + color));
            stroke.setColor(Color.parseColor("#40000000"));

            // The second outline starts at the end point turned -30 degrees, runs back through the
            // tip, then to left points turned +35 and -30 degrees from start.
            leaf.reset();
            angleCache = (solutionAngle - 30) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, secondRadius, endX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, secondRadius, endY);

            leaf.moveTo(pathX, pathY);

            angleCache = (solutionAngle + 3) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, innerRadius, tipX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, innerRadius, tipY);

            leaf.lineTo(pathX, pathY);

            angleCache = (start + 35) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, outerRadius, leftX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, outerRadius, leftY);

            leaf.lineTo(pathX, pathY);

            angleCache = (start - 30) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, secondRadius, leftX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, secondRadius, leftY);

            leaf.lineTo(pathX, pathY);

            // Its last corner lies baseRadius from the right anchor, 185 degrees past that
            // anchor's angle, before close() joins it back to the starting end point.
            angleCache = (baseAngle - highThreshold + 185) * 3.141592653589793 / 180.0;
            pathX = (float)LayoutHelpers.sinPoint(angleCache, baseRadius, rightX);
            pathY = (float)LayoutHelpers.cosPoint(angleCache, baseRadius, rightY);

            leaf.lineTo(pathX, pathY);
            leaf.close();

            stroke.setColor(Color.parseColor("#" + color));
            canvas.drawPath(leaf, stroke);

            index++;
        }
    }
}
