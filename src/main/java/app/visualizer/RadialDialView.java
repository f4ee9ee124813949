/*
 * Draws a static dial of concentric circles, arc segments, tick marks, dots and radial spokes
 * around a centre point. All geometry comes from public fields (centre, outerRadius, unitSize, dot
 * coordinates and RectF bounds) and from paints that the constructor leaves unset. The creator
 * must therefore assign every paint, every rect and arcPath before the first draw. Radii shrink
 * inward from outerRadius in multiples of unitSize, and ringPaint is reused with its colour, style
 * and width changed between steps, so the drawing order decides how each shape looks.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

public final class RadialDialView extends RelativeLayout {

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint tickPaint;
    public Paint dotFillPaint;
    public Paint dotStrokePaint;
    public Paint dotRingPaint;
    public Paint sectorPaint;
    public Paint sectorPaintB;
    public Paint arcPaintA;
    public Paint arcPaintB;
    public Paint arcPaintC;
    public Paint ringPaint;
    public Paint centerRingPaint;

    public RectF fullRect;
    public RectF arcRectA;
    public RectF arcRectB;
    public RectF arcRectC;
    public RectF tickRect;
    public RectF sectorRect;
    public RectF ringRect;
    public RectF workRect;

    public int centerX;
    public int centerY;
    public int outerRadius;
    public int padding;
    public int unitSize;
    public int currentRadius;
    public double startAngle;
    public Path arcPath;
    public String colorHex;

    public float dotX1;
    public float dotY1;
    public float dotX2;
    public float dotY2;
    public float dotX3;
    public float dotY3;
    public float dotX4;
    public float dotY4;
    public float dotX5;
    public float dotY5;

    public RadialDialView(Context context) {
        super(context);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dark filled background circle
        ringPaint.setColor(Color.parseColor("#262626"));
        // FILL is used only for this background disc; the style is switched to STROKE next and
        // stays that way for the rest of the draw.
        ringPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, outerRadius, ringPaint);

        // White outer ring
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Integer division: a unitSize of 10 gives width 2, and a unitSize below 5 gives 0, which
        // Android draws as a hairline.
        ringPaint.setStrokeWidth(unitSize / 5);
        canvas.drawCircle(centerX, centerY, outerRadius, ringPaint);

        // Thick translucent ring
        ringPaint.setStrokeWidth(unitSize * 2);
        LayoutHelpers.setBuiltColor(new StringBuilder("#BF"), colorHex, ringPaint);
        // The ring sits 3 units inside the edge, for example 200 − 30 = 170 for unitSize 10.
        currentRadius = outerRadius - unitSize * 3;
        canvas.drawCircle(centerX, centerY, currentRadius, ringPaint);

        // Three outer arc sectors
        currentRadius = outerRadius - unitSize / 2;
        // workRect is shared by several rings and must be reset to the current radius before each
        // group of arcs that uses it.
        workRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        // Three 100 degree arcs start at 40, 160 and 280 degrees, measured clockwise from three
        // o'clock. They leave 20 degree gaps at 140–160, 260–280 and 20–40.
        canvas.drawArc(workRect, 40 , 100 , false, strokePaint);
        canvas.drawArc(workRect, 160, 100 ,false, strokePaint);
        canvas.drawArc(workRect, 280, 100, false, strokePaint);

        // Thin white arc sectors
        currentRadius = outerRadius - unitSize;
        // The white colour and unitSize / 6 width set here carry over to the mini dial, the inner
        // circle and the spokes below, which reuse ringPaint unchanged.
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(unitSize/6);
        workRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(workRect, 40 , 100 , false, ringPaint);
        canvas.drawArc(workRect, 160, 100 ,false, ringPaint);
        canvas.drawArc(workRect, 280, 100, false, ringPaint);

        // Inner arcs
        canvas.drawArc(arcRectA, 82, 20, false, arcPaintA);
        canvas.drawArc(arcRectB, 277, 30, false, arcPaintB);
        canvas.drawArc(arcRectB, 319, 115, false, arcPaintC);
        canvas.drawArc(arcRectC, 319, 105, false, strokePaint);
        canvas.drawArc(arcRectC, 110, 155, false, strokePaint);

        // Mini dial
        currentRadius = outerRadius - unitSize * 5;
        workRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(workRect, 110, 155, false, ringPaint);

        // Small ticks inside the mini dial
        canvas.drawArc(tickRect, 22, 5, false, tickPaint);
        // Together with the tick above, five 5 degree ticks start 7 degrees apart and cover 22 to
        // 55 degrees, with 2 degree gaps.
        canvas.drawArc(tickRect, 29, 5, false, tickPaint);
        canvas.drawArc(tickRect, 36, 5, false, tickPaint);
        canvas.drawArc(tickRect, 43, 5, false, tickPaint);
        canvas.drawArc(tickRect, 50, 5, false, tickPaint);

        // 4 coloured sectors
        canvas.drawArc(sectorRect, 225, 20, false, sectorPaint);
        // Each coloured sector spans 20 degrees: 124–144 and 225–245 on sectorRect, and 145–165
        // and 204–224 on ringRect.
        canvas.drawArc(sectorRect, 124, 20, false, sectorPaint);
        canvas.drawArc(ringRect, 204, 20, false, sectorPaintB);
        canvas.drawArc(ringRect, 145, 20, false, sectorPaintB);

        // Dots
        canvas.drawCircle(dotX1, dotY1, unitSize / 2, dotFillPaint);
        canvas.drawCircle(dotX1, dotY1, unitSize / 2, dotRingPaint);
        // Dot 1 above is filled and outlined at unitSize / 2. Dot 2 is only stroked at radius
        // unitSize. Dots 3 and 4 get a unitSize / 2 ring with a unitSize / 5 centre. Dot 5 is
        // filled and outlined at unitSize.
        canvas.drawCircle(dotX2, dotY2, unitSize, dotStrokePaint);
        canvas.drawCircle(dotX3, dotY3, unitSize / 2, dotRingPaint);
        canvas.drawCircle(dotX3, dotY3, unitSize / 5, dotStrokePaint);
        canvas.drawCircle(dotX4, dotY4, unitSize / 2, dotRingPaint);
        canvas.drawCircle(dotX4, dotY4, unitSize / 5, dotStrokePaint);

        canvas.drawCircle(dotX5, dotY5, unitSize, dotFillPaint);
        canvas.drawCircle(dotX5, dotY5, unitSize, dotRingPaint);

        // Full rings
        canvas.drawArc(ringRect, 0, 360, false, strokePaint);
        canvas.drawArc(fullRect, 0, 360, false, fillPaint);
        // Each term uses integer division, for example 200 − 70 − 5 = 125 for unitSize 10; the
        // spokes below run from half this radius out to it.
        currentRadius = outerRadius - unitSize * 7 - unitSize / 2;
        canvas.drawCircle(centerX, centerY, currentRadius, ringPaint);
        // The centre ring radius is about 2.5 units, for example 25 for unitSize 10.
        canvas.drawCircle(centerX, centerY, unitSize / 2 + unitSize * 2, centerRingPaint);
        int innerRadius = currentRadius / 2;

        // Lines from the centre
        for (int angle = 20; angle <= 360; angle = angle + 20) {
            double radian = angle * Math.PI / 180;
            float cx = (float) LayoutHelpers.sinPoint(radian, currentRadius, centerX);
            float cy = (float) LayoutHelpers.cosPoint(radian, currentRadius, centerY);
            float inx = (float) LayoutHelpers.sinPoint(radian, innerRadius, centerX);
            float iny = (float) LayoutHelpers.cosPoint(radian, innerRadius, centerY);
            arcPath.reset();
            arcPath.moveTo(inx, iny);
            arcPath.lineTo(cx, cy);
            canvas.drawPath(arcPath, ringPaint);
        }
    }
}
