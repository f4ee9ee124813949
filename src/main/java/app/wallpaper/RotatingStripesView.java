/*
 * Paints a vertical gradient over the whole view, then stamps one set of slanted stripe lines many
 * times under different canvas rotations to form a crossing pattern. A palette entry chosen by
 * index supplies four colours: two stripe strokes plus the top and bottom of the gradient. The
 * constructor derives every size from unit, which is width / 120. It builds the paints and path
 * only when width or height is nonzero, so drawing needs a view made with a size. drawStripes
 * rebuilds the shared stripePath twice per call, once per stroke colour, and onDraw calls it
 * thirty times per frame.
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

/**
 * 描述:渐变旋转条纹
 */
public final class RotatingStripesView extends BaseView {
    public Path stripePath;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public Paint fillPaint;

    /**
     * Four colours: [0] primary stripes, [1] secondary stripes, [2] gradient top, [3] gradient
     * bottom.
     */
    public final String[] colors;
    public int width;
    public int height;

    /**
     * With a width of 1080, unit is 9, which gives offset8 = 72, pivotOffset = 90, offset16 = 144
     * and offset24 = 216.
     */
    public int unit;
    public int offset16;
    public int centerX;
    public int offset8;
    public int offset24;
    public int centerY;
    public int pivotOffset;
    public int quarterX;
    public int threeQuarterX;

    public RotatingStripesView(int width, int height, int index, Context context) {
        super(context);

        List<String[]> possibleColorList = getPossibleColorList();
        String[] colors;
        if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
            colors = possibleColorList.get(index);
        } else {
            colors = possibleColorList.get(0);
        }
        this.colors = colors;

        // If width is 0 but height is not, unit is 0 and every offset is 0.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.unit = width / 120;
            this.offset8 = unit * 8;
            this.offset16 = unit * 16;
            this.offset24 = unit * 24;
            this.pivotOffset = unit * 10;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.quarterX = width / 4;
            this.threeQuarterX = width * 3 / 4;
            this.primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            primaryPaint.setStyle(Paint.Style.STROKE);
            primaryPaint.setColor(Color.parseColor(colors[0]));
            secondaryPaint = LayoutHelpers.strokeAndNewPaint(primaryPaint, unit, 1);
            secondaryPaint.setStyle(Paint.Style.STROKE);
            secondaryPaint.setColor(Color.parseColor(colors[1]));
            // One unit wide, which matches the spacing between neighbouring primary and secondary
            // lines.
            secondaryPaint.setStrokeWidth(unit);
            this.stripePath = new Path();

            // parseColor gives six-digit values full alpha, and the other entries start with FF,
            // so every gradient in the palette is opaque.
            int[] gradientColors = new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])};

            final int centerX = width / 2;
            // Runs straight down from (centerX, 0) to (centerX, height); CLAMP holds the end
            // colours beyond that span.
            LinearGradient linearGradient = new LinearGradient(centerX, 0, centerX, height, gradientColors, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
            fillPaint = new Paint();
            fillPaint.setDither(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(linearGradient);

        }

    }

    /**
     * True because onDraw first covers the full bounds with the opaque gradient.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * Each pass adds three families of slanted lines. Worked with width 1200 and unit 10 at i = 1:
     * (910,0) to (610,h), (610,0) to (10,h), and (310,0) to (-290,h). The first family shifts left
     * by a quarter width and the other two by half a width, so their slopes differ.
     */
    public final void drawStripes(Canvas canvas) {

        // Draw stripes.
        stripePath.reset();
        // Odd i from 1 to 13 gives 7 offsets, so 21 lines in the primary colour.
        for (int i = 1; i < 15; i += 2) {
            stripePath.moveTo(threeQuarterX + unit * i, 0);
            stripePath.lineTo(centerX + unit * i, height);
            stripePath.moveTo(centerX + unit * i, 0);
            stripePath.lineTo(unit * i, height);
            stripePath.moveTo(quarterX + unit * i, 0);
            stripePath.lineTo(-quarterX + unit * i, height);
        }
        canvas.drawPath(stripePath, primaryPaint);

        // The reset makes the second pass draw only its own lines instead of redrawing the primary
        // ones in the secondary colour.
        stripePath.reset();
        // Even i from 0 to 14 gives 8 offsets, so 24 lines in the secondary colour, each one unit
        // beside a primary line.
        for (int i = 0; i < 15; i += 2) {
            stripePath.moveTo(threeQuarterX + unit * i, 0);
            stripePath.lineTo(centerX + unit * i, height);
            stripePath.moveTo(centerX + unit * i, 0);
            stripePath.lineTo(unit * i, height);
            stripePath.moveTo(quarterX + unit * i, 0);
            stripePath.lineTo(-quarterX + unit * i, height);
        }
        canvas.drawPath(stripePath, secondaryPaint);

    }

    /**
     * Ten entries; the constructor falls back to entry 0 for an out-of-range index.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#FFff0084", "#FF33001b"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#ed4264", "#ffedbc"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#13547a", "#80d0c7"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#c79081", "#dfa579"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#96deda", "#50c9c3"});
        possibleColorList.add(new String[]{"#80E3CB00", "#809400E3", "#FFff0084", "#FF33001b"});
        possibleColorList.add(new String[]{"#4DE3CB00", "#4D487D8E", "#185a9d", "#6dd5ed"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#29323c", "#485563"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#ee9ca7", "#ffdde1"});
        possibleColorList.add(new String[]{"#0D000000", "#0DFFFFFF", "#1e3c72", "#2a5298"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setStyle(Paint.Style.STROKE);

        RectF bgRectF = new RectF(0f, 0f, width, height);
        // The gradient is drawn first so the stripes land on top of it.
        canvas.drawRect(bgRectF, fillPaint);

        int angle = 60;

        // angle takes the values 60, 120, 180, 240 and 300, giving five passes of six stamps each.
        while (angle < 360) {
            // Each save/restore pair undoes its own rotation, so the six rotations in a pass never
            // accumulate.
            canvas.save();
            // The six pivots are up-left of centre by pivotOffset, at the centre, and shifted
            // sideways by +offset16, -offset16, +offset24 and +offset8. Two of them use -angle, so
            // their stripes turn the opposite way.
            canvas.rotate(-angle, centerX - pivotOffset, centerY - pivotOffset);
            drawStripes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(angle, centerX, centerY);
            drawStripes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(angle, centerX + offset16, centerY);
            drawStripes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(angle, centerX - offset16, centerY);
            drawStripes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(angle, centerX + offset24, centerY);
            drawStripes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(-angle, centerX + offset8, centerY);
            drawStripes(canvas);
            canvas.restore();

            angle += 60;
        }
    }
}
