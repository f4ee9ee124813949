/*
 * Draws a 4 by 4 grid of outlined squares on a light grey background, each with a second outline
 * inset by one unit, and sizes everything from the view's width. onDraw reuses one Path and the
 * Paint fields, resetting the path before each shape and keeping its layout cursors in fields.
 */
package app.infographic2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class TilePatternView extends RelativeLayout {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path path;
    public final CornerPathEffect cornerEffect;
    public final String colorHex = "000000";
    public int cellSize;
    public int cursorLeft;
    public int cursorTop;
    public int cellRight;
    public int cellBottom;
    public int inset;
    public int gap;


    public TilePatternView(Context context) {
        super(context);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Through the stroke paint, this rounds each square's corners with a radius of 20 pixels.
        this.cornerEffect = new CornerPathEffect(20);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        int u = w / 60;

        // Cells are a sixth of the width, so a view 1080 pixels wide gives a cellSize of 180 and a
        // u of 18.
        cellSize = w / 6;

        // A view with zero width or height draws nothing beyond what super drew.
        if (w == 0 || h == 0) {
            return;
        }

        canvas.drawColor(Color.parseColor("#E8E8E8"));

        // Stroke paint
        Paint sp = strokePaint;
        // u / 3 is integer division, so the stroke width is a whole number of pixels: a u of 18
        // gives 6.
        sp.setStrokeWidth(u / 3);
        sp.setDither(true);
        sp.setStrokeCap(Paint.Cap.ROUND);
        sp.setStyle(Paint.Style.STROKE);
        sp.setColor(Color.parseColor("#" + colorHex));
        sp.setPathEffect(cornerEffect);

        // Fill paint
        Paint fp = fillPaint;
        fp.setColor(Color.LTGRAY);
        fp.setPathEffect(cornerEffect);

        Path p = path;

        // Draw rounded squares
        p.reset();

        // Each loop adds cellSize + gap before drawing, so the first cell starts one step in. At
        // width 1080 the step is 252, the first left is -162 + 252 = 90, and the first top is 252.
        cursorLeft = -cellSize + u;
        gap = u * 4;
        cursorTop = 0;
        inset = u;

        for (int y = 0; y < 4; y++) {
            cursorTop += cellSize + gap;

            cellBottom = cursorTop + cellSize;

            // Resetting for each row makes every row start at the same x.
            cursorLeft = -cellSize + u;

            for (int x = 0; x < 4; x++) {
                cursorLeft += cellSize + gap;

                cellRight = cursorLeft + cellSize;

                // Draw path
                p.reset();
                p.moveTo(cursorLeft, cursorTop);
                p.lineTo(cellRight, cursorTop);
                p.lineTo(cellRight, cellBottom);
                p.lineTo(cursorLeft, cellBottom);
                p.close();

                canvas.drawPath(p, sp);

                // Inner outline, inset from the cell edges
                p.reset();
                p.moveTo(cursorLeft + inset, cursorTop + inset);
                p.lineTo(cellRight - inset, cursorTop + inset);
                p.lineTo(cellRight - inset, cellBottom - inset);
                p.lineTo(cursorLeft + inset, cellBottom - inset);
                p.close();

                canvas.drawPath(p, sp);
            }
        }


    }
}
