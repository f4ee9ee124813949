/*
 * Draws a fixed, left-right symmetric line figure in one chosen color plus translucent grey over
 * black. The constructor takes that color either from a caller-supplied hex string or from a
 * palette chosen by seed. It derives a size unit of one thirty-fifth of the width and prepares six
 * Paints whose stroke widths are fractions of that unit. onDraw rebuilds all geometry each frame
 * in the single shared linePath, building, drawing and resetting one piece before the next. Many
 * steps pass the path to LayoutHelpers and keep the returned int as a coordinate for later pieces,
 * so statement order carries data between pieces.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.future.LayoutHelpers;
import shapes.ShapeBuilder;

public final class LinesWallpaperView extends BaseView {
    public final String[] colors;
    public final Paint dimPaint;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path linePath;
    public final Paint shadowPaint;
    public final Paint highlightPaint;
    public final int width;
    public final int height;
    /**
     * width / 35 with integer division, e.g. 30 for width 1080. Below width 35 it is 0, and then
     * the stroke widths set from it and every circle radius in onDraw are 0.
     */
    public final int strokeUnit;
    public final Paint accentPaint;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * Builds a fresh ShapeBuilder on every call, so the four calls per frame allocate four
     * builders. addShape receives the point and size, and the builder's path field is drawn as it
     * stands.
     */
    public static void drawShape(float x, float y, int size, Canvas canvas, Paint paint) {
        ShapeBuilder shapeBuilder = new ShapeBuilder(0);
        shapeBuilder.addShape(x, y, size);
        canvas.drawPath((Path) shapeBuilder.path, paint);
    }

    public LinesWallpaperView(int width, int height, int seed, Context context, String customColor) {
        super(context);
        System.currentTimeMillis();
        // A custom color is used with a translucent alpha prefix; otherwise a palette is picked by index
        if (seed == -1 && customColor != null) {
            // Every paint below parses this string with Color.parseColor, so customColor must
            // complete a valid #RRGGBB or #AARRGGBB string, or the constructor throws
            // IllegalArgumentException.
            this.colors = new String[]{LayoutHelpers.concat("#26", customColor)};
        } else {
            List<String[]> possibleColorList = this.getPossibleColorList();
            // Twenty one-color palettes give valid seeds 0 to 19. Any other seed, including -1
            // with a null customColor, takes palette 0. Only colors[0] is ever read.
            if (possibleColorList == null || seed < 0 || seed >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(seed);
            }
        }
        this.width = width;
        this.height = height;
        this.strokeUnit = width / 35;
        int halfUnit = this.strokeUnit / 2;
        int widthThird = width / 3;
        int widthEighth = width / 8;
        int heightHalf = height / 2;
        int heightQuarter = height / 4;
        int heightSeventh = height / 7;
        int heightEighth = height / 8;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setDither(true);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        // Stroke widths are truncated fractions of strokeUnit. With strokeUnit 30 this paint gets
        // 10, the shadow and highlight paints 15, and the dim and accent paints 6.
        this.strokePaint.setStrokeWidth((float) (this.strokeUnit / 3));
        // Whatever styleAndNewPaint carries over from strokePaint, the following lines set dither,
        // color, stroke width and style explicitly.
        this.shadowPaint = LayoutHelpers.styleAndNewPaint(this.strokePaint, Paint.Style.STROKE, 1);
        this.shadowPaint.setDither(true);
        this.shadowPaint.setColor(Color.parseColor("#26696969"));
        this.shadowPaint.setStrokeWidth((float) (this.strokeUnit / 2));
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, the flag strokePaint uses by name.
        this.highlightPaint = new Paint(1);
        this.highlightPaint.setDither(true);
        this.highlightPaint.setColor(Color.parseColor(this.colors[0]));
        this.highlightPaint.setStrokeWidth((float) (this.strokeUnit / 2));
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.dimPaint = new Paint(1);
        this.dimPaint.setDither(true);
        this.dimPaint.setColor(Color.parseColor("#26696969"));
        this.dimPaint.setStrokeWidth((float) (this.strokeUnit / 5));
        this.dimPaint.setStyle(Paint.Style.STROKE);
        this.accentPaint = new Paint(1);
        this.accentPaint.setDither(true);
        this.accentPaint.setColor(Color.parseColor(this.colors[0]));
        this.accentPaint.setStrokeWidth((float) (this.strokeUnit / 5));
        this.accentPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint(1);
        // Paint.set copies all of strokePaint's attributes, including anti-aliasing and dither.
        // The 10.0f passed next is a fixed value, not scaled by strokeUnit like the other widths.
        this.fillPaint.set(this.strokePaint);
        LayoutHelpers.setColorAndStrokeWidth(this.colors[0], this.fillPaint, 10.0f);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        new Path();
        new Path();
        this.linePath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList();
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#808000"});
        colorList.add(new String[]{"#F0A30A"});
        colorList.add(new String[]{"#A04000"});
        colorList.add(new String[]{"#CCCCCC"});
        colorList.add(new String[]{"#76608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black covers the previous frame.
        canvas.drawColor(Color.BLACK);
        // Every coordinate is recomputed each frame from the final width and height fields set in
        // the constructor, so a later change in the view's actual size does not reshape the
        // figure.
        Path path = this.linePath;
        int width = this.width;
        int leftX = width / 8;
        float left = (float) leftX;
        int height = this.height;
        int thirdY = height / 3;
        float third = (float) thirdY;
        // With width 1080 and height 1920, the first outline starts at (135, 640) and runs to
        // (945, 640). lineToPair is then given the lower point (540, 1440) and the start point
        // again.
        path.moveTo(left, third);
        int rightX = width - leftX;
        float right = (float) rightX;
        path.lineTo(right, third);
        int centerXInt = width / 2;
        float centerX = (float) centerXInt;
        int quarterY = height / 4;
        int lowerY = height - quarterY;
        LayoutHelpers.lineToPair(path, centerX, (float) lowerY, left, third);
        // lineOffset is reused near the end of onDraw for the side points of all three centre
        // diamonds, so changing the divisor 4 here also moves them.
        int lineOffset = LayoutHelpers.drawPathQuotient(canvas, path, this.shadowPaint, width, 4);
        path.moveTo((float) lineOffset, third);
        int halfY = height / 2;
        float half = (float) halfY;
        path.lineTo(left, half);
        path.lineTo(right, half);
        // width - lineOffset mirrors the start x about the vertical centre, the same pattern every
        // right-hand point in this method follows.
        path.lineTo((float) (width - lineOffset), third);
        // Drawn with shadowPaint and then reset, so the strokePaint pieces that follow do not
        // repeat these contours in another paint.
        canvas.drawPath(path, this.shadowPaint);
        path.reset();
        int strokeUnit = this.strokeUnit;
        int fiveUnits = strokeUnit * 5;
        int halfFiveUnits = fiveUnits / 2;
        // Insets for the inner outline. With strokeUnit 30, five units halved is 75, so it starts
        // at (210, 700), two units below the outer top edge.
        float innerLeft = (float) (leftX + halfFiveUnits);
        int twoUnits = strokeUnit * 2;
        float innerTop = (float) (twoUnits + thirdY);
        path.moveTo(innerLeft, innerTop);
        path.lineTo((float) (rightX - halfFiveUnits), innerTop);
        int threeUnits = strokeUnit * 3;
        LayoutHelpers.lineToPair(path, centerX, (float) (lowerY - threeUnits), innerLeft, innerTop);
        // sideOffset is kept for the side circle clusters near the end: their x values are
        // sideOffset and width - sideOffset, and their y depends on it too.
        int sideOffset = LayoutHelpers.drawPathQuotient(canvas, path, this.strokePaint, width, 5);
        float sideLeft = (float) sideOffset;
        // Percentages of height are computed in int before the cast, e.g. 1920 * 55 / 100 = 1056.
        float y55 = (float) ((height * 55) / 100);
        path.moveTo(sideLeft, y55);
        float sideRight = (float) (width - sideOffset);
        path.lineTo(sideRight, y55);
        path.lineTo(centerX, third);
        path.lineTo(sideLeft, y55);
        int innerOffset = LayoutHelpers.drawPathQuotient(canvas, path, this.strokePaint, width, 3);
        float innerStart = (float) (innerOffset + strokeUnit);
        float y57 = (float) ((height * 57) / 100);
        path.moveTo(innerStart, y57);
        path.lineTo((float) (width - innerOffset - strokeUnit), y57);
        int halfThreeUnits = threeUnits / 2;
        path.lineTo(centerX, (float) (lowerY - halfThreeUnits));
        path.lineTo(innerStart, y57);
        Paint dimPaint = this.dimPaint;
        // legOffset is the x of the left leg, and legRight mirrors it as width - legOffset. Both
        // feed the legs, feet, dots and rings below.
        int legOffset = LayoutHelpers.drawPathRatio(canvas, path, dimPaint, width, 32, 100);
        float legLeft = (float) legOffset;
        float y60 = (float) ((height * 60) / 100);
        path.moveTo(legLeft, y60);
        int legRightX = width - legOffset;
        float legRight = (float) legRightX;
        path.lineTo(legRight, y60);
        path.lineTo(centerX, (float) (twoUnits + lowerY));
        path.lineTo(legLeft, y60);
        // The returned legBottomY ends both vertical legs and is the base line of both feet.
        int legBottomY = LayoutHelpers.drawPathRatio(canvas, path, dimPaint, height, 75, 100);
        float legBottom = (float) legBottomY;
        canvas.drawLine(legLeft, y60, legLeft, legBottom, dimPaint);
        canvas.drawLine(legRight, y60, legRight, legBottom, dimPaint);
        path.reset();
        int halfUnit = strokeUnit / 2;
        // Each foot is a small triangle centred on its leg. With strokeUnit 30 its top edge spans
        // 15 either side of the leg at legBottom, and lineToPair is given the point 30 lower on
        // the leg.
        float leftFootStart = (float) (legOffset - halfUnit);
        path.moveTo(leftFootStart, legBottom);
        path.lineTo((float) (halfUnit + legOffset), legBottom);
        float footTip = (float) (legBottomY + strokeUnit);
        LayoutHelpers.lineToPair(path, legLeft, footTip, leftFootStart, legBottom);
        Paint fillPaint = this.fillPaint;
        canvas.drawPath(path, fillPaint);
        path.reset();
        float rightFootStart = (float) (legRightX - halfUnit);
        path.moveTo(rightFootStart, legBottom);
        path.lineTo((float) (halfUnit + legRightX), legBottom);
        LayoutHelpers.lineToPair(path, legRight, footTip, rightFootStart, legBottom);
        // Unlike the left foot, the right foot goes to drawPathRatio with fillPaint instead of
        // canvas.drawPath, and the int returned becomes the y of the two small dots.
        float dotY = (float) LayoutHelpers.drawPathRatio(canvas, path, fillPaint, height, 63, 100);
        // Radii are truncated fractions of strokeUnit. With strokeUnit 30, small dots are 5, tiny
        // dots 3 and the rings 45.
        float smallRadius = (float) (strokeUnit / 6);
        canvas.drawCircle(legRight, dotY, smallRadius, fillPaint);
        canvas.drawCircle(legLeft, dotY, smallRadius, fillPaint);
        // Ring centres sit at 70% of height, 1344 for height 1920, with dots one strokeUnit above
        // and below.
        int ringYInt = (height * 70) / 100;
        float ringY = (float) ringYInt;
        float ringRadius = (float) halfThreeUnits;
        canvas.drawCircle(legLeft, ringY, ringRadius, dimPaint);
        canvas.drawCircle(legRight, ringY, ringRadius, dimPaint);
        float upperDotY = (float) (ringYInt - strokeUnit);
        canvas.drawCircle(legLeft, upperDotY, smallRadius, fillPaint);
        canvas.drawCircle(legRight, upperDotY, smallRadius, fillPaint);
        float lowerDotY = (float) (ringYInt + strokeUnit);
        float tinyRadius = (float) (strokeUnit / 8);
        canvas.drawCircle(legRight, lowerDotY, tinyRadius, fillPaint);
        canvas.drawCircle(legLeft, lowerDotY, tinyRadius, fillPaint);
        // This chain feeds each helper's returned int into the next call as a coordinate, so
        // reordering these lines changes the shapes, not just their drawing order.
        float lowerLeft = (float) LayoutHelpers.resetToRatio(path, width, 51, 100);
        float y79 = (float) ((height * 79) / 100);
        float lowerBottom = (float) LayoutHelpers.lineToRatio(path, LayoutHelpers.moveToRatio(path, lowerLeft, y79, width, 53, 100), y79, height, 80, 100);
        LayoutHelpers.lineToPair(path, lowerLeft, lowerBottom, lowerLeft, y79);
        float lowerRight = (float) LayoutHelpers.drawPathRatio(canvas, path, fillPaint, width, 49, 100);
        path.lineTo((float) LayoutHelpers.moveToRatio(path, lowerRight, y79, width, 47, 100), y79);
        LayoutHelpers.lineToPair(path, lowerRight, lowerBottom, lowerRight, y79);
        int barStart = LayoutHelpers.drawPathRatio(canvas, path, fillPaint, width, 28, 100);
        int barInner = LayoutHelpers.moveToRatio(path, barStart, third, width, 29, 100);
        // barTop sits height / 40 above the third line, 48 pixels higher for height 1920.
        float barTop = (float) (thirdY - height / 40);
        path.lineTo((float) barInner, barTop);
        path.lineTo((float) (width - barInner), barTop);
        path.lineTo((float) (width - barStart), third);
        int sideStart = LayoutHelpers.drawPathRatio(canvas, path, this.highlightPaint, width, 24, 100);
        // For height 1920 the left side piece uses y values 880, 914 and 1234: height / 8 or
        // height / 7 added to the third line, and height / 7 added to the half line.
        float sideTop = (float) (height / 8 + thirdY);
        int sideMid = LayoutHelpers.moveToRatio(path, sideStart, sideTop, width, 20, 100);
        int seventhY = height / 7;
        float sideMidY = (float) (seventhY + thirdY);
        int sideOuter = LayoutHelpers.lineToRatio(path, sideMid, sideMidY, width, 35, 100);
        float sideBottom = (float) (seventhY + halfY);
        int sideEnd = LayoutHelpers.lineToRatio(path, sideOuter, sideBottom, width, 40, 100);
        path.lineTo((float) sideEnd, sideBottom);
        canvas.drawPath(path, this.highlightPaint);
        path.reset();
        // Reuses the four x values returned above, each mirrored as width - x, with the same y
        // values.
        path.moveTo((float) (width - sideStart), sideTop);
        path.lineTo((float) (width - sideMid), sideMidY);
        path.lineTo((float) (width - sideOuter), sideBottom);
        path.lineTo((float) (width - sideEnd), sideBottom);
        canvas.drawPath(path, this.highlightPaint);
        path.reset();
        // Three nested diamonds around centerX are drawn in dim, accent and dim paint. Their side
        // points are centerX plus or minus lineOffset, pulled inward by one or five strokeUnits.
        float diamondTop = (float) (halfThreeUnits + thirdY);
        path.moveTo(centerX, diamondTop);
        int diamondRightX = lineOffset + centerXInt;
        float diamondRight = (float) (diamondRightX - strokeUnit);
        float quarter = (float) quarterY;
        path.lineTo(diamondRight, quarter);
        path.lineTo(centerX, (float) seventhY);
        int diamondLeftX = centerXInt - lineOffset;
        float diamondLeft = (float) (diamondLeftX + strokeUnit);
        path.lineTo(diamondLeft, quarter);
        path.lineTo(centerX, diamondTop);
        canvas.drawPath(path, dimPaint);
        path.reset();
        path.moveTo(centerX, third);
        float innerQuarter = (float) (quarterY - halfThreeUnits);
        path.lineTo(diamondRight, innerQuarter);
        path.lineTo(centerX, (float) (seventhY - halfThreeUnits));
        path.lineTo(diamondLeft, innerQuarter);
        path.lineTo(centerX, third);
        canvas.drawPath(path, this.accentPaint);
        path.reset();
        float outerTop = (float) (thirdY - fiveUnits);
        path.moveTo(centerX, outerTop);
        float outerQuarter = (float) (quarterY - threeUnits);
        path.lineTo((float) (diamondRightX - fiveUnits), outerQuarter);
        path.lineTo(centerX, (float) (seventhY + strokeUnit));
        path.lineTo((float) (fiveUnits + diamondLeftX), outerQuarter);
        path.lineTo(centerX, outerTop);
        canvas.drawPath(path, dimPaint);
        // Each side cluster, at sideLeft and sideRight on this y, gets two shapes of size width /
        // 15 and width / 17 (72 and 63 for width 1080) and three circles.
        float circleY = (float) (thirdY - sideOffset + threeUnits);
        int outerShapeSize = width / 15;
        drawShape(sideLeft, circleY, outerShapeSize, canvas, dimPaint);
        drawShape(sideRight, circleY, outerShapeSize, canvas, dimPaint);
        int innerShapeSize = width / 17;
        drawShape(sideLeft, circleY, innerShapeSize, canvas, dimPaint);
        drawShape(sideRight, circleY, innerShapeSize, canvas, dimPaint);
        // With strokeUnit 30 the cluster circles are a filled 15, then dim rings of 18 and 30.
        float centerRadius = (float) halfUnit;
        canvas.drawCircle(sideLeft, circleY, centerRadius, fillPaint);
        canvas.drawCircle(sideRight, circleY, centerRadius, fillPaint);
        float middleRadius = (float) (threeUnits / 5);
        canvas.drawCircle(sideLeft, circleY, middleRadius, dimPaint);
        canvas.drawCircle(sideRight, circleY, middleRadius, dimPaint);
        float outerRadius = (float) strokeUnit;
        canvas.drawCircle(sideRight, circleY, outerRadius, dimPaint);
        canvas.drawCircle(sideLeft, circleY, outerRadius, dimPaint);
        path.reset();
        // Small filled pieces a tenth of the width in from each side. The right piece repeats the
        // left one with every x offset negated about width - width / 10.
        int tenthX = width / 10;
        float edgeLeft = (float) (halfUnit + tenthX);
        path.moveTo(edgeLeft, diamondTop);
        path.lineTo((float) (tenthX - strokeUnit + halfUnit), innerTop);
        // Six strokeUnits below the third line: 820 for strokeUnit 30 and height 1920.
        float edgeBottom = (float) (strokeUnit * 6 + thirdY);
        path.lineTo((float) (tenthX + strokeUnit), edgeBottom);
        float edgeTipY = LayoutHelpers.scaleAndOffsetInt(strokeUnit, 11, 2, thirdY);
        LayoutHelpers.lineToPair(path, (float) (twoUnits + tenthX), edgeTipY, edgeLeft, diamondTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        int rightTenthX = width - tenthX;
        float edgeRight = (float) (rightTenthX - halfUnit);
        path.moveTo(edgeRight, diamondTop);
        path.lineTo((float) (rightTenthX + strokeUnit - halfUnit), innerTop);
        path.lineTo((float) (rightTenthX - strokeUnit), edgeBottom);
        LayoutHelpers.lineToPair(path, (float) (rightTenthX - twoUnits), edgeTipY, edgeRight, diamondTop);
        canvas.drawPath(path, fillPaint);
    }
}
