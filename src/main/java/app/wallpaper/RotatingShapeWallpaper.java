/*
 * Draws a decorative wallpaper of rounded two-tone figures scattered over a translucent dark
 * background. The constructor picks a colour pair and prepares one reusable Paint and RectF.
 * onDraw then places each figure by setting the shared centerX/centerY fields, tilting the canvas
 * about that point and calling drawTwoToneShape. All geometry is scaled from size and height
 * through unit, so the layout adapts to the dimensions passed in. Every figure is drawn with the
 * same paint and bounds objects, which are recoloured and resized before each primitive.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class RotatingShapeWallpaper extends BaseView {

    // region variables
    public RectF bounds;
    /**
     * Two colour strings chosen from getPossibleColorList: index 0 is the outer colour and index 1
     * the inner colour of each figure.
     */
    public final String[] colors;
    public float size;
    public float height;
    /**
     * Base length for small offsets, equal to size / 80; for example size 800 gives unit 10.
     */
    public float unit;
    /**
     * Scratch fields overwritten before each figure in onDraw; they hold no meaning between
     * frames.
     */
    public float centerX, centerY;
    /**
     * Shared by every draw call in drawTwoToneShape, which sets its colour before each primitive.
     */
    public Paint paint;
    // endregion

    public RotatingShapeWallpaper(int size, int height, int colorIndex, Context context) {
        super(context);

        List<String[]> colorsList = getPossibleColorList();
        // An out-of-range or negative colorIndex falls back to the first palette rather than
        // failing.
        if (colorsList != null && colorIndex >= 0 && colorIndex < colorsList.size()) {
            this.colors = colorsList.get(colorIndex);
        } else {
            this.colors = colorsList.get(0);
        }

        // paint and bounds are only created when size or height is nonzero, and drawTwoToneShape
        // needs both to exist.
        if (size != 0 || height != 0) {
            this.size = size;
            this.height = height;
            // size is a float field, so this is float division: size 1080 gives unit 13.5, not 13.
            this.unit = this.size / 80;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setDither(true);
            paint.setColor(Color.parseColor(this.colors[0]));
            paint.setStrokeWidth(2);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setPathEffect(new CornerPathEffect(1));
            bounds = new RectF();
        }
    }

    /**
     * Each entry is an outer/inner pair in a form Color.parseColor accepts; the leading 80 in an
     * eight-digit value is the alpha byte, so those outer colours are half transparent.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#80e53935", "#000000"});
        possibleColorList.add(new String[]{"#80F9E00A", "#000000"});
        possibleColorList.add(new String[]{"#80F9E00A", "#464D5D"});
        possibleColorList.add(new String[]{"#80F9E00A", "#807F7D71"});
        return possibleColorList;
    }

    /**
     * Reports non-opaque because the background fill uses a translucent colour, so content behind
     * the view stays partly visible.
     */
    @Override
    public final boolean isOpaque() {
        return false;
    }

    /**
     * Set at the start of each onDraw and used there as the start time for the logged frame
     * duration.
     */
    public long lastFrameMillis;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameMillis = System.currentTimeMillis();

        // list down the circle shapes need to be draw
        canvas.drawColor(Color.parseColor("#80000d1A"));

        // Each block below repeats the same pattern: choose a centre, save, rotate about that
        // centre, draw, restore. The restore keeps one figure's tilt from carrying over into the
        // next.
        centerX = size - (size / 6);
        centerY = height - (height / 3);
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size / 8;
        centerY = height - (height / 4);
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size / 3;
        // Several centres mix size into a vertical coordinate, so their placement depends on the
        // width as well as the height.
        centerY = height - (size / 6);
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = (size / 4) + unit * 10;
        centerY = (height / 2) + (height / 6) + unit * 12;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = unit * 4;
        centerY = unit * 4;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size - unit * 12;
        // A centre on the top edge means only the lower part of this figure appears on screen.
        centerY = 0;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size - unit * 10;
        centerY = (size / 2) - unit * 3;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = 0;
        centerY = height - unit * 6;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size / 3;
        centerY = unit * 10;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size * 2 / 3;
        centerY = unit * 2 + size / 4;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size / 2;
        centerY = unit * 6 + height / 4;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size / 6;
        centerY = unit * 2 + height / 4;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = unit * 10;
        centerY = unit * 3 + (height / 6 + height / 4);
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size / 4 - unit;
        centerY = height / 6 + height / 2 - unit * 8;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size * 3 / 4 - unit * 12;
        centerY = height / 2;
        canvas.save();
        // A zero rotation draws this figure upright while still keeping the shared save/restore
        // pattern.
        canvas.rotate(0, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size - 8 * unit;
        centerY = height / 2 - unit * 4;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size * 3 / 4 + unit * 4;
        centerY = height * 3 / 4;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        // Passing the colours in reverse makes this single figure use the inner colour outside and
        // the outer colour inside.
        drawTwoToneShape(canvas, centerX, centerY, colors[1], colors[0]);
        canvas.restore();

        // This centre sits past the right edge: size * 3 / 4 + size / 4 is size, plus unit * 3, so
        // with size 800 it is x = 830 and only the left part of the figure shows.
        centerX = size * 3 / 4 + unit * 3 + size / 4;
        centerY = size / 2 + height * 3 / 4 - unit * 12;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();

        centerX = size * 3 / 4 - unit * 4;
        centerY = size / 2 + height * 3 / 4 - unit * 6;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawTwoToneShape(canvas, centerX, centerY, colors[0], colors[1]);
        canvas.restore();
        // The elapsed drawing time is logged against a prefix made of the class name and a dash.
        long endTime = System.currentTimeMillis();
        Log.d("wallpaperTime", LayoutHelpers.appendDifference(endTime, lastFrameMillis, new StringBuilder().append(RotatingShapeWallpaper.class.getSimpleName()).append("-")));
    }

    /**
     * Builds one figure from filled primitives around (cx, cy). The paint uses FILL style, so each
     * drawArc with useCenter false fills the chord region of its sweep, and a 360 sweep fills the
     * whole ellipse. The figure is a large disc with an inner ellipse, two tilted side ears, a
     * lower half-disc with an inset shadow, and two tall upper ovals. Later primitives paint over
     * earlier ones, so the order of the calls sets which colours show.
     */
    public final void drawTwoToneShape(Canvas canvas, float cx, float cy, String outerColor, String innerColor) {
        // outer circle
        paint.setColor(Color.parseColor(outerColor));
        // The outer disc has radius size / 4, for example 200 when size is 800.
        bounds.set(cx - size / 4, cy - size / 4, cx + size / 4, cy + size / 4);
        canvas.drawArc(bounds, 0, 360, false, paint);
        float innerSize;
        float outerSize;

        {
            // first inner circle
            innerSize = size / 4 - unit / 12;
            // The inner ellipse is slightly narrower and shorter than the outer disc, leaving a
            // thin ring of the outer colour. With size 800 and unit 10 the inner radii are about
            // 199.17 across and 195 down, so the ring is thicker at the top and bottom than at the
            // sides.
            outerSize = size / 4 - unit / 2;
            paint.setColor(Color.parseColor(innerColor));
            bounds.set(cx - innerSize, cy - outerSize, cx + innerSize, cy + outerSize);
            canvas.drawArc(bounds, 0, 360, false, paint);
        }
        float rotationCenterX;
        float rotationCenterY;
        {
            // left shape
            // outer round shape
            rotationCenterX = cx - size / 6;
            rotationCenterY = cy;
            // The pivot is moved half a unit toward the figure's centre and one unit down before
            // the ear is rotated 70 degrees about it.
            float shiftX = unit / 2;
            rotationCenterX = rotationCenterX + shiftX;
            rotationCenterY = rotationCenterY + unit;
            canvas.save();
            canvas.rotate(70, rotationCenterX, rotationCenterY);
            innerSize = unit * 2;
            outerSize = unit * 2;
            paint.setColor(Color.parseColor(outerColor));
            bounds.set(rotationCenterX - innerSize, rotationCenterY - outerSize, rotationCenterX + innerSize, rotationCenterY + outerSize);
            // Starting at 140 degrees and sweeping 120 fills a chord segment of a circle of radius
            // 2 * unit, which forms the ear's outer piece.
            canvas.drawArc(bounds, 140, 120, false, paint);
            // inner small round shape
            rotationCenterX = cx - size / 6;
            innerSize = unit;
            outerSize = unit * 2;
            paint.setColor(Color.parseColor(innerColor));
            bounds.set(rotationCenterX - innerSize, rotationCenterY - outerSize, rotationCenterX + innerSize, rotationCenterY + outerSize);
            // A sweep of 360 fills the whole narrow ellipse (radius unit across, 2 * unit down)
            // whatever the start angle.
            canvas.drawArc(bounds, 140, 360, false, paint);
            canvas.restore();
        }
        // region right shape
        {
            // outer round shape
            rotationCenterX = cx + size / 6;
            rotationCenterY = cy;
            // This mirrors the left ear: the shift and the rotation have the opposite sign.
            float shiftX = -unit / 2;
            rotationCenterX = rotationCenterX + shiftX;
            rotationCenterY = rotationCenterY + unit;
            canvas.save();
            canvas.rotate(-70, rotationCenterX, rotationCenterY);
            innerSize = unit * 2;
            outerSize = unit * 2;
            paint.setColor(Color.parseColor(outerColor));
            bounds.set(rotationCenterX - innerSize, rotationCenterY - outerSize, rotationCenterX + innerSize, rotationCenterY + outerSize);
            // A start of -40 with a 120 sweep is the mirror of the left ear's 140-to-260 range
            // under the opposite rotation.
            canvas.drawArc(bounds, -40, 120, false, paint);
            // inner small round shape
            rotationCenterX = cx + size / 6;
            innerSize = unit;
            outerSize = unit * 2;
            paint.setColor(Color.parseColor(innerColor));
            bounds.set(rotationCenterX - innerSize, rotationCenterY - outerSize, rotationCenterX + innerSize, rotationCenterY + outerSize);
            // Unlike the left ear's full ellipse, only a 180-degree half of the inner piece is
            // filled here.
            canvas.drawArc(bounds, -40, 180, false, paint);
            canvas.restore();
        }
        // endregion
        {
            // main lower round shape
            innerSize = size / 6F;
            outerSize = size / 6F;
            paint.setColor(Color.parseColor(outerColor));
            bounds.set(cx - outerSize, cy - innerSize, cx + outerSize, cy + innerSize);
            // Sweeping clockwise from 0 to 180 degrees through 90 covers the part below cy, since
            // canvas y grows downward, giving a half-disc of radius size / 6.
            canvas.drawArc(bounds, 0, 180, false, paint);
            // main lower round shape shadow
            innerSize = size / 6 - unit / 15 - unit / 10;
            outerSize = size / 6 - unit;
            paint.setColor(Color.parseColor(innerColor));
            // The top edge is 2 pixels higher, which moves the ellipse centre up by 1 and
            // stretches it slightly. With size 800 and unit 10 the shadow radii are about 131.67
            // across and 124.33 down, against 133.33 for the half-disc beneath it.
            bounds.set(cx - innerSize, cy - outerSize - 2, cx + innerSize, cy + outerSize);
            canvas.drawArc(bounds, 0, 180, false, paint);
        }
        {
            // main middle circle shape
            float circleCenterY = cy - size / 13F;
            // left upper circle
            innerSize = unit * 3 / 2;
            // Each upper oval is 1.5 units wide and 4 units tall in radius, centred 4 units left
            // or right of cx and lifted by size / 13 above cy.
            outerSize = unit * 4;
            paint.setColor(Color.parseColor(outerColor));
            bounds.set((cx - unit * 4) - innerSize, circleCenterY - outerSize, (cx - unit * 4) + innerSize, circleCenterY + outerSize);
            canvas.drawArc(bounds, 0, 360, false, paint);
            // right upper circle
            innerSize = unit * 3 / 2;
            outerSize = unit * 4;
            paint.setColor(Color.parseColor(outerColor));
            bounds.set((cx + unit * 4) - innerSize, circleCenterY - outerSize, (cx + unit * 4) + innerSize, circleCenterY + outerSize);
            canvas.drawArc(bounds, 0, 360, false, paint);
        }
    }


}
