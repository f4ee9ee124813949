/*
 * Draws a full-screen wallpaper: a vertical gradient, then eight rows of filled half-heart shapes,
 * slanted "Love" text and stroked leaf outlines. The constructor works out every size from the
 * width and height it is given and builds its paints once from a five-color palette chosen by
 * index. onDraw repeats the pattern row by row through drawHalfHeart and drawLeaf, which share one
 * Path and two RectF fields and reset them on each call. The time taken by each frame is logged at
 * the end of onDraw.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import core.Component;
import defaults.Defaults;
import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class LoveWallpaperView extends BaseView{

    public float centerX;
    public float columnStart;
    public Typeface typeface;
    public RectF arcRectTwo;
    public float height;
    public Paint fillPaint;
    public float rowOffset;
    /**
     * One Path shared by drawHalfHeart, drawLeaf and the text baselines in onDraw; each user
     * resets it first, so its contents last only until the next draw step.
     */
    public Path path;
    public Paint outlinePaint;
    /**
     * Set at the start of onDraw and compared with the current time when the frame is finished.
     */
    public long lastFrameTime;
    public Paint textPaint;
    /**
     * Base length of one eightieth of the width; most other sizes are multiples of it, e.g. width
     * 1080 gives unit 13.5 and textSize 135.
     */
    public float unit;
    public float columnSpacing;
    public float width;
    public float tiltOffset;
    public float halfUnit;
    public float quarterWidth;
    public Paint shapePaint;
    public float pixelStep04;
    public float textSize;
    public float rowSpacing;
    public float pixelStep30;
    public float pixelStep20;
    public float halfWidth;
    public float pixelStep10;
    public float smallPetal;
    public float largePetal;
    /**
     * Five color strings: entries 0 and 1 are the background gradient ends, 2 the text, 3 the
     * heart fill and 4 the leaf outline.
     */
    public String[] palette;
    public RectF arcRect;

    public LoveWallpaperView(Context context, int width, int height, int index, Activity activity) {
        super(context);
        // When both sizes are zero the constructor returns before the palette and paints are
        // built, so those fields stay null.
        if(width == 0 && height == 0) {
            return;
        }
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if ((possibleColorList == null) || index < 0 || index >= possibleColorList.size()) {
            this.palette = possibleColorList.get(0);
        } else {
            this.palette = possibleColorList.get(index);
        }
        this.width = width;
        this.height = height;
        halfWidth = this.width/2.0f;
        quarterWidth = halfWidth/2.0f;
        unit = this.width/80.0f;

        halfUnit = unit/2.0f;

        textSize = unit*10.0f;
        smallPetal = unit*5.0f;
        largePetal = unit*9.0f;
        // Row layout: with height 1920, rowOffset is about 137.1 and rowSpacing 240, so the eight
        // rows sit at y of about 137, 377, … 1817.
        rowOffset = this.height/14.0f;
        rowSpacing = this.height/8.0f;
        columnStart = this.width/6.0f;
        tiltOffset = this.width/4.0f;
        columnSpacing = this.width/10.0f;
        centerX = halfWidth;

        // Offsets used by the leaf and text paths, at 2, 4, 6 and 8 units; with unit 13.5 they are
        // 27, 54, 81 and 108.
        pixelStep04 = unit*2;
        pixelStep20 = unit*4.0f;
        pixelStep30 = unit*6.0f;
        pixelStep10 = unit*8.0f;

        // The first stop is at 0.5 and CLAMP extends it, so the top half is flat palette[0] and
        // the color blends to palette[1] only over the lower half.
        LinearGradient linearGradient = new LinearGradient((width/2), 0.0f, (width/2), this.height, new int[]{Color.parseColor(this.palette[0]), Color.parseColor(this.palette[1])}, new float[]{0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.fillPaint = new Paint();
        this.fillPaint.setDither(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setShader(linearGradient);
        this.shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shapePaint.setDither(true);
        this.shapePaint.setStrokeWidth(2.0f);
        this.shapePaint.setStrokeJoin(Paint.Join.ROUND);
        this.shapePaint.setStrokeCap(Paint.Cap.ROUND);
        // Corner radius 40 rounds the joins of the heart outlines drawn with this paint.
        this.shapePaint.setPathEffect(new CornerPathEffect(40.0f));
        this.outlinePaint = new Paint(1);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setColor(Color.parseColor(this.palette[4]));
        this.outlinePaint.setDither(true);
        this.outlinePaint.setStrokeWidth(2.0f);
        this.outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        this.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        // The leaf outlines get a larger corner radius of 80, which softens their sharp tips.
        this.outlinePaint.setPathEffect(new CornerPathEffect(80.0f));
        AssetManager assets = activity.getAssets();
        Component component = Defaults.shared;
        this.typeface = Typeface.createFromAsset(assets, "fonts/Montez-Regular.ttf");
        this.textPaint = new Paint(1);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor(this.palette[2]));
        this.textPaint.setStrokeWidth(2.0f);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTypeface(this.typeface);
        this.path = new Path();
        this.arcRect = new RectF();
        this.arcRectTwo = new RectF();
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#FFffa68e", "#80ff0c3d", "#33FFFFFF", "#33FF0000", "#33906C33"});
        list.add(new String[]{"#B7F8DB", "#50A7C2", "#80FFFFFF", "#802193b0", "#802193b0",});
        list.add(new String[]{"#5D5246", "#A52A2A", "#33FFFFFF", "#33FFFFFF", "#33FFFFFF",});
        list.add(new String[]{"#3300FF00", "#8000FF00", "#33FFFFFF", "#33FFFFFF", "#33FFFFFF",});
        list.add(new String[]{"#4DFFFFFF", "#80000000", "#33FFFFFF", "#33FFFFFF", "#33FFFFFF",});
        return list;
    }

    public final void drawHalfHeart(Canvas canvas, float x, float y) {
        // The two lobes share one vertical band, from y - largePetal down to y - smallPetal +
        // unit; the left lobe spans x - smallPetal to x and the right lobe x to x + smallPetal.
        // With unit 13.5 and y 500 the band runs from 378.5 to 446.
        float startX = x - this.smallPetal;
        float startY = y - this.largePetal;
        float endX = x;
        float centreY = y;

        this.shapePaint.setStyle(Paint.Style.FILL);
        this.shapePaint.setColor(Color.parseColor(this.palette[3]));
        this.path.reset();
        this.arcRect.set(startX, startY, endX,
                centreY - this.smallPetal+this.unit);
        // forceMoveTo true starts the contour at the first arc's own start point instead of
        // joining it to an earlier point.
        this.path.arcTo(this.arcRect, 140.0f, 220.0f, true);
        this.arcRectTwo.set(x, y - this.largePetal, x + this.smallPetal,
                y - this.smallPetal +unit);
        // Without forceMoveTo, this arc joins the end of the left lobe with a straight segment.
        this.path.arcTo(this.arcRectTwo, 180.0f, 220.0f);
        // The bottom tip sits half a unit above (x, y); close() then runs back to where the left
        // arc began.
        this.path.lineTo(x, y - this.halfUnit);
        this.path.close();
        canvas.drawPath(this.path, this.shapePaint);
    }

    public final void drawLeaf(Canvas canvas, float x, float y) {
        this.path.reset();
        this.path.moveTo(x, y);
        this.path.lineTo(x - this.pixelStep04, y - this.pixelStep20);
        this.path.lineTo((x - this.pixelStep04) + this.halfUnit,
                (y - this.pixelStep20) - this.halfUnit);
        this.path.lineTo(x, y - this.pixelStep04 - this.halfUnit);
        this.path.lineTo(x, y - this.pixelStep04 - this.halfUnit);
        float inset = this.halfUnit;
        this.path.lineTo((this.pixelStep04 + x) - inset,
                (y - this.pixelStep20) - inset);
        this.path.lineTo(x + pixelStep04, y - this.pixelStep20);
        this.path.close();
        canvas.drawPath(this.path, this.outlinePaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the log line written after the pattern is drawn.
        this.lastFrameTime = System.currentTimeMillis();

        this.textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(0.0f, 0.0f, this.width, this.height), this.fillPaint);
        this.textPaint.setColor(Color.parseColor(this.palette[2]));

        // The row counter is a float stepping by 1, so row % 2 is exactly 0 or 1 and picks the
        // layout below.
        for (float row = 0; row < 8; row += 1.0) {
            int column;
            // Even rows put hearts at x = 0, w/2 and w. Odd rows shift them left by w/4 to -w/4,
            // w/4 and 3w/4, which staggers neighbouring rows.
            if (row % 2 == 0.0f) {
                for (column = 0; column < 3; column += 1.0) {
                    this.drawHalfHeart(canvas, this.halfWidth * column,
                            this.rowOffset + this.rowSpacing * row);

                    float x2 = this.halfWidth * column;
                    float y2 = (this.rowOffset + this.rowSpacing * row);

                    // The text baseline runs from 8 units right and 4 units above the heart point
                    // to half a width right and 2 units below it, so "Love" slopes gently
                    // downward.
                    this.path.reset();
                    this.path.moveTo(x2+pixelStep10,y2-pixelStep20);
                    this.path.lineTo(x2+centerX,y2+pixelStep04);
                    canvas.drawTextOnPath("Love", this.path, 0.0f, 0.0f, this.textPaint);
                }
                // Leaves sit at w/6 + k·w/4; for width 1080 that gives 180, 450, 720, 990, 1260
                // and 1530, so the last two lie past the right edge.
                for (column = 0; column < 6; column += 1.0) {
                    this.drawLeaf(canvas, this.columnStart + this.quarterWidth * column,
                            this.rowOffset + this.rowSpacing * row);

                }
            } else {
                for (column = 0; column < 3; column += 1.0) {
                    this.drawHalfHeart(canvas, (-this.tiltOffset) + (this.halfWidth * column),
                            this.rowOffset + this.rowSpacing * row);

                    float x2 = ((-this.tiltOffset) + (this.halfWidth * column));
                    float y2 = (this.rowOffset + this.rowSpacing * row);

                    this.path.reset();
                    // On odd rows the baseline instead climbs from the heart's own height to 6
                    // units above, so the text slants upward.
                    this.path.moveTo(x2+pixelStep10,y2);
                    this.path.lineTo(x2+centerX,y2-pixelStep30);
                    canvas.drawTextOnPath("Love", this.path, 0.0f, 0.0f, this.textPaint);
                }
                // Odd-row leaves start at w/10, e.g. 108, 378, 648, 918 for width 1080.
                for (column = 0; column < 6; column += 1.0) {
                    this.drawLeaf(canvas, this.columnSpacing + this.quarterWidth * column,
                            this.rowOffset + this.rowSpacing * row);
                }
            }
        }
        // The prefix builder, the current time and lastFrameTime go to
        // LayoutHelpers.appendDifference, and the string it returns is logged under tag "time".
        StringBuilder sb = new StringBuilder();
        sb.append("WallPaper8_Time: ");
        Log.d("time", LayoutHelpers.appendDifference(System.currentTimeMillis(), this.lastFrameTime, sb));
    }
}
