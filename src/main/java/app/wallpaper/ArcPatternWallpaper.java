/*
 * Draws a fixed wallpaper of overlapping circle outlines over a vertical gradient. The constructor
 * picks one four-color palette by index and derives every size from width / 60 and from halves and
 * quarters of the view. It then builds the paints and one reusable RectF, which onDraw shares
 * across all its circles. Each onDraw fills the gradient, draws several sets of seven concentric
 * rings, then five smaller stacks through drawRingStack, and logs how long the pass took. In each
 * ring set the radius grows and the stroke thins from one ring to the next. Centers placed on or
 * past the edges leave only part of some sets on screen.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class ArcPatternWallpaper extends BaseView {
    public Paint gradientPaint;
    public Paint strokePaint;
    public Paint fillPaint;
    public String[] colors;
    public int width;
    public int height;
    /**
     * Base length, width / 60, that every stroke and offset below scales from; for example it is
     * 18 for a 1080-wide view.
     */
    public int unit;
    public int thickStroke;
    public int mediumStroke;
    public int thinStroke;
    /**
     * unit / 6, subtracted from thinStroke to give the extra gap after the first ring of some
     * stacks; it is 3 when unit is 18.
     */
    public int css;
    public int midStroke;
    /**
     * Reused for every circle drawn, so each drawArc must be preceded by a set call on it.
     */
    public RectF arcBounds;
    public int halfWidth;
    public int halfHeight;
    public int threeQuarterWidth;
    public int quarterWidth;
    public int smallRadius;
    public int largeRadius;
    public int threeQuarterHeight;
    /**
     * Working center and radius for the inline ring loops in onDraw; each ring set overwrites them
     * before use, so their values only hold meaning during a draw.
     */
    public int arcCenterY;
    /**
     * Reporting opaque lets Android skip drawing what lies behind this view; onDraw covers the
     * width by height area with the gradient first.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    public ArcPatternWallpaper(int width, int height, int colorIndex, Context context) {
        super(context);
        this.width = width;
        this.height = height;

        // A zero width or height returns before any palette, paint or bounds object is created,
        // and onDraw uses all of them.
        if (width == 0 || height == 0) return;

        List<String[]> possibleColorList = getPossibleColorList();
        // A negative or out-of-range index falls back to the first palette; for example, index 7
        // gives palette 0.
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorIndex);
        } else {
            this.colors = possibleColorList.get(0);
        }

        this.width = width;
        this.height = height;

        // Integer division: widths below 60 give unit 0, and every stroke derived from it is then
        // 0, which Paint draws as a hairline.
        unit = width / 60;

        thickStroke = unit * 3;
        mediumStroke = unit * 2;
        // For unit 18 this gives thickStroke 54, mediumStroke 36, thinStroke 13, css 3 and
        // midStroke 27.
        thinStroke = thickStroke / 4;
        css = unit / 6;
        midStroke = thickStroke / 2;

        halfWidth = width / 2;
        halfHeight = height / 2;
        threeQuarterWidth = (width * 3) / 4;
        quarterWidth = width / 4;
        // With width 1080, quarterWidth is 270, smallRadius 135 and largeRadius 405.
        smallRadius = quarterWidth / 2;
        largeRadius = quarterWidth * 3 / 2;
        threeQuarterHeight = height * 3 / 4;

        arcBounds = new RectF();

        Path fillPath = new Path();
        strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = LayoutHelpers.colorAndNewPaint(colors[0], strokePaint, 1);
        fillPaint.setStyle( Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));


        // The gradient runs down the center column from y 0 to y height, and CLAMP holds the end
        // colors beyond either end.
        LinearGradient linearGradient = new LinearGradient(halfWidth, 0,
            halfWidth, height,
            new int[]{
                    Color.parseColor(this.colors[2]), Color.parseColor(this.colors[3])
            }, new float[]{0f, 1f}, Shader.TileMode.CLAMP);

        gradientPaint= new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(linearGradient);

    }
    public int arcCenterX;
    public float arcRadius;
    /**
     * Draws seven concentric full circles around (centerX, centerY). Each step removes the integer
     * fifth of the stroke, so the stroke stops shrinking below 5 and never reaches 0 from a
     * positive start: 13, 11, 9, 8, 7, 6, 5. The radius grows by radius / 8 each step, plus cssVal
     * after the first ring only. For example, 135 with cssVal 10 becomes 161, then 181, then 203.
     */
    public final void drawRingStack(Canvas canvas, int centerX, int centerY, int startRadius, int startStroke, int cssVal) {
        int radius = startRadius;
        int strokeWidth = startStroke;
        for (int ring = 0; ring < 7; ring++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0, 360.0f, false, strokePaint);
            strokeWidth -= strokeWidth / 5;
            radius += ring < 1 ? (radius / 8 + cssVal) : (radius / 8);
        }
    }
    public long drawStartTime;
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the debug timing log at the end of this method.
        drawStartTime = System.currentTimeMillis();
        // The gradient is drawn first so that all rings land on top of it.
        canvas.drawRect(new RectF(0,0,width,height), gradientPaint);

        // First set, centered right of middle and above the vertical midpoint. With width 1080 the
        // radius starts at 522 and becomes 583.5 after the first ring (a twelfth plus unit). After
        // that it grows by a tenth per ring, while the stroke loses a fifth each time.
        int stroke = thickStroke;
        arcCenterX = threeQuarterWidth - mediumStroke;
        arcCenterY = halfHeight - (unit * 8);
        arcRadius = quarterWidth * 2 - unit;
        int i = 0;
        while (i < 7) {
            strokePaint.setStrokeWidth((float) stroke);
            arcBounds.set(((float) arcCenterX) - arcRadius, ((float) arcCenterY) - arcRadius, ((float) arcCenterX) + arcRadius, ((float) arcCenterY) + arcRadius);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, strokePaint);
            stroke -= stroke / 5;
            if (i < 1) {
                arcRadius = arcRadius / 12.0f + unit + arcRadius;
            } else {
                arcRadius = arcRadius / 10.0f + arcRadius;
            }
            i++;
        }
        // Second set is centered on the top edge, so only the lower halves of its circles show.
        // Its first step grows the radius by a fifteenth and thins the stroke by a seventh; later
        // steps use an eighth and a fifth.
        stroke = unit;
        arcCenterX = halfWidth + (unit * 8);
        arcCenterY = 0;
        arcRadius = unit + smallRadius;
        i = 0;
        while (i < 7) {
            strokePaint.setStrokeWidth((float) stroke);
            arcBounds.set(((float) arcCenterX) - arcRadius, ((float) arcCenterY) - arcRadius, ((float) arcCenterX) + arcRadius, ((float) arcCenterY) + arcRadius);
            canvas.drawArc(arcBounds, 0, 360.0f, false, strokePaint);
            if (i < 1) {
                arcRadius = arcRadius / 15.0f + arcRadius;
                stroke -= stroke / 7;
            } else {
                arcRadius = arcRadius / 8.0f + arcRadius;
                stroke -= stroke / 5;
            }
            i++;
        }


        // Third set is centered at one third of the width and height, shifted left by unit; only
        // its first step adds unit / 3 to the radius.
        stroke = midStroke;
        arcCenterX = width / 3 - unit;
        arcCenterY = height / 3;
        arcRadius = quarterWidth;
        i = 0;
        while (i < 7) {
            strokePaint.setStrokeWidth((float) stroke);
            arcBounds.set(((float) arcCenterX) - arcRadius, ((float) arcCenterY) - arcRadius, ((float) arcCenterX) + arcRadius, ((float) arcCenterY) + arcRadius);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, strokePaint);
            stroke -= stroke / 5;
            if (i < 1) {
                arcRadius = arcRadius / 8.0f + unit / 3 + arcRadius;
            } else {
                arcRadius = arcRadius / 8.0f + arcRadius;
            }
            i++;
        }
        // Fourth set is centered unit * 5 in from the bottom-right corner and grows the same way
        // as the second set.
        stroke = unit;
        arcCenterX = width - (unit * 5);
        arcCenterY = height - (unit * 5);
        arcRadius = quarterWidth;
        i = 0;
        while (i < 7) {
            strokePaint.setStrokeWidth((float) stroke);
            arcBounds.set(((float) arcCenterX) - arcRadius, ((float) arcCenterY) - arcRadius, ((float) arcCenterX) + arcRadius, ((float) arcCenterY) + arcRadius);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, strokePaint);
            if (i < 1) {
                arcRadius = arcRadius / 15.0f + arcRadius;
                stroke -= stroke / 7;
            } else {
                arcRadius = arcRadius / 8.0f + arcRadius;
                stroke -= stroke / 5;
            }
            i++;
        }


        // This ring set only updates the bounds and is not drawn
        stroke = mediumStroke;
        arcCenterX = (width * 5) / 4;
        arcCenterY = threeQuarterHeight + (height / 8);
        arcRadius = largeRadius + thickStroke;
        i = 0;
        while (i < 7) {
            strokePaint.setStrokeWidth((float) stroke);
            float f = 7.0f;
            arcBounds.set(((float) arcCenterX) - arcRadius, ((float) arcCenterY) - arcRadius, ((float) arcCenterX) + arcRadius, ((float) arcCenterY) + arcRadius);
            stroke -= stroke / 3;
            if (i < 1) {
                arcRadius = arcRadius / 8.0f + arcRadius;
            } else {
                arcRadius = arcRadius / f + arcRadius;
            }
            i++;
        }


        // Sixth set is centered left of the view, at -halfWidth + mediumStroke, so only the
        // right-hand arcs of its circles reach the screen.
        stroke = thickStroke;
        arcCenterX = -halfWidth + mediumStroke;
        arcCenterY = threeQuarterHeight;
        arcRadius = largeRadius;
        i = 0;
        while (i < 7) {
            strokePaint.setStrokeWidth((float) stroke);
            arcBounds.set(((float) arcCenterX) - arcRadius, ((float) arcCenterY) - arcRadius, ((float) arcCenterX) + arcRadius, ((float) arcCenterY) + arcRadius);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, strokePaint);
            if (i < 1) {
                arcRadius = arcRadius / 15.0f + arcRadius;
                stroke -= stroke / 7;
            } else {
                arcRadius = arcRadius / 8.0f + arcRadius;
                stroke -= stroke / 5;
            }
            i++;
        }


        // Five smaller stacks follow; two start at a negative x and one near the right edge, so
        // they too are partly off screen.
        int x = -thickStroke;
        int y = height / 12;
        int r = smallRadius;
        int ths = thinStroke;
        // The local css shadows the field, so the field must be read as this.css; for width 1080
        // this gives 13 - 3 = 10.
        int css = (ths - this.css);
        drawRingStack(canvas, x,y,r,ths,css);

        x = -unit * 3;
        y = halfHeight + thickStroke;
        r = quarterWidth / 3;
        drawRingStack(canvas, x,y,r,ths,css);

        x = width / 5;
        y = halfHeight;
        r = smallRadius + mediumStroke;
        // This stack starts at midStroke and adds a gap of unit / 2 after its first ring.
        css = unit / 2;
        drawRingStack(canvas, x,y,r,midStroke,css);

        x = width - unit;
        y = halfHeight - mediumStroke;
        r = smallRadius;
        // The gap is reset to thinStroke - css and the stroke to unit * 5 / 4, which is 22 for
        // unit 18.
        css = this.thinStroke - this.css;
        ths = (unit * 5) / 4;
        drawRingStack(canvas, x,y,r,ths,css);

        x = halfWidth - mediumStroke;
        y = threeQuarterHeight + (unit * 8);
        r = smallRadius;
        ths = unit;
        // The last stack passes thinStroke itself as the first-ring gap.
        drawRingStack(canvas, x,y,r,ths,thinStroke);
        StringBuilder builder = new StringBuilder().append(ArcPatternWallpaper.class.getSimpleName()).append("-");
        // The class-name prefix and both timestamps go to LayoutHelpers.appendDifference, and its
        // result is logged at debug level under the tag wallpaperTime.
        Log.d("wallpaperTime", LayoutHelpers.appendDifference(System.currentTimeMillis(), drawStartTime, builder));

    }

    /**
     * Builds a new list on each call, which the constructor indexes by colorIndex; each entry
     * holds four strings for Color.parseColor.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        // [0] goes to LayoutHelpers.colorAndNewPaint, [1] is the fill color, and [2] and [3] are the
        // gradient's top and bottom.
        possibleColorList.add(new String[]{"#0DFFFFFF",  "#0066cc", "#FFe74c3c", "#FF000000"});
        possibleColorList.add(new String[]{"#0DFFFFFF",  "#0066cc", "#734b6d", "#42275a"});
        possibleColorList.add(new String[]{"#0DFFFFFF",  "#0066cc", "#536976", "#292E49"});
        possibleColorList.add(new String[]{"#0DFFFFFF",  "#0066cc", "#237A57", "#093028"});
        return possibleColorList;
    }
}
