/*
 * Draws a wallpaper of stacked gradient wave bands over a gradient background, with six figures
 * from drawHeart in the lower part of the screen. All colors come from one ten-color palette
 * chosen by index in the constructor. onDraw rebuilds its gradients and paints on every call,
 * sends each band through drawWave and each figure through the static drawHeart, and both of these
 * reset the single shared Path first. drawHeart also resets the Paint it is handed, so onDraw
 * calls it only after all other uses of linePaint.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class PatternWallpaperView extends BaseView {

    public Paint fillPaint;

    /**
     * Used first for the grid lines and then handed to drawHeart, which resets and reconfigures it
     * on each call.
     */
    public final Paint linePaint;

    public final int width;

    public final int height;

    /**
     * Shared by drawWave and the drawHeart calls in onDraw; every user resets it before building
     * its outline.
     */
    public final Path path;

    /**
     * Ten color strings: 0 grid lines, 1 heart figures, 2–3 background, 4–5 back band, 6–7 middle
     * band, 8–9 front band.
     */
    public final String[] palette;

    public PatternWallpaperView(final int width, final int height, final int index, final Context context) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (possibleColorList == null || index < 0 || index >= possibleColorList.size()) {
            this.palette = possibleColorList.get(0);
        } else {
            this.palette = possibleColorList.get(index);
        }

        this.path = new Path();
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        this.height = height;
    }

    public static void drawHeart(final Canvas canvas, final float x, final float y, final float size, final Path path, final Paint paint, final String color) {
        // Every part of the figure scales with size through unit = size/20. For size 60: unit 3,
        // half stem width 6, tip half-width 30, stem bottom at y + 99.
        final float unit = size / 20;

        path.reset();
        path.moveTo(x, y);
        float endX = x + size;
        // baseY comes from LayoutHelpers.lineToScaled with endX, y, size, 2 and y. The rectangle
        // built around it is cleared by the reset below, so baseY is all this first outline passes
        // on.
        float baseY = LayoutHelpers.lineToScaled(path, endX, y, size, 2.0F, y);

        path.lineTo(endX, baseY);
        path.lineTo(x, baseY);
        path.lineTo(x, y);

        // reset wipes the caller's color and stroke settings, so a caller must set the paint up
        // again before any other use.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        path.reset();
        float centerX = size / 2 + x;
        float halfStem = unit * 2;
        float startX1 = centerX - halfStem;

        // The outline runs from the left of the stem at baseY across to its right edge, then down
        // to stemBottom. From there it goes to a centre point given by lineToPeak, out to the
        // tip's left corner at centerX - tipHalf, back in to the stem, and up to the start.
        path.moveTo(startX1, baseY);
        path.moveTo(startX1, baseY);

        float stemRight = centerX + halfStem;
        path.lineTo(stemRight, baseY);
        float stemBottom = size * 3 / 2 + y + 3 * unit;
        path.lineTo(stemRight, stemBottom);

        float tipHalf = unit * 10;
        // lineToPeak receives the centre x, the tip half-width, the path, stemBottom, y and the
        // half stem width. The path then continues to the centre line at the height it returns.
        path.lineTo(centerX, LayoutHelpers.lineToPeak(
                centerX,
                tipHalf,
                path,
                stemBottom,
                y,
                halfStem));

        path.lineTo(centerX - tipHalf, stemBottom);
        path.lineTo(startX1, stemBottom);
        path.lineTo(startX1, baseY);

        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    // Fills the area from the start point around a polyline through the given heights.
    public final void drawWave(final float startX, final float startY, final float[] waveYs, final Canvas canvas, final Paint paint) {
        final Path path = this.path;
        path.reset();
        path.moveTo(startX, startY);

        final int width = this.width;

        // -width / 5 is integer division; width 1080 gives -216, so the band's left end begins
        // off-screen before stepping to x = 0.
        float leftX = -width / 5;
        path.lineTo(leftX, startY);
        path.lineTo(leftX, waveYs[0]);
        path.lineTo(0.0F, waveYs[0]);

        // The step is integer-divided: 11 heights and width 1080 give 108. The loop places entries
        // 1 to 9 at x = 108…972, and the last entry is then placed at the edge. A width such as
        // 1085 still steps 108, so the loop reaches 1080 and uses entry 10 as well.
        final float lengthPerCurve = width / (waveYs.length - 1);
        int index = 1;
        float controlX = lengthPerCurve;

        while (controlX < width) {
            path.lineTo(controlX, waveYs[index]);
            index++;
            controlX += lengthPerCurve;
        }

        int last = waveYs.length - 1;
        // edgeX comes from lineToReturnQuotientPlus with the width and 5. lineToPair then carries
        // the outline at the last height and down to startY, and drawPath fills the outline,
        // closing it back to (startX, startY).
        float edgeX = LayoutHelpers.lineToReturnQuotientPlus(path, (float) width, waveYs[last], width, 5, width);
        LayoutHelpers.lineToPair(path, edgeX, waveYs[last], edgeX, startY);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#33FFFFFF", "#36865c", "#FFCBCFB8", "#FFbbd4b4", "#FFcfdcc2", "#FFc3dab8", "#FFBBd4b4", "#FF8cca8c", "#FF96C9A9", "#FF50a571",});
        list.add(new String[]{"#33000000", "#6CFF00", "#FF3CA55C", "#FFB5AC49", "#FF348F50", "#FF48A240", "#FF0A8910", "#FFEED316", "#FF6CFF00", "#FFFFF000",});
        list.add(new String[]{"#33000000", "#36865c", "#FF81CDC2", "#FFCF95D5", "#FF49948B", "#FFAF77B5", "#FF6CDCCE", "#FFBA4CC5", "#FF00F3FF", "#FFE800FF",});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        int width = this.width;
        final int thirdWidth = width / 3;
        int halfWidth = width / 2;
        final float centerX = (float) halfWidth;
        float height = (float) this.height;
        canvas.drawColor(-16777216);
        final LinearGradient linearGradient = new LinearGradient(centerX, 0.0f, (float) (halfWidth), height, new int[]{-8335161, Integer.MIN_VALUE}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        this.fillPaint = new Paint();
        this.fillPaint.setDither(true);
        this.fillPaint.setShader(linearGradient);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Integer spacing unit for corner radii and figure offsets; width 1080 gives 18, so bands
        // are drawn with corner radius 90.
        final int step = width / 60;
        final Path heartPath = this.path;
        final Paint linePaint = this.linePaint;
        linePaint.setColor(Color.parseColor(this.palette[0]));
        linePaint.setStrokeWidth(3.0f);
        // Grid lines every tenth of the width and height, in palette[0] with stroke width 3.
        for (int gridX = 0; gridX <= width; gridX += width / 10) {
            final float lineX = (float) gridX;
            canvas.drawLine(lineX, 0.0f, lineX, height, linePaint);
        }
        for (int gridY = 0; gridY <= this.height; gridY += this.height / 10) {
            final float lineY = (float) gridY;
            final float right = (float) width;
            canvas.drawLine(0.0f, lineY, right, lineY, linePaint);
        }
        float gradientBottom = height;
        float bottom = height;
        // Stops at 0.125 and 0.65: the top eighth is flat palette[2], and everything below 65 % of
        // the height is flat palette[3].
        final LinearGradient shader = new LinearGradient(centerX, 0.0f, centerX, gradientBottom, new int[]{Color.parseColor(this.palette[2]), Color.parseColor(this.palette[3])}, new float[]{0.125f, 0.65f}, Shader.TileMode.CLAMP);
        (this.fillPaint = new Paint()).setDither(true);
        this.fillPaint.setShader(shader);
        this.fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, (float) width, bottom, this.fillPaint);
        final int tenthHeight = this.height / 10;
        // With height 1920, tenthHeight is 192 and backBase 576; unit is width/35 (30 for 1080),
        // so the back band runs from y 576 down to 801, getting lower toward the right.
        final float backBase = (float) (this.height - tenthHeight * 7);
        int unit = width / 35;
        float startX = (float) unit;
        final float[] array = new float[11];

        array[0] = backBase;
        array[1] = backBase + unit * 0.2f;
        array[2] = backBase + unit * 0.6f;
        array[3] = backBase + unit * 2.0f;
        array[4] = backBase + unit * 2.5f;
        array[5] = backBase + unit * 3.0f;
        array[6] = backBase + unit * 3.5f;
        array[7] = backBase + unit * 5.0f;
        array[8] = backBase + unit * 6.0f;
        array[9] = backBase + unit * 7.0f;
        array[10] = backBase + unit * 7.5f;

        // The gradient starts three units above the band's first height, so the palette[4] to
        // palette[5] blend begins just above the crest.
        final LinearGradient mConcreteGradient = new LinearGradient(centerX, backBase - startX * 3.0f, (float) (width / 2), bottom, new int[]{Color.parseColor(this.palette[4]), Color.parseColor(this.palette[5])}, new float[]{0.0f, 0.2f}, Shader.TileMode.CLAMP);

        this.fillPaint = new Paint();
        this.fillPaint.setDither(true);
        this.fillPaint.setShader(mConcreteGradient);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.fillPaint.setPathEffect(new CornerPathEffect(step * 5));
        // Each band starts at (centerX, height), so it is filled down to the bottom; bands are
        // drawn back to front, and each later one covers the earlier ones.
        this.drawWave(centerX, height, array, canvas, this.fillPaint);

        // Middle band: midBase 1152 for height 1920, and with midUnit 30 the heights go 1002, 972,
        // … up to a peak of 837 at entry 7, then fall back to 882.
        final float midBase = (float) (this.height - tenthHeight * 4);
        final int midUnit = width / 35;
        final float[] array2 = new float[11];
        array2[0] = midBase - midUnit * 5;
        array2[1] = midBase - midUnit * 6;
        array2[2] = midBase - midUnit * 6.5f;
        array2[3] = midBase - midUnit * 8.5f;
        array2[4] = midBase - midUnit * 9.0f;
        array2[5] = midBase - midUnit * 9.5f;
        array2[6] = midBase - midUnit * 10.0f;
        array2[7] = midBase - midUnit * 10.5f;
        array2[8] = midBase - midUnit * 10.0f;
        array2[9] = midBase - midUnit * 9.0f;
        array2[10] = midBase - midUnit * 9.0f;

        final LinearGradient mRockGradient = new LinearGradient(centerX, midBase - midUnit * 5.0f, (float) (width / 2), bottom, new int[]{Color.parseColor(this.palette[6]), Color.parseColor(this.palette[7])}, new float[]{0.0f, 0.3f}, Shader.TileMode.CLAMP);

        this.fillPaint = new Paint();

        this.fillPaint.setDither(true);
        this.fillPaint.setShader(mRockGradient);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setPathEffect(
                new CornerPathEffect(step * 5));
        this.drawWave(centerX, height, array2, canvas, this.fillPaint);

        // Front band: baseLine 1344 for height 1920, using the same offsets as the back band, so
        // it runs from 1344 to 1569.
        final float baseLine = (float) (this.height - tenthHeight * 3);
        final float[] array3 = new float[11];
        float endX = baseLine;
        array3[0] = endX;
        array3[1] = endX + unit * 0.2f;
        array3[2] = endX + unit * 0.6f;
        array3[3] = endX + unit * 2.0f;
        array3[4] = endX + unit * 2.5f;
        array3[5] = endX + unit * 3.0f;
        array3[6] = endX + unit * 3.5f;
        array3[7] = endX + unit * 5.0f;
        array3[8] = endX + unit * 6.0f;
        array3[9] = endX + unit * 7.0f;
        array3[10] = endX + unit * 7.5f;

        final LinearGradient mGrassGradient = new LinearGradient(centerX, baseLine - unit * 3.0f, (float) (width / 2), bottom, new int[]{Color.parseColor(this.palette[8]), Color.parseColor(this.palette[9])}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP);

        this.fillPaint = new Paint();

        this.fillPaint.setDither(true);
        this.fillPaint.setShader(mGrassGradient);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.fillPaint.setPathEffect(
                new CornerPathEffect(step * 5));
        this.drawWave(centerX, height, array3, canvas, this.fillPaint);
        // For 1080×1920: heartSize 60, step 18, quarterWidth 270, lowerY 1280; the first figure is
        // at (324, 1316) with size 60 and the second at (396, 1280) with size 78.
        final int heartSize = width / 18;
        final int quarterWidth = width / 4;
        int lowerY = this.height - this.height / 3;
        PatternWallpaperView.drawHeart(canvas, (float) (step * 3 + quarterWidth), (float) (step * 2 + lowerY), (float) heartSize, heartPath, linePaint, this.palette[1]);
        final int gap = step * 7;
        final float largeSize = (float) (heartSize + step);
        PatternWallpaperView.drawHeart(canvas, (float) (quarterWidth + gap), (float) lowerY, largeSize, heartPath, linePaint, this.palette[1]);
        // rightX is 675 for width 1080, so the third figure is at (783, 1406) with size 60 and the
        // fourth at (855, 1424) with size 78.
        final int rightX = width / 8 + halfWidth;
        final int shift = step * 6;
        final float thirdX = (float) (rightX + shift);
        PatternWallpaperView.drawHeart(canvas, thirdX, (float) (lowerY + gap), (float) heartSize, heartPath, linePaint, this.palette[1]);
        final float fourthX = (float) (step * 10 + rightX);
        PatternWallpaperView.drawHeart(canvas, fourthX, (float) (step * 8 + lowerY), largeSize, heartPath, linePaint, this.palette[1]);
        // middleY is 960 and smallSize 20, so the last two figures sit higher, at (783, 852) with
        // size 20 and (855, 834) with size 38.
        final int middleY = this.height - this.height / 2;
        final int smallSize = heartSize / 3;
        PatternWallpaperView.drawHeart(canvas, thirdX, (float) (middleY - shift), (float) smallSize, heartPath, linePaint, this.palette[1]);
        PatternWallpaperView.drawHeart(canvas, fourthX, (float) (middleY - gap), (float) (smallSize + step), heartPath, linePaint, this.palette[1]);
    }
}
