/*
 * Paints an opaque scene on a palette background: a blurred gradient band, white line work, a
 * small white shape with a dark edge, and two identical dials on the height line at a quarter and
 * three quarters of innerWidth. onDraw reads the public paints, path, shader, filter, palette and
 * size fields, and the constructor assigns none of them, so they must be set before the first
 * draw. drawDial overwrites the shared scratch fields angle, pointX, pointY and innerX.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class ClockDialView extends BaseView {

    /**
     * Only index 1 is read, as the background colour; every preset has at least two entries, so
     * index 1 exists for any of them.
     */
    public String[] palette;
    public Paint fillPaint;
    public Path strokePath;
    public Paint outlinePaint;
    public Paint dialPaint;
    public LinearGradient shader;
    public BlurMaskFilter blurFilter;
    public int width;
    public int innerWidth;
    public int height;
    public int unit;

    public Paint tickPaint;
    public int tickWidth;
    /**
     * Scratch values shared by both dial calls: each tick or dot overwrites them, so between draws
     * they only hold the last point computed.
     */
    public double angle;
    public float pointX;
    public float pointY;
    public float innerX;

    public ClockDialView(Context context) {
        super(context);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> res = new LinkedList<>();
        res.add(new String[]{"#ffffff", "#334443"});
        res.add(new String[]{"#ffffff", "#041432", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#104C50", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#125437", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#0B320D", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#2E320B", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#3E1D0E", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#300A1A", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#2A0A30", "#33ffffff"});
        res.add(new String[]{"#ffffff", "#46462E", "#33ffffff"});
        return res;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(palette[1]));
        // fillPaint ends each draw as a white STROKE paint with no shader or blur, so all three
        // are set again before the gradient band.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(shader);
        fillPaint.setMaskFilter(blurFilter);
        strokePath.reset();
        // Band just below the dials' line: its top edge runs from innerWidth/8 to 7/8 of
        // innerWidth at height + unit/3, its bottom edge is 2*tickWidth lower, and its bottom-left
        // corner is pulled out to innerWidth/12 so that side slants.
        strokePath.moveTo(innerWidth / 8, height + unit / 3);
        strokePath.lineTo(innerWidth - innerWidth / 8, height + unit / 3);
        strokePath.lineTo(innerWidth - innerWidth / 8, height + unit / 3 + tickWidth * 2);
        strokePath.lineTo(innerWidth / 12, height + unit / 3 + tickWidth * 2);
        strokePath.close();
        canvas.drawPath(strokePath, fillPaint);
        // Integer division: a tickWidth of 2 gives width 0, which Android draws as a one-pixel
        // hairline.
        outlinePaint.setStrokeWidth(tickWidth / 3);
        outlinePaint.setColor(Color.WHITE);
        strokePath.reset();
        // Precedence makes this (innerWidth*3)>>2, three quarters of innerWidth; with innerWidth
        // 800 it is 600, the second dial's centre, just as innerWidth>>2 gives 200, the first
        // dial's centre.
        strokePath.moveTo(innerWidth * 3 >> 2, height);
        strokePath.lineTo(innerWidth * 2 / 3, height * 75 / 100);
        strokePath.lineTo(innerWidth / 3, height * 75 / 100);
        strokePath.lineTo(innerWidth >> 2, height);
        strokePath.lineTo(width * 95 / 100, height);
        strokePath.lineTo(innerWidth * 68 / 100, height * 80 / 100);
        strokePath.lineTo(width * 95 / 100, height);
        strokePath.lineTo(innerWidth * 30 / 100, height * 68 / 100);

        canvas.drawPath(strokePath, outlinePaint);

        strokePath.reset();
        // The 66.8f term makes this x fractional (534.4 for innerWidth 800), while the height
        // terms stay truncated integers.
        strokePath.moveTo(innerWidth * 66.8f / 100, height * 75 / 100);
        strokePath.lineTo(innerWidth * 66 / 100, height * 72 / 100);
        strokePath.lineTo(innerWidth * 75 / 100, height * 72 / 100);
        strokePath.lineTo(innerWidth * 66 / 100, height * 72 / 100);
        strokePath.lineTo(innerWidth * 60 / 100, height * 68 / 100);

        canvas.drawPath(strokePath, outlinePaint);

        // Clear the gradient and blur first, or the solid white shape would be drawn with them
        // too.
        fillPaint.setShader(null);
        fillPaint.setMaskFilter(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePath.reset();
        strokePath.moveTo(innerWidth * 27 / 100, height * 71 / 100);
        strokePath.quadTo(innerWidth * 32 / 100, height * 71 / 100, innerWidth * 37 / 100, height * 68 / 100);
        strokePath.lineTo(innerWidth * 37 / 100, height * 66 / 100);
        strokePath.lineTo(innerWidth * 32 / 100, height * 66 / 100);
        strokePath.lineTo(innerWidth * 27 / 100, height * 64 / 100);
        strokePath.lineTo(innerWidth * 22 / 100, height * 66 / 100);
        strokePath.lineTo(innerWidth * 22 / 100, height * 71 / 100);
        strokePath.lineTo(innerWidth * 27 / 100, height * 71 / 100);

        canvas.drawPath(strokePath, fillPaint);
        // The same path stroked in translucent black draws a dark edge around the white fill.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#80000000"));
        canvas.drawPath(strokePath, fillPaint);

        // Radius is unit/3 in integer maths; with unit 30 it is 10, so the discs are 2 and 1, the
        // ticks run from 7 to 9 and the rim dots sit at 10.
        drawDial(canvas, innerWidth / 4, height, unit / 3);
        drawDial(canvas, innerWidth * 3 / 4, height, unit / 3);
    }

    // dial face with eight tick marks and a dotted rim
    public final void drawDial(Canvas canvas, int x, int y, int radius) {
        dialPaint.setStyle(Paint.Style.FILL);
        dialPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius / 4, dialPaint);
        dialPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius / 8, dialPaint);
        // Eight ticks at 0°, 45°, … 315°, each a tickPaint segment between the points
        // LayoutHelpers gives for 90% and 70% of the radius at that angle.
        for (int i = 0; i < 360; i += 45) {
            angle = i * Math.PI / 180;
            pointX = (float) LayoutHelpers.sinPoint(angle, radius * 90 / 100, x);
            pointY = (float) LayoutHelpers.cosPoint(angle, radius * 90 / 100, y);
            innerX = (float) LayoutHelpers.sinPoint(angle, radius * 70 / 100, x);
            float innerY = (float) LayoutHelpers.cosPoint(angle, radius * 70 / 100, y);
            canvas.drawLine(pointX, pointY, innerX, innerY, tickPaint);
        }
        dialPaint.setColor(Color.WHITE);
        // From -90 up to but not including 270 in 6° steps gives 60 dots round the full circle,
        // each of radius tickWidth/2 in the white fill set just above.
        for (int i = -90; i < 270; i += 6) {
            angle = i * Math.PI / 180;
            pointX = (float) LayoutHelpers.sinPoint(angle, radius, x);
            pointY = (float) LayoutHelpers.cosPoint(angle, radius, y);
            canvas.drawCircle(pointX, pointY, tickWidth / 2, dialPaint);
        }
        // onDraw sets outlinePaint back to white before its line work, so this black only affects
        // the dial rims.
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(tickWidth / 3);
        canvas.drawCircle(x, y, radius, outlinePaint);
    }

    /**
     * Reported opaque because onDraw starts by filling the whole canvas with the background
     * colour.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }
}
