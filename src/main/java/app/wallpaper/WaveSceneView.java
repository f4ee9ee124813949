/*
 * Paints a layered landscape: a background colour, four filled wave bands built by drawWave from
 * arrays of heights, two curved bands across the lower part, three markers from drawMarker, and a
 * small figure of a trapezoid on two discs. onDraw reads palette by fixed indexes up to 6, so
 * every entry needs at least seven colours in the same order. Later shapes paint over earlier
 * ones, and path and layerPaint are shared, so each section resets or restyles them before
 * drawing.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.future.LayoutHelpers;

public final class WaveSceneView extends BaseView 
{
    public final String[] palette;
    public final Path path;
    public final Paint layerPaint;
    public final Paint fillPaint;
    public final int width;
    public final int height;
    public final int step;

    @Override
    public final boolean isOpaque() 
    {
        return true;
    }

    public WaveSceneView(Context context, int width, int height, int paletteIndex) 
    {
        super(context);

        final List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && paletteIndex >= 0 && paletteIndex < possibleColorList.size()) 
        {
            palette = possibleColorList.get(paletteIndex);
        } 
        else 
        {
            palette = possibleColorList.get(0);
        }

        this.path = new Path();
        new Path();
        this.layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Style.FILL);
        this.fillPaint.setColor(Color.WHITE);
        // The corner radius is a twentieth of the width by integer division, 54 for width 1080;
        // fillPaint keeps this rounding and its FILL style for the two curved bands, the only
        // shapes drawn with it.
        this.fillPaint.setPathEffect(new CornerPathEffect(width / 20));
        this.width = width;
        this.height = height;
        this.step = this.width / 60;

        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() 
    {
        final List<String[]> list = new LinkedList<>();
        // Colour roles by index: 0 background and figure body, 1 and 6 the curved bands, 2 the
        // third wave band and the markers, 4, 5 and 3 the first, second and fourth wave bands.
        list.add(new String[]{ "#39bbf5", "#272826", "#256C64", "#17524E", "#4DFFFFFF", "#3CAFA5", "#143E3C", });
        list.add(new String[]{ "#BC8934", "#272826", "#53742E", "#554B53", "#4DFFFFFF", "#894F28", "#3A2F38", });
        list.add(new String[]{ "#DE6424", "#272826", "#256C64", "#17524E", "#4DFFFFFF", "#3CAFA5", "#5A3C3C", });
        list.add(new String[]{ "#BD3939", "#272826", "#67955E", "#554B53", "#4DFFFFFF", "#3B6959", "#3A2F38", });
        list.add(new String[]{ "#797474", "#272826", "#67955E", "#554B53", "#4DFFFFFF", "#3B6959", "#3A2F38", });
        return list;
    }

    /**
     * Builds one band: from (cx, cy) left to a fifth of the width beyond the left edge, up to
     * heights[0], across to x = 0, then through the inner heights spaced width / (length - 1)
     * apart by integer division. The LayoutHelpers calls then carry the path through the last
     * height and down to cy at the x the first call returns, and callers pass a FILL paint, so the
     * band is filled down to cy.
     */
    public final void drawWave(float cx, float cy, float[] heights, Canvas canvas, Paint paint) 
    {
        this.path.reset();
        this.path.moveTo(cx, cy);
        this.path.lineTo(-this.width / 5, cy);
        this.path.lineTo(-this.width / 5, heights[0]);
        this.path.lineTo(0.0f, heights[0]);
        for (float x = this.width / (heights.length-1); x < this.width; x += this.width / (heights.length-1)) 
        {
            // x divided by the spacing gives the index: width 1080 and five heights give spacing
            // 270, so x 270, 540 and 810 use heights 1 to 3, and x 1080 ends the loop before the
            // last height.
            this.path.lineTo(x, heights[(int)(0.0f + x / (this.width / (heights.length - 1)))]);
        }

        cx = LayoutHelpers.lineToReturnQuotientPlus(
            this.path, 
            this.width, 
            heights[heights.length - 1], 
            this.width, 
            5, 
            this.width
        );
        LayoutHelpers.lineToPair(
            this.path, 
            cx, 
            heights[heights.length - 1], 
            cx, 
            cy
        );
        canvas.drawPath(
            this.path, 
            paint
        );
    }

    /**
     * Draws a stem and two discs whose sizes all scale with r, with top fixed at the given cy. p
     * is reset first, so the caller's style, colour and effect are gone afterwards. For r = 60 at
     * (100, top): the stem runs at x 130 from top + 30 to top + 120, 12 wide, and the colorHex
     * discs of radius 24 and 33 are centred at x 130, y top + 30 and top + 60.
     */
    public static void drawMarker(Canvas canvas, float cx, float cy, float r, Paint p, final String colorHex) 
    {
        p.reset();
        p.setAntiAlias(true);
        final float top = cy;
        cx = cx + r / 2.0f;
        cy = cy + r / 2.0f;
        p.setStyle(Style.STROKE);
        float length = r / 20.0f;
        p.setStrokeWidth(4.0f * length);
        p.setColor(Color.parseColor("#7B5246"));
        canvas.drawLine(
            cx, 
            cy, 
            cx, 
            top + 2.0f * r, 
            p
        );
        p.setColor(
            Color.parseColor(colorHex)
        );
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, 2.0f * r / 5.0f, p);
        canvas.drawCircle(cx, top + r, 55.0f * r / 100.0f, p);
    }

    @Override
    public final void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);

        float x;
        float y;
        // Background.
        canvas.drawColor(
            Color.parseColor(palette[0])
        );
        final Path p = this.path;
        p.reset();

        x = this.width / 2;
        y = (this.height * 3) / 4;
        {
            this.layerPaint.setStyle(Style.FILL);
            this.layerPaint.setStrokeWidth(3.0f);
            this.layerPaint.setColor(
                Color.parseColor(palette[4])
            );
            this.layerPaint.setPathEffect(
                new CornerPathEffect(5 * this.step)
            );
            // Heights step up from nl in units of hs, a thirty-fifth of the width, both dividing
            // ints first. For 1080 by 1920: y 1440, height / 9 = 213, nl = 694.5 and hs = 30,
            // giving 604.5, 664.5, 634.5, 604.5 and 634.5.
            float nl = y - this.height / 9 * 3.5f;
            float hs = this.width / 35;
            final float[] heights = new float[]{ 
                nl - hs * 3, 
                nl - hs, 
                nl - hs * 2, 
                nl - hs * 3, 
                nl - hs*2 
            };
            this.drawWave(
                x, 
                y, 
                heights, 
                canvas, 
                this.layerPaint
            );

            this.layerPaint.setStyle(Style.FILL);
            this.layerPaint.setStrokeWidth(3.0F);
            this.layerPaint.setColor(Color.parseColor(palette[5]));
            this.layerPaint.setPathEffect(new CornerPathEffect(5 * this.step));

            // Four heights here, so drawWave spaces them a third of the width apart; for height
            // 1920, nl = 1440 - 192 * 3.3 = 806.4.
            nl = y - this.height / 10 * 3.3F;

            final float[] heights2 = new float[]
            { 
                nl - hs * 5.5F, 
                nl - hs * 2, 
                nl - hs * 10, 
                nl - hs * 4 
            };
            this.drawWave(
                x, 
                y, 
                heights2, 
                canvas, 
                this.layerPaint
            );

            this.layerPaint.setStyle(Paint.Style.FILL);
            this.layerPaint.setStrokeWidth(3.0F);
            this.layerPaint.setColor(
                Color.parseColor(palette[2])
            );
            this.layerPaint.setPathEffect(
                new CornerPathEffect(5 * this.step)
            );

            nl = y - (this.height / 10) * 3;

            final float[] heights3 = new float[]
            { 
                nl - hs * 3.5F, 
                nl - hs * 8, 
                nl - hs * 2, 
                nl - hs * 6.5F, 
                nl - hs * 4.5F 
            };
            this.drawWave(
                x, 
                y, 
                heights3, 
                canvas, 
                this.layerPaint
            );

            // The fourth band reaches the bottom edge; nl is half the height above it, 960 for
            // 1920, and the hs * 0 entry puts one point exactly on nl.
            y = this.height;
            this.layerPaint.setStyle(Style.FILL);
            this.layerPaint.setStrokeWidth(3.0F);
            this.layerPaint.setColor(Color.parseColor(palette[3]));
            this.layerPaint.setPathEffect(new CornerPathEffect(5 * this.step));
            nl = y - (this.height / 10 * 5);
            final float[] heights4 = new float[]
            {
                nl - hs * 6,
                nl - hs * 2,
                nl - hs * 4,
                nl - hs * 0,
                nl - hs * 2
            };
            this.drawWave(
                x, 
                y, 
                heights4, 
                canvas, 
                this.layerPaint
            );
        }

        // Back waves.
        final Paint paint = this.fillPaint;
        // The curved bands start height / 30 above three fifths of the height and bow down by
        // height / 20; for 1080 by 1920 the first runs from (0, 1088) with control (810, 1184) to
        // (1080, 1088), then down to the bottom corners.
        paint.setColor(Color.parseColor(palette[1]));
        p.reset();
        y = (this.height) / 30;
        p.moveTo(0, (this.height * 3) / 5 - y);
        p.quadTo(
            (this.width * 3)/4,
            (this.height * 3) / 5 + (this.height / 20)- y,
            this.width,
            (this.height * 3) / 5 - y
        );
        p.lineTo(this.width, this.height);
        p.lineTo(0, height);
        p.lineTo(0, (this.height * 3) / 5 - y);
        canvas.drawPath(p, paint);

        paint.setColor(Color.parseColor(palette[6]));
        p.reset();
        // The second band is height / 80 lower, so y becomes 64 - 24 = 40 and its edge starts at
        // 1112, leaving a 24-pixel strip of the first band above it.
        y -= this.height / 80;
        p.moveTo(0, (this.height * 3) / 5 - y);
        p.quadTo(
                (this.width * 3)/4,
                (this.height * 3) / 5 + (this.height / 20) - y,
                this.width,
                (this.height * 3) / 5 - y
        );
        p.lineTo(this.width, height);
        p.lineTo(0, height);
        p.lineTo(0, (this.height * 3) / 5 - y);
        canvas.drawPath(p, paint);

        // Markers.
        final float size = this.width / 18;
        // Width 1080 gives size 60 and largeSize 78; for 1080 by 1920 the markers sit at (360,
        // 1024) with size, then (90, 1056) and (900, 1024) with largeSize.
        final float largeSize = size + this.step;
        x = this.width / 3;
        y = (this.height / 2) + (this.height / 30);
        drawMarker(
            canvas, 
            x, 
            y, 
            size, 
            this.layerPaint,
                palette[2]
        );
        x = 5 * this.step;
        y = (this.height / 2) + (this.height / 20);
        drawMarker(
                canvas,
                x,
                y,
                largeSize,
                this.layerPaint,
                palette[2]
        );
        x = this.width - (this.step * 10);
        y = (this.height / 2) + (this.height / 30);
        drawMarker(
                canvas,
                x,
                y,
                largeSize,
                this.layerPaint,
                palette[2]
        );

        // Figure on two circles.
        x = (this.width * 3) / 5;
        y = (this.height / 2) + (this.height / 17);
        String borderColor = palette[2];
        final float boxSize = largeSize / 20.0f;

        final int fgColor = Color.parseColor("#E8504c");
        final int bodyColor = Color.parseColor("#262825");

        // drawMarker left its own settings on layerPaint, so it is reset and antialiasing switched
        // back on.
        this.layerPaint.reset();
        this.layerPaint.setAntiAlias(true);

        // For 1080 by 1920 the anchor is (648, 1072) and largeSize 78 gives gap 58.5, left 609,
        // right 765, and top and bottom 1130.5, so the body's base lies on the line through the
        // disc centres; h is 62.4.
        final float gap = largeSize * 3 / 4;
        final float left = x - largeSize / 2;
        final float top = y + gap;
        final float right = x + largeSize + largeSize / 2;
        final float bottom = top;
        {
            final float h = largeSize * 80 / 100;

            // Two circles.
            this.layerPaint.setStyle(Style.STROKE);
            this.layerPaint.setStrokeWidth(boxSize * 4);
            this.layerPaint.setColor(bodyColor);
            this.layerPaint.setStyle(Style.FILL);
            // Discs of radius largeSize / 4, 19.5, centred on the base line at x and x +
            // largeSize, 648 and 726.
            canvas.drawCircle(
                x, // X.
                y + gap, // Y.
                largeSize / 4, // Radius.
                this.layerPaint // Paint.
            );
            canvas.drawCircle(
                x + largeSize,  // X.
                y + gap, // Y.
                largeSize / 4, // Radius
                this.layerPaint // Paint.
            );

            // Trapezoid body.
            this.layerPaint.setColor(
                Color.parseColor(palette[0])
            );

            p.reset();
            p.moveTo(left, top);
            p.lineTo(right, bottom);
            p.lineTo(right - gap, top - h);
            p.lineTo(left + gap, top - h);
            p.lineTo(left, top);
            canvas.drawPath(p, this.layerPaint);

            // Body outline.
            this.layerPaint.setColor(fgColor);
            // The same trapezoid path is stroked boxSize wide in fgColor, 3.9 for largeSize 78,
            // plus a vertical line from its upper right corner down to the base.
            this.layerPaint.setStrokeWidth(boxSize);
            this.layerPaint.setStyle(Style.STROKE);
            canvas.drawPath(p, this.layerPaint);
            canvas.drawLine(right - gap, top - h, right - gap, top, this.layerPaint);

            // Lower filled trapezoid.
            this.layerPaint.setStyle(Paint.Style.FILL);
            // The lower trapezoid shares the base but rises only largeSize / 2, with corners a
            // quarter size in, (628.5, 1091.5) and (745.5, 1091.5) for 78, filled in fgColor over
            // the body's lower part.
            p.reset();
            p.moveTo(left, top);
            p.lineTo(right, bottom);
            p.lineTo(right - largeSize / 4, top - largeSize / 2);
            p.lineTo(left + largeSize / 4, top - largeSize / 2);
            p.lineTo(left, top);
            canvas.drawPath(p, this.layerPaint);
        }
    }
}
