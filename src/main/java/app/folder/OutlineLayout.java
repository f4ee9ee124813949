/*
 * RelativeLayout that paints an outline in onDraw, chosen by mode. Mode 0 draws a rectangle inset
 * by width/60, stroked in the colour and then filled with an "#E6" prefix. Mode 1 strokes an open
 * upside-down U and fills a grey shape inset inside it. Any other mode strokes the same U as two
 * halves meeting at the top centre. One Path and two Paints are reused across frames, so each
 * branch resets the path and sets style, width and effect before drawing.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;

public final class OutlineLayout extends RelativeLayout {
    public final CornerPathEffect cornerEffect;
    public final String color;
    public final Paint fillPaint;
    public final int mode;
    public final Path path;
    public final Paint strokePaint;

    public OutlineLayout(Context context, String color) {
        super(context);
        // Corner radius is fixed at 20 px for this mode-0 constructor.
        this.mode = 0;
        this.color = color;
        this.strokePaint = new Paint(1);
        this.path = new Path();
        this.fillPaint = new Paint(1);
        this.cornerEffect = new CornerPathEffect(20.0f);
    }

    public OutlineLayout(int size, int mode, Context context, String color) {
        super(context);
        this.mode = mode;
        this.strokePaint = new Paint(1);
        this.color = color;
        this.fillPaint = new Paint(1);
        this.path = new Path();
        // Integer division: size 205 gives radius 20, and sizes under 10 give 0 and so square
        // corners.
        this.cornerEffect = new CornerPathEffect((float) (size / 10));
        // Only mode 2 applies the effect here; every onDraw branch sets it again anyway.
        if (mode == 2) {
            this.fillPaint.setPathEffect(this.cornerEffect);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                super.onDraw(canvas);
                int width = getWidth();
                int height = getHeight();
                // Width 600 gives unit 10, so the rectangle spans (10,10) to (590, height-10);
                // widths under 60 give 0 and the path touches the edges.
                int unit = width / 60;
                this.strokePaint.setStrokeWidth(1.0f);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setPathEffect(this.cornerEffect);
                this.path.reset();
                this.path.moveTo((float) unit, (float) unit);
                this.path.lineTo((float) unit, (float) (height - unit));
                this.path.lineTo((float) (width - unit), (float) (height - unit));
                this.path.lineTo((float) (width - unit), (float) unit);
                this.path.close();
                // The stroke and fill use the same path, so the fill drawn afterwards covers the
                // inner half of the 1 px outline.
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.color, this.strokePaint);
                canvas.drawPath(this.path, this.strokePaint);
                this.fillPaint.setStrokeWidth(1.0f);
                this.fillPaint.setStyle(Paint.Style.FILL);
                this.fillPaint.setPathEffect(this.cornerEffect);
                LayoutHelpers.setBuiltColor(new StringBuilder("#E6"), this.color, this.fillPaint);
                canvas.drawPath(this.path, this.fillPaint);
                return;
            case 1:
                super.onDraw(canvas);
                int archWidth = getWidth();
                int archHeight = getHeight();
                int archUnit = archWidth / 60;
                if (!(archWidth == 0 || archHeight == 0)) {
                    this.fillPaint.setStyle(Paint.Style.STROKE);
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.color, this.fillPaint);
                    this.path.reset();
                    this.fillPaint.setPathEffect(this.cornerEffect);
                    // Width 600 gives archUnit 10: a 30 px stroke at x 20 and 580, from y 20 down
                    // to the bottom.
                    this.fillPaint.setStrokeWidth((float) (archUnit * 3));
                    this.path.moveTo((float) (archUnit * 2), (float) archHeight);
                    this.path.lineTo((float) (archUnit * 2), (float) (archUnit * 2));
                    this.path.lineTo((float) (archWidth - (archUnit * 2)), (float) (archUnit * 2));
                    this.path.lineTo((float) (archWidth - (archUnit * 2)), (float) archHeight);
                    canvas.drawPath(this.path, this.fillPaint);
                    this.path.reset();
                    // (archUnit*6)/2 is 3*archUnit, so the grey shape sits 30 px in for width 600;
                    // filling the open path closes it implicitly.
                    this.path.moveTo((float) ((archUnit * 6) / 2), (float) archHeight);
                    this.path.lineTo((float) ((archUnit * 6) / 2), (float) ((archUnit * 6) / 2));
                    this.path.lineTo((float) (archWidth - ((archUnit * 6) / 2)), (float) ((archUnit * 6) / 2));
                    this.path.lineTo((float) (archWidth - ((archUnit * 6) / 2)), (float) archHeight);
                    this.fillPaint.setStyle(Paint.Style.FILL);
                    // -3355444 is Color.LTGRAY; the next frame restores the configured colour via
                    // setBuiltColor.
                    this.fillPaint.setColor(-3355444);
                    canvas.drawPath(this.path, this.fillPaint);
                    // Set after drawing, so the round cap takes effect from the next frame's
                    // stroke.
                    this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                    return;
                }
                return;
            default:
                super.onDraw(canvas);
                int cornerWidth = getWidth();
                int cornerHeight = getHeight();
                int cornerUnit = cornerWidth / 60;
                if (!(cornerWidth == 0 || cornerHeight == 0)) {
                    this.fillPaint.setStyle(Paint.Style.STROKE);
                    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.color, this.fillPaint);
                    this.path.reset();
                    this.fillPaint.setPathEffect(this.cornerEffect);
                    this.fillPaint.setStrokeWidth((float) (cornerUnit * 3));
                    // Two subpaths both start at the top centre, one running right then down and
                    // one left then down; width 600 starts them at (300,20).
                    this.path.moveTo((float) (cornerWidth / 2), (float) (cornerUnit * 2));
                    this.path.lineTo((float) (cornerWidth - (cornerUnit * 2)), (float) (cornerUnit * 2));
                    this.path.lineTo((float) (cornerWidth - (cornerUnit * 2)), (float) cornerHeight);
                    this.path.moveTo((float) (cornerWidth / 2), (float) (cornerUnit * 2));
                    this.path.lineTo((float) (cornerUnit * 2), (float) (cornerUnit * 2));
                    this.path.lineTo((float) (cornerUnit * 2), (float) cornerHeight);
                    canvas.drawPath(this.path, this.fillPaint);
                    this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                    return;
                }
                return;
        }
    }
}
