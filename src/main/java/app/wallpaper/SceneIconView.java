/*
 * Draws a flat scene: a palette[0] background, a circle near the top, eight shapes built from
 * stacked triangles in the upper part, a filled lower band, a full-width line, two small circles,
 * and two trapezoids over them. The constructor picks a four-colour palette by index and stores
 * the size and lineGap. onDraw does all the drawing in layer order, reusing the single fillPaint
 * and path and changing colour and style between steps. drawLeaf is static and resets the paint it
 * receives, so the colour left after it is its fillColor, not whatever the caller had set.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class SceneIconView extends BaseView
{
    /**
     * Shared by onDraw and every drawLeaf call. Its colour, style and stroke are overwritten many
     * times, so each drawing step depends on what the previous step left in it.
     */
    public final Paint fillPaint;
    public final Path path;
    public final int iconWidth;
    public final int iconHeight;
    public final String[] palette;
    public final int lineGap;

    public SceneIconView(Context cxt, int w, int h, int paletteIndex)
    {
        super(cxt);

        List<String[]> patterns = this.getPossibleColorList();

        // An index out of range falls back to palette 0.
        if (patterns != null && paletteIndex >= 0 && paletteIndex < patterns.size()) {
            this.palette = patterns.get(paletteIndex);
        } else {
            this.palette = patterns.get(0);
        }

        this.path = new Path();
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // onDraw replaces it with palette[1].
        this.fillPaint.setColor(Color.BLACK);

        Paint leafInnerPaint = new Paint(1);
        leafInnerPaint.setStyle(Paint.Style.FILL);
        leafInnerPaint.setColor(-1);
        leafInnerPaint.setPathEffect(new CornerPathEffect((float) (w / 4)));

        Paint leafOuterPaint = new Paint(1);
        leafOuterPaint.setStyle(Paint.Style.FILL);
        leafOuterPaint.setColor(Color.parseColor(this.palette[0]));

        // Integer division: width 600 gives 10, and any width under 60 gives 0, which removes
        // every lineGap offset onDraw builds.
        this.lineGap = w / 60;
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth((float) this.lineGap);
        strokePaint.setColor(Color.parseColor(this.palette[2]));
        strokePaint.setPathEffect(new CornerPathEffect((float) (w / 6)));

        this.iconWidth = w;
        this.iconHeight = h;
        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> patterns = new LinkedList<>();
        patterns.add(new String[]{"#424242", "#ffffff", "#000000", "#262825"});
        patterns.add(new String[]{"#4A148C", "#f3722c", "#f8961e", "#f9c74f"});
        patterns.add(new String[]{"#00897B", "#000000", "#D3D3D3", "#C0C0C0"});
        patterns.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7"});
        return patterns;
    }

    /**
     * Draws three shapes in fillColor: a stem polygon, then two stacked triangles filling the
     * square from y to y+width. For width 100, halfWidth is 5, the stem spans x+40 to x+60,
     * stemTopY is y+165, and stemHalfWidth is 50.
     */
    public static void drawLeaf(Canvas canvas, float x, float y, float width, Path path, Paint fillPaint, String fillColor) {
        float halfWidth = width / 20;
        path.reset();
        path.moveTo(x, y);
        float lineXEnd = x + width;
        // LayoutHelpers.lineToReturnQuotientPlus also receives the path, and its result becomes
        // the base y of the stem polygon below.
        float bottomY = LayoutHelpers.lineToReturnQuotientPlus(path, lineXEnd, y, width, 2.0F, y);
        path.lineTo(lineXEnd, bottomY);
        path.lineTo(x, bottomY);
        path.lineTo(x, y);
        // Resetting clears any style, stroke or path effect the caller set, so the paint must be
        // rebuilt here as an antialiased fill of fillColor before drawing.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(fillColor));
        path.reset();
        float halfX = width / 2.0F;
        float insetLeftX = x + halfX - 2.0F * halfWidth;
        float insetRightX = x + halfX + 2.0F * halfWidth;
        float stemTopY = y + width * 3.0F / 2.0F + 3.0F * halfWidth;
        path.moveTo(insetLeftX, bottomY);
        path.moveTo(insetLeftX, bottomY);
        path.lineTo(insetRightX, bottomY);
        path.lineTo(insetRightX, stemTopY);
        float stemHalfWidth = halfWidth * 10.0F;
        float midX = x + halfX;
        // LayoutHelpers.lineToPeak receives the path and the stem measurements, and returns the y
        // of the point the outline joins next at midX.
        float midY = LayoutHelpers.lineToPeak(midX, stemHalfWidth, path, stemTopY, y, halfWidth * 2.0F);
        path.lineTo(midX, midY);
        path.lineTo(x + halfX - stemHalfWidth, stemTopY);
        path.lineTo(insetLeftX, stemTopY);
        path.lineTo(insetLeftX, bottomY);
        canvas.drawPath(path, fillPaint);
        path.reset();
        // The two triangles stack vertically: the first spans y to y+width/2 and the second spans
        // y+width/2 to y+width, each with its apex at the horizontal middle.
        path.moveTo(x + halfX, y);
        path.lineTo(x, y + width / 2.0F);
        path.lineTo(x + width, y + width / 2.0F);
        path.lineTo(x + halfX, y);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(x + halfX, y + width / 2.0F);
        path.lineTo(x, y + width);
        path.lineTo(x + width, y + width);
        path.lineTo(x + halfX, y + width / 2.0F);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        String[] palette = this.palette;
        // Everything after this is layered over the background in order, so later shapes cover
        // earlier ones.
        canvas.drawColor(Color.parseColor(palette[0]));
        Paint fillPaint = this.fillPaint;
        fillPaint.setColor(Color.parseColor(palette[1]));

        int iconWidth = this.iconWidth;
        int halfIconWidth = iconWidth / 2;
        float centerX = halfIconWidth;
        int iconHeight = this.iconHeight;
        // The circle is centred horizontally at a fifth of the height, with a radius of a quarter
        // of the width; 400×800 gives centre (200, 160) and radius 100.
        int circleY = iconHeight / 5;
        int quarterWidth = iconWidth / 4;
        float circleRadius = quarterWidth;
        canvas.drawCircle(centerX, circleY, circleRadius, fillPaint);

        // With 400×800 these integer divisions give sz1 50, sz2 66 and sz3 133, with lineGap 6.
        int sz1 = iconWidth / 8;
        int sz2 = iconWidth / 6;
        int sz3 = iconHeight / 6;
        int lineGap = this.lineGap;
        // In that example y1 is 127. The eight drawLeaf calls use size sz1 or sz2 at x positions
        // built from fractions of the width plus multiples of lineGap.
        float y1 = sz3 - lineGap;
        float smallSize = sz1;
        Path path = this.path;
        drawLeaf(canvas, 0.0F, y1, smallSize, path, fillPaint, palette[2]);
        float lineX2 = iconWidth / 10;
        float largeSize = sz2;
        drawLeaf(canvas, lineX2, y1, largeSize, path, fillPaint, palette[2]);
        float y2 = sz3 + lineGap;
        drawLeaf(canvas, circleRadius, y2, smallSize, path, fillPaint, palette[2]);
        int gap5 = lineGap * 5;
        drawLeaf(canvas, gap5 + quarterWidth, y2, largeSize, path, fillPaint, palette[2]);
        int gap3 = lineGap * 3;
        drawLeaf(canvas, centerX, gap3 + circleY, smallSize, path, fillPaint, palette[2]);
        String leafColor = palette[2];
        float y3 = lineGap * 4 + sz3;
        drawLeaf(canvas, gap5 + halfIconWidth, y3, largeSize, path, fillPaint, leafColor);
        // For width 400 this x is 80 + 200 + 18 = 298, and the last call goes back to row y1 at x
        // = 133 + 200 + 18 = 351.
        drawLeaf(canvas, iconWidth / 5 + halfIconWidth + gap3, y3, largeSize, path, fillPaint, palette[2]);
        drawLeaf(canvas, iconWidth / 3 + halfIconWidth + gap3, y1, largeSize, path, fillPaint, palette[2]);

        // Ground
        path.reset();
        float height = iconHeight;
        // The band's top is height/40 + height/4, so height 800 gives 20 + 200 = 220. fillPaint
        // still carries palette[2] from the last drawLeaf call, so the band takes that colour.
        float groundY = height / 40.0F + height / 4.0F;
        path.moveTo(0.0F, groundY);
        float width = iconWidth;
        path.lineTo(width, groundY);
        path.lineTo(width, height);
        path.lineTo(0.0F, height);
        path.lineTo(0.0F, groundY);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[1]));
        int thirdHeight = iconHeight / 3;
        // lineY = height/17 + height/3; height 800 gives 47 + 266 = 313, and it also anchors the
        // shapes below.
        int lineY = iconHeight / 17 + thirdHeight;
        // LayoutHelpers.scaleAndOffsetInt is applied twice with sz1, starting from lineY, and the
        // result is the y of a full-width line in palette[1].
        float lineY1 = LayoutHelpers.scaleAndOffsetInt(sz1, 2, 5, LayoutHelpers.scaleAndOffsetInt(sz1, 3, 4, lineY));
        canvas.drawLine(0.0F, lineY1, width, lineY1, fillPaint);

        float leftEyeX = halfIconWidth - iconWidth / 20;
        // size grows with the width: sz1 + lineGap gives 56 for width 400, and strokeWidth is a
        // twentieth of that, 2.8.
        float size = sz1 + lineGap;
        float strokeWidth = size / 20.0F;
        // The reset clears the colour and style left by the line before the palette[3] circles are
        // drawn.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);

        float heightDrawnPath = 3.0F * size / 4.0F;
        // mouthY = lineY + 3/4 of size; in the example that is 313 + 42 = 355.
        float mouthY = lineY + heightDrawnPath;
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth * 4.0F);
        fillPaint.setColor(Color.parseColor(palette[3]));
        // The style ends as FILL, so the two circles below are solid palette[3].
        fillPaint.setStyle(Paint.Style.FILL);

        float eyeRadius = size / 4.0F;
        // Two circles of radius size/4 sit on mouthY, size apart; leftEyeX is width/2 − width/20,
        // which is 180 in the example, so the second circle is at 236.
        canvas.drawCircle(leftEyeX, mouthY, eyeRadius, fillPaint);
        float rightEyeX = leftEyeX + size;
        canvas.drawCircle(rightEyeX, mouthY, eyeRadius, fillPaint);
        fillPaint.setColor(Color.parseColor(palette[0]));

        path.reset();
        float halfSize = size / 2.0F;
        // The trapezoid reaches half a size past each circle centre along mouthY and narrows by
        // heightDrawnPath on each side up to sailTop, 80% of size higher. The example gives a base
        // from 152 to 264 and a top from 194 to 222 at y 310.2.
        float hullLeft = leftEyeX - halfSize;
        path.moveTo(hullLeft, mouthY);
        float hullRight = rightEyeX + halfSize;
        path.lineTo(hullRight, mouthY);
        float mastX = hullRight - heightDrawnPath;
        float sailTop = mouthY - size * 80.0F / 100.0F;
        path.lineTo(mastX, sailTop);
        path.lineTo(heightDrawnPath + hullLeft, sailTop);
        path.lineTo(hullLeft, mouthY);
        canvas.drawPath(path, fillPaint);

        // The same path is filled in palette[0] and then outlined in palette[1] at strokeWidth,
        // followed by a vertical line at mastX from sailTop down to mouthY.
        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, fillPaint);
        canvas.drawLine(mastX, sailTop, mastX, mouthY, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);

        // A flatter palette[1] trapezoid, half a size tall and inset by eyeRadius at the top,
        // covers the lower part of the shape above and the upper halves of both circles.
        path.reset();
        path.moveTo(hullLeft, mouthY);
        path.lineTo(hullRight, mouthY);
        float deckY = mouthY - halfSize;
        path.lineTo(hullRight - eyeRadius, deckY);
        path.lineTo(eyeRadius + hullLeft, deckY);
        path.lineTo(hullLeft, mouthY);
        canvas.drawPath(path, fillPaint);
    }
}
