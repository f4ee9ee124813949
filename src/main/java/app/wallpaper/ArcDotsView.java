/*
 * Paints a still pattern of large round dots: a dark fill, then four layers of dots. Each layer is
 * placed around one anchor point at two sets of angles, and each set steps by a quarter turn. The
 * constructor picks a five-entry palette by index and derives every distance and dot radius from
 * the width. onDraw passes those sizes to drawDots. drawDots reads and advances the shared angle
 * field, so onDraw resets angle before each call; without that reset, a pass would start where the
 * previous one stopped.
 */
package app.wallpaper;

import app.future.LayoutHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class ArcDotsView extends BaseView {
    /**
     * Current angle in radians used by drawDots. onDraw sets it before each call, and each call
     * leaves it a quarter turn past its last dot.
     */
    public double angle;
    /**
     * x of the most recent dot, overwritten on every pass of the drawDots loop.
     */
    public float dotX;
    public int halfRadius;
    public int largeRadius;
    public int lowRadius;
    public int offsetRight;
    public final String[] palette;
    public int quarterHeight;
    public int radius;
    public int centerY;
    public int line1a;
    public int tripleUnit;
    public int doubleUnit;
    public int halfWidth;
    public Paint paint;
    public int midRadius;

    public ArcDotsView(int width, int height, int colorIndex, Context context) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.palette = possibleColorList.get(colorIndex);
        } else {
            // A negative or out-of-range colorIndex falls back to the first palette.
            this.palette = possibleColorList.get(0);
        }
        this.halfWidth = width;
        // A zero width or height returns here, so every size field stays zero and paint is never
        // assigned. onDraw uses paint, so the view needs nonzero sizes before it draws.
        if (width == 0 || height == 0) {
            return;
        }
        this.halfWidth = width;
        // For width 1080, integer division gives: line1a 18, tripleUnit 54, doubleUnit 36, radius
        // 270, halfRadius 135, largeRadius 675, offsetRight 472, lowRadius 405, quarterHeight 202
        // and midRadius 337.
        this.line1a = width / 60;
        this.tripleUnit = this.line1a * 3;
        this.doubleUnit = this.line1a * 2;
        int centerX = width / 2;
        this.centerY = height / 2;
        this.radius = width / 4;
        this.halfRadius = (width / 4) / 2;
        this.largeRadius = ((width / 4) * 5) / 2;
        this.offsetRight = ((width / 4) * 7) / 4;
        this.lowRadius = ((width / 4) * 3) / 2;
        this.quarterHeight = ((width / 4) * 3) / 4;
        this.midRadius = ((width / 4) * 5) / 4;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(this.palette[0]));
    }

    // Draws dots around the view's anchor point, turning a quarter circle after each one.
    public final void drawDots(Canvas canvas, int count, int distance, int dotRadius) {
        // Each pass hands the angle, the distance and a base coordinate (halfWidth for x, centerY
        // for y) to LayoutHelpers, draws one dot, then adds a quarter turn. Starting at pi with
        // count 3, the dots fall at pi, 3pi/2 and 2pi, and angle is left at 5pi/2.
        for (int index = 0; index < count; index++) {
            this.dotX = (float) LayoutHelpers.sinPoint(this.angle, distance, this.halfWidth);
            canvas.drawCircle(this.dotX, (float) LayoutHelpers.cosPoint(this.angle, distance, this.centerY), dotRadius, this.paint);
            this.angle += 1.5707963267948966d;
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Ten palettes of five entries each. The first entry is opaque, and the next four repeat
        // the same RGB behind a rising alpha prefix in Color.parseColor's #AARRGGBB form. The
        // constructor reads entry 0 and onDraw reads entries 1 to 4, so every array needs all
        // five.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#FFFF00", "#0DFFFF00", "#1AFFFF00", "#26FFFF00", "#40FFFF00"});
        linkedList.add(new String[]{"#50c9c3", "#0D50c9c3", "#1A50c9c3", "#2650c9c3", "#4050c9c3"});
        linkedList.add(new String[]{"#ffc3a0", "#0Dffc3a0", "#1Affc3a0", "#26ffc3a0", "#40ffc3a0"});
        linkedList.add(new String[]{"#753a88", "#0D753a88", "#1A753a88", "#26753a88", "#40753a88"});
        linkedList.add(new String[]{"#de6262", "#0Dde6262", "#1Ade6262", "#26de6262", "#40de6262"});
        linkedList.add(new String[]{"#eb3349", "#0Deb3349", "#1Aeb3349", "#26eb3349", "#40eb3349"});
        linkedList.add(new String[]{"#dd5e89", "#0Ddd5e89", "#1Add5e89", "#26dd5e89", "#40dd5e89"});
        linkedList.add(new String[]{"#ffc371", "#0Dffc371", "#1Affc371", "#26ffc371", "#40ffc371"});
        linkedList.add(new String[]{"#ed4264", "#0Ded4264", "#1Aed4264", "#26ed4264", "#40ed4264"});
        linkedList.add(new String[]{"#FF000F", "#0DFF000F", "#1AFF000F", "#26FF000F", "#40FF000F"});
        return linkedList;
    }

    @Override
    public final boolean isOpaque() {
        // Reported opaque because onDraw begins by filling the whole canvas with a solid color.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.parseColor("#1b191f"));
        this.paint.setColor(Color.parseColor(this.palette[1]));
        // Each layer runs one pass from pi and one from 5pi/4, an eighth turn later, so the dots
        // interleave. This outer layer gets six dots an eighth turn apart, with distance 675 and
        // dot radius 540 at width 1080.
        this.angle = 3.141592653589793d;
        drawDots(canvas, 3, this.largeRadius, this.radius * 2);
        this.angle = 3.9269908169872414d;
        drawDots(canvas, 3, this.largeRadius, this.radius * 2);
        // Second layer: distance 526 and dot radius 369 at width 1080. Its two radius expressions
        // are equal because doubleUnit is line1a * 2.
        this.paint.setColor(Color.parseColor(this.palette[2]));
        this.angle = 3.141592653589793d;
        drawDots(canvas, 3, this.offsetRight + this.tripleUnit, this.lowRadius - (this.line1a * 2));
        this.angle = 3.9269908169872414d;
        drawDots(canvas, 3, this.offsetRight + this.tripleUnit, this.lowRadius - this.doubleUnit);
        // Third layer: two dots from 5pi/4 and three from pi, at distance 337 with radius 235 at
        // width 1080.
        this.paint.setColor(Color.parseColor(this.palette[3]));
        this.angle = 3.9269908169872414d;
        drawDots(canvas, 2, this.midRadius, (this.radius / 8) + this.quarterHeight);
        this.paint.setColor(Color.parseColor(this.palette[3]));
        this.angle = 3.141592653589793d;
        drawDots(canvas, 3, this.midRadius, (this.radius / 8) + this.quarterHeight);
        // Innermost layer: distance 234 and radius 135 at width 1080. It is drawn last, so it lies
        // on top of the larger layers.
        this.paint.setColor(Color.parseColor(this.palette[4]));
        this.angle = 3.141592653589793d;
        drawDots(canvas, 3, this.radius - this.doubleUnit, this.halfRadius);
        this.angle = 3.9269908169872414d;
        drawDots(canvas, 2, this.radius - this.doubleUnit, this.halfRadius);
    }
}
