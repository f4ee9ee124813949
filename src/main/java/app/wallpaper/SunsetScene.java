/*
 * Paints a layered night landscape: a gradient sky, a glowing wave, scattered dots, two rounded
 * peaks, a crescent, arc groups, five bands of hills and black silhouettes. The constructor
 * chooses a three-color theme and builds every gradient once from the width and height. onDraw
 * reuses one Path, one RectF and one Paint for all layers, changing their state before each layer.
 * Layers are drawn back to front, so later ones cover earlier ones. Many coordinates returned
 * while one layer is built are reused by later layers, so the blocks in onDraw depend on their
 * order.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class SunsetScene extends BaseView {
    public final Paint skyPaint;
    public final LinearGradient skyShader;
    /**
     * Shared rectangle: onDraw sets it to the full view for the sky, and drawBird then overwrites
     * it for each arc.
     */
    public final RectF bounds;
    public final CornerPathEffect cornerEffect;
    public final Paint shapePaint;
    public final Paint highlightPaint;

    public final RadialGradient sunShader;
    public final LinearGradient farHillShader;
    public final LinearGradient midHillShader;
    public final LinearGradient nearHillShader;
    public final LinearGradient frontHillShader;
    public final LinearGradient foregroundShader;
    public final LinearGradient waveShader;
    public final int unit;
    public final int width;
    public final int height;
    /**
     * A single path is reused for every shape onDraw draws, and most layers call reset before
     * adding their segments.
     */
    public final Path path = new Path();
    public final String[] colors;
    /**
     * The constructor sets these for the gradients, and each onDraw reassigns them. There centerY
     * becomes half the height instead of 80 percent.
     */
    public int centerX;
    public int centerY;
    public int sunRadius;

    public SunsetScene(Context context, int width, int height, int themeIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        String[] strArr;
        // An out-of-range themeIndex, such as 4 with four themes, falls back to the first triple.
        if (colorList == null || themeIndex < 0 || themeIndex >= colorList.size()) {
            strArr = colorList.get(0);
        } else {
            strArr = colorList.get(themeIndex);
        }
        this.colors = strArr;
        this.width = width;
        this.height = height;
        // At a width of 1080 and a height of 1920, unit is 27, centerX is 540 and centerY is 1536.
        this.unit = width / 40;
        final int centerX = width / 2;
        this.centerX = centerX;
        final int centerY = height * 80 / 100;
        this.centerY = centerY;
        // The local holds width * 7, so the field and the sun gradient radius below both come to
        // width * 7 / 4, which is 1890 at a width of 1080.
        int sunRadius = width * 7;
        this.sunRadius = sunRadius / 4;
        // The vertical gradient has stops at 0, 20 and 38 percent of the height. CLAMP keeps
        // colors[2] solid below the last stop, from about row 730 at a height of 1920.
        skyShader = new LinearGradient(centerX, 0, centerX, height, new int[]{
                Color.parseColor(colors[0]),
                Color.parseColor(colors[1]),
                Color.parseColor(colors[2])
        }, new float[]{0f, .2f, .38f}, Shader.TileMode.CLAMP);
        // With MIRROR, the radial gradient repeats, reversed, beyond its radius. onDraw uses it to
        // fill the distant peaks.
        sunShader = new RadialGradient(centerX, centerY, sunRadius / 4, new int[]{
                Color.parseColor(colors[0]),
                Color.parseColor(colors[1])
        }, new float[]{
                .15f, .5f
        }, Shader.TileMode.MIRROR);
        // Each hill gradient spans the band of rows its layer covers, given as fractions of the
        // height, and clamps to its end colors outside that band.
        farHillShader = new LinearGradient(centerX, height * 60 / 100, centerX, height * 74 / 100, new int[]{
                Color.parseColor("#D19EB3"),
                Color.parseColor("#D871C1")
        }, new float[]{0f, .25f}, Shader.TileMode.CLAMP);
        midHillShader = new LinearGradient(centerX, height * 65 / 100, centerX, height * 78 / 100, new int[]{
                Color.parseColor("#7681B9"),
                Color.parseColor("#996A9F")
        }, new float[]{0f, .4f}, Shader.TileMode.CLAMP);
        nearHillShader = new LinearGradient(centerX, height * 68 / 100, centerX, centerY, new int[]{
                Color.parseColor("#2057B6"),
                Color.parseColor("#C85D73")
        }, new float[]{0f, .7f}, Shader.TileMode.CLAMP);
        frontHillShader = new LinearGradient(centerX, height * 68 / 100 + height / 15, centerX, centerY + height / 15, new int[]{
                Color.parseColor("#5B5ABA"),
                Color.parseColor("#D67587")
        }, new float[]{0f, .7f}, Shader.TileMode.CLAMP);
        foregroundShader = new LinearGradient(centerX, height * 78 / 100, centerX, height * 85 / 100, new int[]{
                Color.parseColor("#412C7C"),
                Color.parseColor("#9E283B")
        }, new float[]{0f, .7f}, Shader.TileMode.CLAMP);
        // Runs diagonally from the left edge at 30 percent of the height to the right edge at 60
        // percent.
        waveShader = new LinearGradient(0, height * 30 / 100, width, height * 60 / 100, new int[]{
                Color.parseColor("#80DA7290"),
                Color.parseColor("#80FCAE87")
        }, new float[]{0f, .6f}, Shader.TileMode.CLAMP);
        bounds = new RectF(0, 0, width, height);
        // Rounds the corners of the distant-peak outline with a radius of 10 pixels.
        cornerEffect = new CornerPathEffect(10);
        skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#BFFFFFFF"));
        // drawBird fills every arc with this paint.
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26FFFFFF"));
    }

    @Override
    public final boolean isOpaque() {
        // onDraw fills the whole canvas before it draws the layers, which matches the opaque
        // claim.
        return true;
    }

    // Draws a group of four arcs of different sizes side by side.
    public final void drawBird(final Canvas c, float left, float top, float size) {
        // All offsets and radii scale with size. At size 300, step is 10, half is 150, and the
        // four radii are 60, 30, 37.5 and 45.
        float step = size / 30f;
        float half = size / 2f;
        float centerX = left + half;
        float centerY = top + half;
        float r1 = half * 2 / 5f;
        float r2 = half / 5f;
        float r3 = half / 4f;
        float r4 = half * 3 / 10f;
        // The first arc sits a fifth of size in from left, one step higher, and sweeps 200 degrees
        // from 170. The other three are upper half circles, 180 degrees from 180, placed 2 and 5
        // steps left and 5 steps right of the center.
        bounds.set(size / 5f + left - r1, centerY - step - r1, size / 5f + left + r1, centerY - step + r1);
        c.drawArc(bounds, 170, 200, false, highlightPaint);
        bounds.set(centerX - step * 2 - r2, centerY - r2, centerX - step * 2 + r2, centerY + r2);
        c.drawArc(bounds, 180, 180, false, highlightPaint);
        bounds.set(centerX - step * 5 - r3, centerY - r3, centerX - step * 5 + r3, centerY + r3);
        c.drawArc(bounds, 180, 180, false, highlightPaint);
        bounds.set(centerX + step * 5 - r4, centerY - r4, centerX + step * 5 + r4, centerY + r4);
        c.drawArc(bounds, 180, 180, false, highlightPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call, and a triple's position is the themeIndex that selects
        // it. colors[0] and colors[1] feed the sky and sun gradients, and colors[2] ends the sky
        // and colors the moon's covering circle.
        final LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#0C0959", "#0C0959", "#F3778C"});
        colorList.add(new String[]{"#1f636e", "#2f8f9e", "#ffd194"});
        colorList.add(new String[]{"#aa4b6b", "#6b6b83", "#3b8d99"});
        colorList.add(new String[]{"#0F2027", "#203A43", "#2C5364"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas c) {
        super.onDraw(c);
        System.currentTimeMillis();
        c.drawColor(Color.BLACK);
        // bounds is set again here because drawBird left it at its last arc on the previous frame.
        bounds.set(0, 0, width, height);
        skyPaint.setShader(skyShader);
        c.drawRect(bounds, skyPaint);
        // These overwrite the constructor values. Of the three, only centerY is read later in this
        // method, as the moon's row at half the height.
        centerX = width / 2;
        centerY = height * 50 / 100;
        sunRadius = width * 7 / 4;

        // Glowing wave across the sky
        shapePaint.setShader(waveShader);
        // waveTipX comes back much later as a front-hill x coordinate. waveCrestX, waveBaseY and
        // waveCrestY feed the peaks and the middle hills.
        final int waveTipX = LayoutHelpers.resetToRatio(path, width, 70, 100);
        // The integer arithmetic runs before the widening to float, so such rows truncate: a
        // height of 1921 gives 1191.
        final float waveBaseY = height * 62 / 100;
        path.moveTo(waveTipX, waveBaseY);
        path.lineTo(0, waveBaseY);
        final float waveCrestX = LayoutHelpers.lineToRatio(path, 0, height * 40 / 100, width, 20, 100);
        final int waveCrestY = height * 36 / 100;
        path.quadTo(waveCrestX, waveCrestY, waveTipX, waveBaseY);
        path.close();
        c.drawPath(path, shapePaint);

        // Stars
        shapePaint.setShader(null);
        // The shader must be cleared first, because a paint with a shader draws with the shader
        // and not with its color.
        shapePaint.setColor(Color.parseColor("#FFFFFF"));
        // No positions are stored. Each onDraw asks LayoutHelpers.randomInt again for all 100
        // dots, 50 of radius 1 and 50 of radius 2, passing the width and 60 percent of the height.
        for (int i = 0; i < 50; i++) {
            c.drawCircle(LayoutHelpers.randomInt(width), LayoutHelpers.randomInt(height * 60 / 100), 1, shapePaint);
        }
        for (int i = 0; i < 50; i++) {
            c.drawCircle(LayoutHelpers.randomInt(width), LayoutHelpers.randomInt(height * 60 / 100), 2, shapePaint);
        }

        // Distant peaks
        shapePaint.setShader(sunShader);
        // unit / 8 is both the stroke width and the small vertical offset of the control points
        // below, 3 at unit 27.
        final int strokeInset = unit / 8;
        shapePaint.setStrokeWidth(strokeInset);
        shapePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The corner effect stays on shapePaint only for the peaks and is cleared before the moon.
        shapePaint.setPathEffect(cornerEffect);
        path.reset();
        final float peakY = height * 30 / 100;
        // firstPeakX, secondStartX and secondPeakX are kept for the later hill and silhouette
        // outlines.
        final int firstPeakX = LayoutHelpers.moveToRatio(path, waveCrestX, peakY, width, 35, 100);
        final int firstBaseY = height * 38 / 100;
        path.lineTo(firstPeakX, firstBaseY);
        LayoutHelpers.quadTo(path, firstPeakX - unit / 4, strokeInset + firstBaseY, waveCrestX, peakY);
        final float secondStartX = LayoutHelpers.drawPathRatio(c, path, shapePaint, width, 60, 100);
        final int secondPeakX = LayoutHelpers.moveToRatio(path, secondStartX, peakY, width, 80, 100);
        path.lineTo(secondPeakX, waveCrestY);
        LayoutHelpers.quadTo(path, secondPeakX - unit / 4, strokeInset + waveCrestY, secondStartX, peakY);
        c.drawPath(path, shapePaint);

        // Moon
        shapePaint.setPathEffect(null);
        shapePaint.setShader(null);
        shapePaint.setColor(Color.parseColor("#FFFFFF"));
        // At 1080 by 1920 the white circle is centered at (507, 960) with radius 108. The second
        // circle is shifted 40 right and 40 up and covers most of it in colors[2], which leaves a
        // white crescent on the lower left.
        final int moonX = width * 47 / 100;
        final float moonRadius = width / 10;
        c.drawCircle(moonX, centerY, moonRadius, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[2]));
        final int moonOffset = unit * 3 / 2;
        c.drawCircle(moonX + moonOffset, centerY - moonOffset, moonRadius, shapePaint);

        // The outer two groups share a row at 45 percent of the height, and the middle one uses
        // the moon's row. The left group starts off screen at -width / 15.
        final float cloudRowY = height * 45 / 100;
        final float cloudSize = width / 3;
        drawBird(c, -width / 15, cloudRowY, cloudSize);
        drawBird(c, 0, centerY, cloudSize);
        drawBird(c, width * 2 / 3, cloudRowY, cloudSize);

        // Far hills
        final float hillStroke = unit / 3;
        shapePaint.setStrokeWidth(hillStroke);
        shapePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        shapePaint.setShader(farHillShader);
        path.reset();
        final float y60 = height * 60 / 100;
        // Each x returned along this ridge is named by the percent passed in. The middle, near,
        // front and foreground layers reuse these values, so this layer must be built first.
        final float x8 = LayoutHelpers.moveToRatio(path, 0, y60, width, 8, 100);
        final float x10 = LayoutHelpers.lineToRatio(path, x8, y60, width, 10, 100);
        final float y61 = height * 61 / 100;
        final float x12 = LayoutHelpers.lineToRatio(path, x10, y61, width, 12, 100);
        final float y58 = height * 58 / 100;
        final float x15 = LayoutHelpers.lineToRatio(path, x12, y58, width, 15, 100);
        final float y59 = height * 59 / 100;
        final float x25 = LayoutHelpers.lineToRatio(path, x15, y59, width, 25, 100);
        final float x30 = LayoutHelpers.lineToRatio(path, x25, y61, width, 30, 100);
        final float x40 = LayoutHelpers.lineToRatio(path, x30, y60, width, 40, 100);
        final float x43 = LayoutHelpers.lineToRatio(path, x40, y58, width, 43, 100);
        final int x46 = LayoutHelpers.lineToRatio(path, x43, height * 57 / 100, width, 46, 100);
        final float x54 = LayoutHelpers.lineToRatio(path, x46, y58, width, 54, 100);
        final int x65 = LayoutHelpers.lineToRatio(path, x54, y59, width, 65, 100);
        final float x78 = LayoutHelpers.lineToRatio(path, x65, y61, width, 78, 100);
        final int x90 = LayoutHelpers.lineToRatio(path, x78, y60, width, 90, 100);
        final float x100 = LayoutHelpers.lineToRatio(path, x90, y59, width, 100, 100);
        // This call passes height rather than width, so its result is a row near 74 percent down.
        // The near, front and foreground layers reuse it.
        final int farHillBottomY = LayoutHelpers.lineToRatio(path, x100, height * 56 / 100, height, 74, 100);
        LayoutHelpers.quadTo(path, x100, farHillBottomY, 0, farHillBottomY);
        c.drawPath(path, shapePaint);

        // Middle hills
        shapePaint.setShader(midHillShader);
        path.reset();
        final float y65 = height * 65 / 100;
        final float x28 = LayoutHelpers.moveToRatio(path, waveCrestX, y65, width, 28, 100);
        final int y66 = LayoutHelpers.lineToRatio(path, x28, y65, height, 66, 100);
        final float x32 = LayoutHelpers.lineToRatio(path, x30, y66, width, 32, 100);
        final float y63 = height * 63 / 100;
        final int y64 = LayoutHelpers.lineToRatio(path, x32, y63, height, 64, 100);
        final int x45 = LayoutHelpers.lineToRatio(path, firstPeakX, y64, width, 45, 100);
        final int x50 = LayoutHelpers.lineToRatio(path, x45, y66, width, 50, 100);
        // Java evaluates the nested arguments first, so the innermost call with 63 runs first. The
        // path then gains the segments for 66 and 74, and the outermost call with 85 is added
        // last, with only its return kept.
        final float x85 = LayoutHelpers.quadToRatio(path,
                LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, LayoutHelpers.quadToRatio(path, x50, y65, secondStartX, y63, width, 63, 100), waveBaseY, width, 66, 100), y63, width, 74, 100),
                y65, secondPeakX, y66, width, 85, 100);
        final float x94 = LayoutHelpers.lineToRatio(path, x85, y65, width, 94, 100);
        // Like farHillBottomY, this row comes from the height at 78 percent. The near, front and
        // foreground layers reuse it as a baseline.
        final int midHillBottomY = LayoutHelpers.quadToRatio(path, x94, y64, x100, y61, height, 78, 100);
        LayoutHelpers.quadTo(path, x100, midHillBottomY, waveCrestX, midHillBottomY);
        c.drawPath(path, shapePaint);

        // Near hills
        shapePaint.setShader(nearHillShader);
        path.reset();
        final int y68 = height * 68 / 100;
        final int y67 = LayoutHelpers.moveToRatio(path, 0, y68, height, 67, 100);
        path.lineTo(x8, y67);
        // halfUnit and y67Raised lift a control point half a unit above row y67. y67Raised returns
        // in the front hills and halfUnit in the silhouettes.
        final int halfUnit = unit / 2;
        final int y67Raised = y67 - halfUnit;
        final float x14 = LayoutHelpers.quadToRatio(path, x10, y67Raised, x12, y67, width, 14, 100);
        final int y72 = LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, x14, y66, width, 16, 100), y67, width, 18, 100), y64, height, 72, 100);
        final int y69 = LayoutHelpers.lineToRatio(path, x30, y72, height, 69, 100);
        path.lineTo(LayoutHelpers.lineToRatio(path, firstPeakX, y69, width, 38, 100), y69);
        path.lineTo(x45, y72);
        // moonX is reused here as a control-point x, so moving the moon also bends this hill.
        final float x52 = LayoutHelpers.quadToRatio(path, moonX, farHillBottomY, x50, farHillBottomY, width, 52, 100);
        final float y75 = height * 75 / 100;
        final float x58 = LayoutHelpers.lineToRatio(path, x52, y75, width, 58, 100);
        final int y76 = height * 76 / 100;
        final int x62 = LayoutHelpers.quadToRatio(path, x58, y76, secondStartX, midHillBottomY, width, 62, 100);
        final float x64 = LayoutHelpers.lineToRatio(path, x62, midHillBottomY, width, 64, 100);
        final int y85 = height * 85 / 100;
        LayoutHelpers.quadTo(path, x64, y85, 0, y85);
        c.drawPath(path, shapePaint);

        // Front hills, shifted left and down
        shapePaint.setShader(frontHillShader);
        path.reset();
        // Each point added directly is shifted left by width / 15 and down by height / 15, which
        // is 72 and 128 at 1080 by 1920, and reuses the near-hill rows. Only the final point at
        // (width, y80) is unshifted before the path is closed.
        final int shiftX = width / 15;
        final int shiftY = height / 15;
        final int x92 = LayoutHelpers.moveToRatio(path, width - shiftX, shiftY + y68, width, 92, 100);
        final float shiftedY67 = shiftY + y67;
        path.lineTo(x92 - shiftX, shiftedY67);
        final int x88 = LayoutHelpers.lineToRatio(path, x90 - shiftX, shiftY + y67Raised, width, 88, 100);
        final int x86 = LayoutHelpers.lineToRatio(path, x88 - shiftX, shiftedY67, width, 86, 100);
        path.lineTo(x86 - shiftX, shiftY + y66);
        path.lineTo(width * 84 / 100 - shiftX, shiftedY67);
        path.lineTo(width * 82 / 100 - shiftX, shiftY + y64);
        final float shiftedY72 = shiftY + y72;
        path.lineTo(waveTipX - shiftX, shiftedY72);
        final float shiftedY69 = shiftY + y69;
        path.lineTo(x65 - shiftX, shiftedY69);
        path.lineTo(x62 - shiftX, shiftedY69);
        path.lineTo(width * 55 / 100 - shiftX, shiftedY72);
        final float shiftedBottomY = shiftY + farHillBottomY;
        path.lineTo(width * 53 / 100 - shiftX, shiftedBottomY);
        final int x48 = LayoutHelpers.lineToRatio(path, x50 - shiftX, shiftedBottomY, width, 48, 100);
        path.lineTo(x48 - shiftX, shiftY + y76);
        path.lineTo(x46 - shiftX, shiftY + midHillBottomY);
        final int y80 = height * 80 / 100;
        path.lineTo(x45 - shiftX, shiftY + y80);
        path.lineTo(width, y80);
        path.close();
        c.drawPath(path, shapePaint);

        // Foreground
        shapePaint.setShader(foregroundShader);
        path.reset();
        path.moveTo(0, midHillBottomY);
        final float y79 = LayoutHelpers.lineToRatio(path, x8, midHillBottomY, height, 79, 100);
        final float y77 = LayoutHelpers.quadToRatio(path, x10, y79, x12, y76, height, 77, 100);
        path.lineTo(x15, y77);
        path.lineTo(x25, y79);
        path.lineTo(x30, midHillBottomY);
        path.lineTo(x40, y76);
        path.lineTo(x43, y75);
        path.lineTo(x46, y76);
        path.lineTo(x54, y77);
        path.lineTo(x65, y79);
        path.lineTo(x78, midHillBottomY);
        final float y90 = LayoutHelpers.quadToRatio(path, x90, y77, x100, farHillBottomY, height, 90, 100);
        LayoutHelpers.quadTo(path, x100, y90, 0, y90);
        c.drawPath(path, shapePaint);

        // Black silhouettes at the bottom
        shapePaint.setShader(null);
        shapePaint.setStrokeWidth(hillStroke);
        shapePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The shader was cleared just above, so this black color is what fills both silhouettes.
        shapePaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The left silhouette starts at the bottom-right corner, curves to the left edge and then
        // traces a jagged top. The second path starts at the bottom-left corner instead.
        path.moveTo(width, height);
        final float x5 = LayoutHelpers.quadToRatio(path, 0, height, 0, y85, width, 5, 100);
        final int y86 = height * 86 / 100;
        final float x6 = LayoutHelpers.lineToRatio(path, x5, y86, width, 6, 100);
        final float y84 = height * 84 / 100;
        path.lineTo(x6, y84);
        path.lineTo(width * 7 / 100, y86);
        // Shared rows for both silhouettes: shoreY is one unit below y86, and treeTopY is
        // moonOffset below it, 40 at unit 27. The outline moves between these rows and the higher
        // ones at 82 to 85 percent.
        final float shoreY = y86 + unit;
        path.lineTo(LayoutHelpers.lineToRatio(path, x8, shoreY, width, 9, 100), y85);
        final float treeTopY = moonOffset + y86;
        path.lineTo(x10, treeTopY);
        path.lineTo(x12, y84);
        final float x17 = LayoutHelpers.quadToRatio(path, x14, treeTopY, x15, treeTopY, width, 17, 100);
        final float y82 = height * 82 / 100;
        final int x19 = LayoutHelpers.lineToRatio(path, x17, y82, width, 19, 100);
        path.lineTo(x19, treeTopY);
        path.lineTo(LayoutHelpers.quadToRatio(path, LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, halfUnit + x19, treeTopY, width, 21, 100), y82, width, 23, 100), treeTopY, x25, y86, width, 27, 100), y85);
        final float y85Lowered = halfUnit + y85;
        path.lineTo(x28, y85Lowered);
        final float y85Raised = y85 - moonOffset;
        final int y83 = LayoutHelpers.lineToRatio(path, x32, y85Raised, height, 83, 100);
        final float y83Lowered = halfUnit + y83;
        final float x39 = LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, firstPeakX, y83Lowered, width, 36, 100), y84, width, 39, 100);
        final float y81 = LayoutHelpers.lineToRatio(path, LayoutHelpers.lineToRatio(path, x39, y83, width, 42, 100), y82, height, 81, 100);
        path.lineTo(x46, y81);
        path.lineTo(x48, y80);
        // The control point equals the end point, so this quad is a straight segment to (x52,
        // y80), where both silhouettes end.
        LayoutHelpers.quadTo(path, x52, y80, x52, y80);
        c.drawPath(path, shapePaint);

        path.reset();
        path.moveTo(0, height);
        path.lineTo(LayoutHelpers.quadToRatio(path, LayoutHelpers.quadToRatio(path, width, height, width, y85, width, 95, 100), y86, x94, y84, width, 93, 100), y86);
        path.lineTo(LayoutHelpers.lineToRatio(path, x92, shoreY, width, 91, 100), y85);
        path.lineTo(x90, treeTopY);
        path.lineTo(x88, y84);
        final int x81 = LayoutHelpers.lineToRatio(path, LayoutHelpers.quadToRatio(path, x86, treeTopY, x85, treeTopY, width, 83, 100), y82, width, 81, 100);
        path.lineTo(x81, treeTopY);
        // Six nested calls run innermost first and add points at 79, 77, 75, 73, 72 and 68 percent
        // of the width, right to left, before the final lineTo at row y85Raised.
        path.lineTo(LayoutHelpers.lineToRatio(path,
                LayoutHelpers.lineToRatio(path,
                        LayoutHelpers.lineToRatio(path,
                                LayoutHelpers.lineToRatio(path,
                                        LayoutHelpers.lineToRatio(path,
                                                LayoutHelpers.lineToRatio(path, halfUnit + x81, treeTopY, width, 79, 100),
                                                y82, width, 77, 100),
                                        treeTopY, width, 75, 100),
                                y86, width, 73, 100),
                        y85, width, 72, 100),
                y85Lowered, width, 68, 100), y85Raised);
        // The 61 percent curve is added before the 56 percent one, whose result becomes x56 for
        // the vertical steps down to rows y81 and y80.
        final float x56 = LayoutHelpers.quadToRatio(path, LayoutHelpers.quadToRatio(path, x65, y83Lowered, x64, y84, width, 61, 100), y83, x58, y82, width, 56, 100);
        path.lineTo(x56, y81);
        path.lineTo(x56, y80);
        LayoutHelpers.quadTo(path, x52, y80, x52, y80);
        c.drawPath(path, shapePaint);
    }
}
