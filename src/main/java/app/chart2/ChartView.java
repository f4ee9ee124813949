/*
 * Draws a fixed diagram onto a RelativeLayout: a base triangle, four coloured parallelogram bands
 * stacked diagonally, a black cap on the top band, and three gradient-shaded stroke lines. The
 * constructor sizes the paints, shader and corner effect from the given width and height. onDraw
 * computes the per-band steps tickSize and tickCount and calls drawSegment once per band, bottom
 * to top. Every shape is built in one shared Path that each step resets, and fillPaint's colour
 * and path effect change between shapes, so the drawing order decides what each shape gets.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

public final class ChartView extends RelativeLayout {
    public LinearGradient gradientShader;
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Stays 0 when the constructor gets a zero width and height, because it is only set inside the
     * constructor's size check.
     */
    public int height;
    public int width;
    /**
     * Horizontal step between stacked bands, recomputed from width on every onDraw; tickCount is
     * the matching vertical step taken from height.
     */
    public int tickSize;
    public CornerPathEffect cornerEffect;
    public int tickCount;
    /**
     * One Path reused for every shape; each shape resets it first, and a missing reset would join
     * the new outline to the previous one.
     */
    public Path path;

    public ChartView(int width, int height, Context context,  String color)
    {
        super(context);

        // Paints, shader, path and corner effect are created only when at least one dimension is
        // non-zero, and onDraw and drawSegment use all of them.
        if(width !=0 || height !=0) {
            this.width = width;
            this.height = height;
            // Integer division, so a width of 400 gives a unit of 10, a stroke width of 2 and a
            // corner radius of 20; any width under 40 makes all three 0.
            int unit = width / 40;
            this.path = new Path();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            this.strokePaint = paint;
            LayoutHelpers.setPrefixedColor("#",color, paint);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth(((float) unit) / 5.0f);
            this.fillPaint = new Paint(1);
            // This colour is only a starting value: onDraw and drawSegment set fillPaint's colour
            // before each shape they fill.
            this.fillPaint.setColor(Color.parseColor("#FFFFFF"));
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
            // The gradient runs horizontally from the centre to the left edge, and CLAMP holds the
            // end colours beyond that span: at width 400 the first colour covers x 200 and
            // everything to its right, blends into the second by x 100, and the second colour
            // fills everything left of that.
            this.gradientShader = new LinearGradient(((float) width) / 2.0f, ((float) height) / 2.0f, 0.0f, ((float) height) / 2.0f, new int[]{Color.parseColor("#4Dffffff"), Color.parseColor("#80EEEEEE")}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP);
            // Used only on the side facets in drawSegment, where it rounds their corners with a
            // radius of 2 × unit.
            this.cornerEffect = new CornerPathEffect((float) (unit * 2));
        }
    }

    // Draws one coloured band of the stack at the given index, then its rounded side facet.
    public final void drawSegment(int stepX, int stepY, int index, Canvas canvas, String color) {
        // Clears any corner effect so the band itself keeps sharp corners.
        this.fillPaint.setPathEffect(null);
        this.fillPaint.setColor(Color.parseColor(color));

        this.path.reset();
        Path path = this.path;
        // Band corners move by one step per index: with width 400, height 800, stepX 10 and stepY
        // 20, band 1 has its corners at (102,716), (50,660), (60,640) and (112,696).
        float rightX = (this.width * 23) / 100.0f;
        float offsetX = stepX * index;
        float bottomY = (this.height * 92) / 100.0f;
        float offsetY = stepY * index;
        path.moveTo(rightX + offsetX, bottomY - offsetY);
        this.path.lineTo((this.width * 10) / 100.0f + offsetX, (this.height * 85) / 100.0f - offsetY);
        Path path2 = this.path;
        float leftX = (this.width * 10) / 100.0f;
        int next = index + 1;
        float nextOffsetX = stepX * next;
        float topY = (this.height * 85) / 100.0f;
        float nextOffsetY = stepY * next;
        // Using index + 1 for the upper edge makes it the lower edge of the next band, so
        // consecutive bands meet without a gap.
        path2.lineTo(leftX + nextOffsetX, topY - nextOffsetY);
        this.path.lineTo((this.width * 23) / 100.0f + nextOffsetX, (this.height * 92) / 100.0f - nextOffsetY);
        this.path.close();

        canvas.drawPath(this.path, this.fillPaint);
        // Stays on for the facet below and is cleared again at the end of the method.
        this.fillPaint.setPathEffect(this.cornerEffect);

        // Odd bands get a facet off their left edge, even bands get one off their right edge.
        if (index % 2 != 0) {
            this.path.reset();
            this.path.moveTo((this.width * 10) / 100.0f + offsetX, (this.height * 85) / 100.0f - offsetY);
            this.path.lineTo((this.width * 10) / 100.0f + nextOffsetX, (this.height * 85) / 100.0f - nextOffsetY);
            if (index == 1) {
                // For index 1, offsetX equals one stepX, so the facet reaches one step left of
                // leftX: in the example above it spans x 30 to 60.
                this.path.lineTo((this.width * 10) / 100.0f - offsetX, (this.height * 85) / 100.0f - nextOffsetY);
                this.path.lineTo((this.width * 10) / 100.0f - offsetX, (this.height * 85) / 100.0f - offsetY);
            }
            if (index == 3) {
                Path path3 = this.path;
                float facetX = (this.width * 10) / 100.0f;
                // For index 3 the shift is 0.6 × stepX, so with stepX 10 the facet's outer edge
                // sits 6 to the left of leftX.
                float shift = index * 20 / 100.0f * stepX;
                path3.lineTo(facetX - shift, (this.height * 85) / 100.0f - nextOffsetY);
                this.path.lineTo((this.width * 10) / 100.0f - shift, (this.height * 85) / 100.0f - offsetY);
            }
            // For odd indices other than 1 and 3 the path holds only the two left-edge points, so
            // the fill covers no area.
            this.path.close();
        } else {
            this.path.reset();
            this.path.moveTo((this.width * 23) / 100.0f + offsetX, (this.height * 92) / 100.0f - offsetY);
            this.path.lineTo((this.width * 23) / 100.0f + nextOffsetX, (this.height * 92) / 100.0f - nextOffsetY);
            Path path3 = this.path;
            float facetX = (this.width * 23) / 100.0f;
            // Facet width grows with the index: 3 × stepX for band 0 and 5 × stepX for band 2, so
            // in the example band 0's facet runs from x 92 to 122.
            float shift = (index + 3) * stepX;
            path3.lineTo(facetX + shift, (this.height * 92) / 100.0f - nextOffsetY);
            this.path.lineTo((this.width * 23) / 100.0f + shift, (this.height * 92) / 100.0f - offsetY);
            this.path.close();
        }

        canvas.drawPath(this.path, this.fillPaint);
        // Leaves fillPaint without a path effect, so the cap that onDraw draws next keeps sharp
        // corners.
        this.fillPaint.setPathEffect(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The base triangle comes first, from the bottom edge up to band 0's lower-left and
        // lower-right corners, so the bands paint over it.
        this.fillPaint.setColor(Color.parseColor("#fadcaa"));
        this.path.reset();
        this.path.moveTo((this.width * 5) / 100.0f, this.height);
        this.path.lineTo((this.width * 10) / 100.0f, (this.height * 85) / 100.0f);
        this.path.lineTo((this.width * 23) / 100.0f, (this.height * 92) / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);

        this.fillPaint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo((this.width * 5) / 100.0f, this.height);
        this.path.lineTo((this.width * 6.6f) / 100.0f, (this.height * 95) / 100.0f);
        this.path.lineTo((this.width * 12) / 100.0f, (this.height * 97) / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);

        // Vertical and horizontal band steps, both from LayoutHelpers.scaleAndOffsetInt with 3,
        // 100 and a fifth of the dimension; both must be set before the drawSegment calls and the
        // cap below read them.
        this.tickCount = LayoutHelpers.scaleAndOffsetInt(this.height, 3, 100, this.height/5);
        this.tickSize = LayoutHelpers.scaleAndOffsetInt(this.width, 3, 100, this.width/5);

        drawSegment(this.tickSize, this.tickCount, 0, canvas, "#f39233");
        drawSegment(this.tickSize, this.tickCount, 1, canvas, "#b8de6f");
        drawSegment(this.tickSize, this.tickCount, 2, canvas, "#01c5c4");
        drawSegment(this.tickSize, this.tickCount, 3, canvas, "#d7385e");

        this.fillPaint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        // The cap starts 4 steps out, which is the upper edge of band 3.
        this.path.moveTo((this.width * 23) / 100.0f + this.tickSize * 4, (this.height * 92) / 100.0f - this.tickCount * 4);
        this.path.lineTo((this.width * 10) / 100.0f + this.tickSize * 4, (this.height * 85) / 100.0f - this.tickCount * 4);
        Path path7 = this.path;
        float leftX = (this.width * 10) / 100.0f;
        // In x the cap's far corners lie 4.5 steps out, half a step past band 3's top;
        // LayoutHelpers.lineToQuotient gets that x directly and builds the y from tickCount × 9, 2
        // and the base y.
        float capLeftX = this.tickSize * 9 / 2.0f + leftX;
        float topY = (this.height * 85) / 100.0f;
        LayoutHelpers.lineToQuotient(this.tickCount * 9, 2.0f, topY, path7, capLeftX);
        Path path8 = this.path;
        float rightX = (this.width * 23) / 100.0f;
        float capRightX = this.tickSize * 9 / 2.0f + rightX;
        float bottomY = (this.height * 92) / 100.0f;
        LayoutHelpers.lineToQuotient(this.tickCount * 9, 2.0f, bottomY, path8, capRightX);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);

        // Three separate strokes become subpaths of one Path and are drawn in a single drawPath
        // call with the gradient-shaded stroke paint.
        this.strokePaint.setShader(this.gradientShader);
        this.path.reset();

        Path path9 = this.path;
        float firstStartX = this.width - this.tickSize * 90 / 100.0f;
        float firstStartY = (this.height * 5) / 100.0f;
        LayoutHelpers.moveToQuotient(this.tickCount * 90, 100.0f, firstStartY, path9, firstStartX);
        Path path10 = this.path;
        float firstEndBaseX = (this.width * 5) / 100.0f;
        float firstEndX = this.tickSize * 68 / 100.0f + firstEndBaseX;
        float firstEndY = this.height;
        LayoutHelpers.lineToQuotient(this.tickCount * 68, 100.0f, firstEndY, path10, firstEndX);
        // The second stroke starts at a y of one tickCount from the top, and its end x is 0.58 ×
        // tickSize with no width-based base added.
        this.path.moveTo((this.width * 95) / 100.0f - this.tickSize, this.tickCount);
        Path path11 = this.path;
        float secondEndX = this.tickSize * 58 / 100.0f;
        float secondEndY = (this.height * 95) / 100.0f;
        LayoutHelpers.lineToQuotient(this.tickCount * 58, 100.0f, secondEndY, path11, secondEndX);
        Path path12 = this.path;
        // The third stroke starts from 105% of the width, past the right edge before the step is
        // subtracted.
        float thirdStartX = (this.width * 105) / 100.0f - this.tickSize * 82 / 100.0f;
        float thirdStartY = (this.height * 10) / 100.0f;
        LayoutHelpers.moveToQuotient(this.tickCount * 82, 100.0f, thirdStartY, path12, thirdStartX);
        Path path13 = this.path;
        float thirdEndBaseX = (this.width * 15) / 100.0f;
        float thirdEndX = this.tickSize * 47 / 100.0f + thirdEndBaseX;
        float thirdEndY = this.height;
        LayoutHelpers.lineToQuotient(this.tickCount * 47, 100.0f, thirdEndY, path13, thirdEndX);
        canvas.drawPath(this.path, this.strokePaint);
    }
}
