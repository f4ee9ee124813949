/*
 * Draws a vertical gradient crossed by two sets of twelve wavy stroked lines, then a filled
 * triangle in the palette's accent colour from the top-left corner to the bottom edge. The
 * constructor picks one of nine four-colour palettes, derives sizes from width and builds the
 * Paints and Paths once; onDraw reuses them, resetting a Path before each rebuild. Wave and
 * triangle vertices come from chained LayoutHelpers calls that each receive the Path and return
 * the x where the next call starts.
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

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class GradientWaveScene extends BaseView {

    /**
     * Palette in use: [0] and [1] gradient top and bottom, [2] wave stroke, [3] triangle fill.
     * getPossibleColorList overwrites this field while building its list, so calling it after
     * construction leaves the last palette here.
     */
    public String[] colors;
    public final int width;
    public final int height;

    public final Paint wavePaint;
    public final Paint bottomPaint;

    public final Paint backgroundPaint;
    public final Path wavePath;
    public final Path shapePath;
    /**
     * Both come from width/5 computed in int before widening, so width 1080 gives 216 for each;
     * wave rows are one waveHeight apart.
     */
    public final float waveHeight;
    public final float waveSpacing;
    public float waveOffset;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colors = new String[]
                {"#272424", "#272424", "#26000000", "#0E59E8"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#f3ca20"};
        colorList.add(colors);

        colors = new String[]
                {"#322e2f", "#322e2f", "#26000000", "#12a4d9"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#d9138a"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#e75874"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#ff6e40"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#7a2048"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#8a307f"};
        colorList.add(colors);

        colors = new String[]
                {"#272424", "#272424", "#26000000", "#097770"};
        colorList.add(colors);
        return colorList;
    }

    public GradientWaveScene(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range colorIndex, negative or too large, falls back to the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        // Division happens before doubling, so the result is always even: width 1080 gives 9*2 =
        // 18, width 1079 gives 8*2 = 16.
        int strokeWidth = width / 120 * 2;
        int startY = width / 4;
        waveHeight = width / 5;
        waveSpacing = waveHeight;
        // Gradient runs down the centre line: colors[0] at the top blends into colors[1] by 70% of
        // the height, and CLAMP holds colors[1] below that.
        Shader backShader = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]
                        {Color.parseColor(colors[0]),
                                Color.parseColor(colors[1])}, new float[]
                {0, 0.7F}, Shader.TileMode.CLAMP);

        backgroundPaint = new Paint();
        // 设置抖动
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShader(backShader);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setColor(Color.parseColor(colors[2]));
        bottomPaint = LayoutHelpers.strokeAndNewPaint(wavePaint, strokeWidth, Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setStyle(Paint.Style.FILL);
        bottomPaint.setColor(Color.parseColor(colors[3]));
        bottomPaint.setStrokeWidth(strokeWidth);
        wavePath = new Path();
        shapePath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Covers the full view each frame before any wave is drawn, so every pixel is painted as
        // isOpaque promises.
        canvas.drawRect(new RectF(0, 0, width, height), backgroundPaint);
        waveOffset = width / 10;

        // First set of 12 rows: each starts at the left edge at y = waveSpacing*row + waveOffset
        // (108, 324, 540 … at width 1080, so rows 9 to 11 start below a 1920-high view); each
        // helper call is passed y one waveHeight higher, each returned x is where the next call
        // starts, and the two helpers alternate with a step argument rising from 2 to 11.
        for (int i = 0; i < 12; i++) {
            wavePath.reset();
            float row = i;
            wavePath.moveTo(0, waveSpacing * row + waveOffset);
            float x1 = LayoutHelpers.lineToScaled(wavePath, 0 + waveHeight, waveSpacing * row + waveOffset - waveHeight, waveHeight, 2F, 0F);
            float x2 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x1, waveHeight, 3F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 4F, 0F);
            float x3 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x2, waveHeight, 5F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 6F, 0F);
            float x4 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x3, waveHeight, 7F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 8F, 0F);
            float x5 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x4, waveHeight, 9F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 10F, 0F);
            wavePath.lineTo(LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x5, waveHeight, 11F, 0F), waveSpacing * row + waveOffset - waveHeight);

            // Stroked before the next iteration resets the shared Path, since reset discards the
            // row just built.
            canvas.drawPath(wavePath, wavePaint);
        }

        // Second set starts each row at that higher y, and the helpers swap order with steps 2 to
        // 10, so each row has one lineToScaled call fewer than in the first set.
        for (int i = 0; i < 12; i++) {
            wavePath.reset();
            float row = i;
            wavePath.moveTo(0, waveSpacing * row + waveOffset - waveHeight);
            float x1 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, 0 + waveHeight, waveHeight, 2F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 3F, 0F);
            float x2 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x1, waveHeight, 4F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 5F, 0F);
            float x3 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x2, waveHeight, 6F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 7F, 0F);
            float x4 = LayoutHelpers.lineToScaled(wavePath, LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x3, waveHeight, 8F, 0F), waveSpacing * row + waveOffset - waveHeight, waveHeight, 9F, 0F);
            wavePath.lineTo(LayoutHelpers.lineToAndStep(waveSpacing, row, waveOffset, wavePath, x4, waveHeight, 10F, 0F), waveSpacing * row + waveOffset - waveHeight);
            canvas.drawPath(wavePath, wavePaint);
        }

        // Drawn last so the triangle covers the wave strokes it overlaps; the helper's returned x
        // is where its slanted side meets the bottom edge.
        shapePath.reset();
        shapePath.moveTo(0, 0);
        shapePath.lineTo(LayoutHelpers.lineToRatio(shapePath, width * 2 / 5, 0, width, 2, 5), height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, 0);
        canvas.drawPath(shapePath, bottomPaint);
    }
}
