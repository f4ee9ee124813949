/*
 * Paints a layered landscape: a flat background, a sun of three concentric discs, stacked hill and
 * ridge polygons, a curved foreground band with spikes and a small stem with a branch, then logs a
 * timing line for the frame. The constructor picks one of three seven-colour palettes and derives
 * every size from width and height, mostly through strokeUnit; onDraw rebuilds each Path from
 * those fields every frame. Layers are painted back to front, so later shapes cover earlier ones,
 * and fillPaint is recoloured mid-draw, so its uses depend on that order.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class SunsetWaveScene extends BaseView {

    public final String[] colors;
    public final Paint strokePaint;
    public final Paint linePaint;
    public final Paint fillPaint;
    public final Paint backLayerPaint;
    public final Paint midLayerPaint;
    public final Paint frontLayerPaint;
    public final Paint cornerPaint;
    public final Path framePath;
    public final Path hillPath1;
    public final Path hillPath2;
    public final Path hillPath3;
    public final Path wavePath;
    public final Path bottomPath1;
    public final Path bottomPath2;
    public final Path stemPath;
    public final Path branchPath;
    public final int width;
    public final int height;
    public final int strokeUnit;
    public final int sunX;
    public final int sunY;
    public final int sunRadius;
    public final int glowOuterRadius;
    public final int glowInnerRadius;
    public final int horizonTop;
    public final int horizonUpper;
    public final int horizonMiddle;
    public final int horizonLower;
    public final int horizonLow;
    public final int horizonBase;
    public final int waveAmplitude;
    public final int stemX;
    public final int branchStep;
    public final int leafX;
    public final int arcX;
    public final int archX;
    public long lastDrawTime;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]
                {"#ffffff", "#8010ebeb", "#8C10ebeb", "#000000", "#4b5e5e", "#20B2AA", "#ffffff"});
        colorList.add(new String[]
                {"#ffffff", "#A58318", "#AE8C2A", "#000000", "#AD881D", "#B28F2A", "#ffffff"});
        colorList.add(new String[]
                {"#ffffff", "#3D3C3A", "#5C5C5C", "#000000", "#5C5C5C", "#80928F84", "#F38313"});
        return colorList;
    }

    public SunsetWaveScene(int width, int height, int colorIndex, Context context) {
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
        // Most offsets are multiples of this unit. At width 1080 and height 1920 the fields below
        // give: sun at (756, 384) radius 135, glows 90 and 36, horizons 768, 672, 960, 864, 1152
        // and 1344, waveAmplitude 32, stemX 324, branchStep 648, arcX 216, archX 540.
        strokeUnit = width / 60;
        sunX = width * 14 / 20;
        sunY = height / 5;
        sunRadius = width / 8;
        glowOuterRadius = strokeUnit * 5;
        glowInnerRadius = strokeUnit * 2;
        horizonTop = height * 2 / 5;
        horizonUpper = height * 7 / 20;
        horizonMiddle = height / 2;
        horizonLower = height * 9 / 20;
        horizonLow = height * 60 / 100;
        horizonBase = height * 70 / 100;
        waveAmplitude = height / 60;
        stemX = width * 3 / 10;
        int branchTop = height / 4;
        branchStep = width * 3 / 5;
        leafX = sunX;
        arcX = width * 20 / 100;
        archX = width / 2;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Each layer paint is built by the helper from the previous paint and one palette entry,
        // colors[0] to colors[3], then given its own style here.
        backLayerPaint = LayoutHelpers.colorAndNewPaint(colors[0], fillPaint, Paint.ANTI_ALIAS_FLAG);
        backLayerPaint.setStyle(Paint.Style.FILL);
        midLayerPaint = LayoutHelpers.colorAndNewPaint(colors[1], backLayerPaint, Paint.ANTI_ALIAS_FLAG);
        midLayerPaint.setStyle(Paint.Style.FILL);
        frontLayerPaint = LayoutHelpers.colorAndNewPaint(colors[2], midLayerPaint, Paint.ANTI_ALIAS_FLAG);
        frontLayerPaint.setStyle(Paint.Style.FILL);
        strokePaint = LayoutHelpers.colorAndNewPaint(colors[3], frontLayerPaint, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer math before widening: 18*3/5 = 10 at width 1080.
        strokePaint.setStrokeWidth(strokeUnit * 3 / 5);
        strokePaint.setColor(Color.parseColor(colors[3]));
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        cornerPaint = LayoutHelpers.colorAndNewPaint(colors[4], linePaint, Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setStrokeWidth(strokeUnit / 5);
        // The colour set here is the one cornerPaint draws with; its CornerPathEffect of radius
        // width/4 (270 at width 1080) rounds the sharp joins of branchPath.
        cornerPaint.setColor(Color.parseColor(colors[0]));
        cornerPaint.setPathEffect(new CornerPathEffect(width / 4));
        framePath = new Path();
        hillPath1 = new Path();
        hillPath2 = new Path();
        hillPath3 = new Path();
        wavePath = new Path();
        bottomPath1 = new Path();
        bottomPath2 = new Path();
        stemPath = new Path();
        branchPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stamped at the start of the frame and passed with the end-of-frame time to the log
        // helper below.
        lastDrawTime = System.currentTimeMillis();

        //不可见边框
        framePath.reset();
        framePath.moveTo(strokeUnit, strokeUnit);
        framePath.lineTo(width - strokeUnit, strokeUnit);
        framePath.lineTo(width - strokeUnit, height - strokeUnit);
        framePath.lineTo(strokeUnit, height - strokeUnit);
        framePath.lineTo(strokeUnit, strokeUnit);

        //背景
        canvas.drawColor(Color.parseColor(colors[5]));

        //太阳
        canvas.drawCircle(sunX, sunY, sunRadius + glowOuterRadius, backLayerPaint);
        // Discs go largest first, 225 then 171 then the 120-pixel core at width 1080, so each
        // smaller one sits on top of the larger.
        canvas.drawCircle(sunX, sunY, sunRadius + glowInnerRadius, midLayerPaint);
        // fillPaint takes colors[6] for the core and is set to colors[0] just below for the hills,
        // so moving either draw changes its colour.
        fillPaint.setColor(Color.parseColor(colors[6]));
        canvas.drawCircle(sunX, sunY, width / 9, fillPaint);

        //seg1
        fillPaint.setColor(Color.parseColor(colors[0]));
        // At width 1080, height 1920: (0,768), (126,672), a vertex at y 864 whose x the helper
        // returns after receiving the path, the right edge at 1536, then along y 1902, one
        // strokeUnit above the bottom, back to the start.
        hillPath1.reset();
        hillPath1.moveTo(0, horizonTop);
        hillPath1.lineTo(strokeUnit * 7, horizonUpper);
        hillPath1.lineTo(LayoutHelpers.lineToRatio(hillPath1, width / 3, horizonMiddle, width, 43, 100), horizonLower);
        hillPath1.lineTo(width, height - height / 5);
        hillPath1.lineTo(width, height - strokeUnit);
        hillPath1.lineTo(0, height - strokeUnit);
        hillPath1.lineTo(0, horizonTop);
        canvas.drawPath(hillPath1, fillPaint);

        //seg2
        hillPath2.reset();
        // Same outline as seg1 but its top edge zigzags about horizonTop: y 736, 800, 752, 800,
        // 768 at x 45, 72, 144, 162, 204; drawn over seg1 with backLayerPaint.
        hillPath2.moveTo(0, horizonTop);
        hillPath2.lineTo(strokeUnit * 3 - strokeUnit / 2, horizonTop - waveAmplitude);
        hillPath2.lineTo(strokeUnit * 4, horizonTop + waveAmplitude);
        hillPath2.lineTo(strokeUnit * 8, horizonTop - waveAmplitude / 2);
        hillPath2.lineTo(strokeUnit * 9, horizonTop + waveAmplitude);
        hillPath2.lineTo(strokeUnit * 11 + strokeUnit / 3, horizonTop);
        hillPath2.lineTo(LayoutHelpers.lineToRatio(hillPath2, width / 3, horizonMiddle, width, 43, 100), horizonLower);
        hillPath2.lineTo(width, height - height / 5);
        hillPath2.lineTo(width, height - strokeUnit);
        hillPath2.lineTo(0, height - strokeUnit);
        hillPath2.lineTo(0, horizonTop);
        canvas.drawPath(hillPath2, backLayerPaint);

        //seg3
        hillPath3.reset();
        // Lower hill: rises from 1152 to 1056 at x 126, meets the helper vertex at y 960 and drops
        // to 1248 at the right edge, filled with the colors[0] still held by fillPaint.
        hillPath3.moveTo(0, horizonLow);
        hillPath3.lineTo(strokeUnit * 7, height * 55 / 100);
        hillPath3.lineTo(LayoutHelpers.lineToRatio(hillPath3, width / 3, horizonBase, width, 70, 100), horizonMiddle);
        hillPath3.lineTo(width, height * 65 / 100);
        hillPath3.lineTo(width, height - strokeUnit);
        hillPath3.lineTo(0, height - strokeUnit);
        hillPath3.lineTo(0, horizonLow);
        canvas.drawPath(hillPath3, fillPaint);

        //seg4
        wavePath.reset();
        // Ridge over seg3 with the seg2 zigzag moved to horizonLow, except the third point sits at
        // strokeUnit*6 (108) rather than *8.
        wavePath.moveTo(0, horizonLow);
        wavePath.lineTo(strokeUnit * 3 - strokeUnit / 2, horizonLow - waveAmplitude);
        wavePath.lineTo(strokeUnit * 4, horizonLow + waveAmplitude);
        wavePath.lineTo(strokeUnit * 6, horizonLow - waveAmplitude / 2);
        wavePath.lineTo(strokeUnit * 9, horizonLow + waveAmplitude);
        wavePath.lineTo(strokeUnit * 11 + strokeUnit / 3, horizonLow);
        wavePath.lineTo(width / 3, horizonBase);
        wavePath.lineTo(branchStep, LayoutHelpers.scaleAndOffsetInt(height, 57, 100, waveAmplitude));
        wavePath.lineTo(branchStep + glowInnerRadius, horizonLow - strokeUnit);
        // Java evaluates the nested helpers innermost first, so the call starting at x 738
        // (glowOuterRadius + branchStep) runs before those wrapping it, with steps 7, 11, 12 and
        // 13; the outermost result is the x of the point at y 1094 - 10 = 1084.
        wavePath.lineTo(LayoutHelpers.scaleAndOffsetInt(strokeUnit, 3, 4,
                LayoutHelpers.lineToInt(wavePath,
                        LayoutHelpers.lineToInt(wavePath,
                                LayoutHelpers.lineToInt(wavePath,
                                        LayoutHelpers.lineToInt(wavePath, glowOuterRadius + branchStep, horizonLow - waveAmplitude * 2, strokeUnit, 7, branchStep),
                                        horizonLow, strokeUnit, 11, branchStep),
                                horizonLow - waveAmplitude * 2, strokeUnit, 12, branchStep),
                        LayoutHelpers.scaleAndOffsetInt(waveAmplitude, 3, 2, horizonLow), strokeUnit, 13, branchStep)),
                height * 57 / 100 - waveAmplitude / 3);
        wavePath.lineTo(width, height * 65 / 100);
        wavePath.lineTo(width, height - strokeUnit);
        wavePath.lineTo(0, height - strokeUnit);
        wavePath.lineTo(0, horizonLow);
        canvas.drawPath(wavePath, linePaint);

        //seg5
        bottomPath1.reset();
        // Starts at the true bottom (y 1920) but returns along y 1902; filling closes that gap
        // back to the start. The control point 64 above y 1600 lifts the middle of the curve by
        // half that, 32, one waveAmplitude.
        bottomPath1.moveTo(0, height);
        bottomPath1.lineTo(0, height - height / 6);
        bottomPath1.quadTo(width / 2, height - height / 6 - waveAmplitude * 2, width - strokeUnit, height - height / 6);
        bottomPath1.lineTo(width, height - strokeUnit);
        bottomPath1.lineTo(0, height - strokeUnit);
        canvas.drawPath(bottomPath1, frontLayerPaint);

        //seg6
        bottomPath2.reset();
        // Foreground band with peaks at y 1440 (height - height/4): one on arcX 216 spanning 162
        // to 270, a lower one at archX 540 reaching 1472, helper-placed points around leafX, and a
        // last peak at x 819 spanning 765 to 873.
        bottomPath2.moveTo(0, height - strokeUnit);
        bottomPath2.lineTo(0, height - height / 6);
        bottomPath2.lineTo(arcX - strokeUnit * 3, height - height / 6);
        bottomPath2.lineTo(arcX, height - height / 4);
        bottomPath2.lineTo(arcX + strokeUnit * 3, height - height / 6);
        bottomPath2.lineTo(archX - strokeUnit * 4, height - height / 6);
        bottomPath2.lineTo(archX, height - height / 4 + waveAmplitude);
        bottomPath2.lineTo(leafX - LayoutHelpers.lineToRatio(bottomPath2, archX + strokeUnit * 4, height - height / 6, strokeUnit, 3, 2), height - height / 6);
        bottomPath2.lineTo(leafX + LayoutHelpers.lineToRatio(bottomPath2, leafX, height - height / 4 + waveAmplitude * 2, strokeUnit, 3, 2), height - height / 6);
        bottomPath2.lineTo(leafX + strokeUnit / 2, height - height / 6);
        bottomPath2.lineTo(leafX + strokeUnit * 3 + strokeUnit / 2, height - height / 4);
        bottomPath2.lineTo(leafX + strokeUnit * 6 + strokeUnit / 2, height - height / 6);
        bottomPath2.lineTo(width, height - height / 6);
        bottomPath2.lineTo(width, height - strokeUnit);
        bottomPath2.lineTo(0, height - strokeUnit);
        canvas.drawPath(bottomPath2, frontLayerPaint);

        //stem
        stemPath.reset();
        // Small triangle at x 396 rising from 1600 to 1546 and sloping down to 468, filled with
        // the foreground paint so it joins that band.
        stemPath.moveTo(stemX + strokeUnit * 4, height - height / 6);
        stemPath.lineTo(stemX + strokeUnit * 4, height - height / 5 + waveAmplitude / 3);
        stemPath.lineTo(stemX + strokeUnit * 8, height - height / 6);
        canvas.drawPath(stemPath, frontLayerPaint);
        // Stroked stem from (324, 1600) up to y 1536, its top x returned by the helper; the round
        // caps set on strokePaint soften both ends.
        canvas.drawLine(stemX, height - height / 6, LayoutHelpers.scaleAndOffsetInt(strokeUnit, 9, 2, stemX), height - height / 5, strokePaint);
        branchPath.reset();
        // Branch begins at the triangle's apex (396, 1546) and its last vertex returns to that y
        // at branchEndX; the points between come from chained helpers, each given the path, with
        // steps 7, 7, then 8, 8, 4, 4.
        branchPath.moveTo(stemX + strokeUnit * 4, height - height / 5 + waveAmplitude / 3);
        branchPath.lineTo(LayoutHelpers.lineToInt(branchPath,
                        LayoutHelpers.lineToInt(branchPath, stemX + strokeUnit * 3, LayoutHelpers.subtractQuotient(height, 5, height, waveAmplitude), strokeUnit, 7, stemX),
                        LayoutHelpers.subtractQuotient(height, 5, height, waveAmplitude), strokeUnit, 7, stemX),
                height - height / 5 - waveAmplitude * 2);
        branchPath.lineTo(stemX + glowOuterRadius, height - height / 5 - waveAmplitude * 2);
        float branchEndX = LayoutHelpers.lineToInt(branchPath,
                LayoutHelpers.lineToInt(branchPath,
                        LayoutHelpers.lineToInt(branchPath,
                                LayoutHelpers.lineToInt(branchPath, stemX + glowOuterRadius, LayoutHelpers.scaleAndOffsetInt(waveAmplitude, 5, 2, height - height / 5), strokeUnit, 8, stemX),
                                LayoutHelpers.scaleAndOffsetInt(waveAmplitude, 5, 2, height - height / 5), strokeUnit, 8, stemX),
                        height - height / 5 - waveAmplitude / 2, strokeUnit, 4, stemX),
                height - height / 5 - waveAmplitude / 2, strokeUnit, 4, stemX);
        branchPath.lineTo(branchEndX, height - height / 5 + waveAmplitude / 3);
        canvas.drawPath(branchPath, cornerPaint);

        // Prefixes the text with the class's simple name and a dash, then logs at debug level
        // under the tag wallpaperTime whatever the helper builds from the end and start
        // timestamps.
        StringBuilder text = new StringBuilder();
        text.append(SunsetWaveScene.class.getSimpleName() + "-");
        long nowTime = System.currentTimeMillis();
        Log.d("wallpaperTime", LayoutHelpers.appendDifference(nowTime, lastDrawTime, text));
    }
}
