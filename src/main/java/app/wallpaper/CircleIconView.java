/*
 * Paints a fixed icon scene: a palette-coloured background, a black disc inside a ring, a black
 * base shape low in the view, seven thin white vertical lines ending in dots on that shape, and a
 * short white diagonal. The constructor computes every size and position once from width and
 * height, and onDraw only reads those fields, so the view must be built with its final dimensions.
 * onDraw reuses one Path and the shared fillPaint for every section, so each section resets the
 * path and sets its own colour and style first.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class CircleIconView extends BaseView 
{
    /**
     * Two colours from getPossibleColorList: index 0 fills the background and index 1 strokes the
     * ring.
     */
    public final String[] palette;
    public int width;
    public int height;
    public int unit;
    public int thinWidth;
    public int tenUnits;
    public int twoUnits;
    public int threeUnits;
    public int fiveUnits;
    public int fourUnits;
    public int sixUnits;
    public int eightUnits;
    public int dotRadius;
    public Paint fillPaint;
    public Paint strokePaint;
    public Path path;
    public int centerX;
    public int centerY;
    public int leftX;
    public int bottomOffset;
    public int circleRadius;

    @Override
    public final boolean isOpaque() 
    {
        return true;
    }

    public CircleIconView(Context context, int width, int height, int paletteIndex) 
    {
        super(context);

        System.currentTimeMillis();

        final List<String[]> possibleColorList = getPossibleColorList();
        // An index outside 0 to size - 1 falls back to entry 0, so both -1 and 10 pick the first
        // palette.
        if (possibleColorList != null && paletteIndex >= 0 && paletteIndex < possibleColorList.size()) 
        {
            palette = possibleColorList.get(paletteIndex);
        } 
        else 
        {
            palette = possibleColorList.get(0);
        }

        // With both dimensions zero the constructor stops here after choosing the palette, leaving
        // every size at zero and the paints and path unset.
        if (width == 0 && height == 0) 
        {
            return;
        }

        this.width = width;
        this.height = height;

        // Sizes sit on a grid of 120 units across the width, by integer division: width 1080 gives
        // unit 9, thinWidth 2, tenUnits 90 and dotRadius 27 / 4 = 6, while any width under 120
        // makes them all 0.
        this.unit = width / 120;
        this.thinWidth = this.unit / 4;
        this.tenUnits = this.unit * 10;
        this.twoUnits = this.unit * 2;
        this.threeUnits = this.unit * 3;
        this.fiveUnits = this.unit * 5;
        this.fourUnits = this.unit * 4;
        this.sixUnits = this.unit * 6;
        this.eightUnits = this.unit * 8;
        this.dotRadius = this.threeUnits / 4;

        // For a 1080 by 1920 view: centerX 540, leftX 270, bottomOffset 384, centerY 960,
        // circleRadius 135; leftX is mirrored as width - leftX, so the base spans the middle half
        // of the width.
        this.centerX = this.width / 2;
        this.leftX = this.width / 4;
        this.bottomOffset = this.height / 5;
        this.centerY = this.height / 2;
        this.circleRadius = this.width / 8;

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Despite its name this paint fills; it draws only the base shape, and the
        // CornerPathEffect rounds that shape's corners with a fixed 50-pixel radius at any view
        // size.
        this.strokePaint.setStyle(Style.FILL); 
        this.strokePaint.setColor(Color.BLACK);
        this.strokePaint.setStrokeWidth(
            this.unit
        );
        this.strokePaint.setPathEffect(
            new CornerPathEffect(50.0f)
        );
        this.path = new Path();
    }

    /**
     * Builds a new list of ten entries on each call; the ring colour is the same in all of them,
     * so paletteIndex only changes the background.
     */
    @Override
    public List<String[]> getPossibleColorList() 
    {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{ "#EB791F", "#80000000", });
        list.add(new String[]{ "#9c1064", "#80000000", });
        list.add(new String[]{ "#5c2004", "#80000000", });
        list.add(new String[]{ "#e0be34", "#80000000", });
        list.add(new String[]{ "#97cf57", "#80000000", });
        list.add(new String[]{ "#1b7a1b", "#80000000", });
        list.add(new String[]{ "#2bcf7d", "#80000000", });
        list.add(new String[]{ "#287994", "#80000000", });
        list.add(new String[]{ "#2d2363", "#80000000", });
        list.add(new String[]{ "#742996", "#80000000", });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);

        System.currentTimeMillis();
        
        // Background.
        this.fillPaint.setStyle(Style.FILL);
        this.fillPaint.setColor(
            Color.parseColor(palette[0])
        );
        this.path.reset();
        this.path.moveTo(0, 0);
        this.path.lineTo(width, 0);
        this.path.lineTo(width, height);
        this.path.lineTo(0, height);
        this.path.close();
        canvas.drawPath(
            this.path, 
            this.fillPaint
        );
        
        // Center dot.
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setStyle(Style.FILL);
        // Despite the section label this is the large disc, centred three units below the view
        // centre: (540, 987) with radius 135 in the example.
        canvas.drawCircle(
            this.centerX, 
            this.centerY + this.threeUnits, 
            this.circleRadius, 
            this.fillPaint
        );
        
        // Outer circle.
        this.fillPaint.setColor(
            Color.parseColor(palette[1])
        );
        // The ring shares the disc's centre with a radius three units larger; the stroke is
        // centred on that radius, so with unit 9 it covers 157.5 to 166.5 and leaves a 22.5-pixel
        // gap around the disc.
        this.fillPaint.setStyle(Style.STROKE);
        this.fillPaint.setStrokeWidth(this.unit);
        canvas.drawCircle(
            this.centerX, 
            this.centerY + this.threeUnits, 
            this.circleRadius + (this.unit * 3), 
            this.fillPaint
        );
        
        // Base shape.
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setStyle(Style.FILL);
        // Traces the base across the top, down tenUnits, in four units, then a step three units
        // deeper and ten units in from each side, and back up the left; in the example the corners
        // are (270,1536), (810,1536), (810,1626), (774,1626), (720,1653), (360,1653), (306,1626)
        // and (270,1626). Each corner is added twice, which only adds zero-length segments.
        this.path.reset();
        this.path.moveTo(
            leftX, 
            height - bottomOffset
        );
        this.path.lineTo(
            leftX, 
            height - bottomOffset
        );
        this.path.lineTo(
            width - leftX, 
            height - bottomOffset
        );
        this.path.lineTo(
            width - leftX, 
            height - bottomOffset
        );
        this.path.lineTo(
            width - leftX, 
            height - bottomOffset + this.tenUnits
        );
        this.path.lineTo(
            width - leftX, 
            height - bottomOffset + this.tenUnits
        );
        this.path.lineTo(
            width - leftX - this.fourUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.lineTo(
            width - leftX - this.tenUnits, 
            height - bottomOffset + this.tenUnits + this.threeUnits
        );
        this.path.lineTo(
            leftX + this.tenUnits, 
            height - bottomOffset + this.tenUnits + this.threeUnits
        );
        this.path.lineTo(
            leftX + this.fourUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.lineTo(
            leftX, 
            height - bottomOffset + this.tenUnits
        );
        this.path.lineTo(
            leftX, 
            height - bottomOffset + this.tenUnits
        );
        this.path.lineTo(
            leftX, 
            height - bottomOffset
        );
        canvas.drawPath(
            this.path, 
            this.strokePaint
        );

        // Guide lines.
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(Style.STROKE);
        this.fillPaint.setStrokeWidth(this.thinWidth);
        this.path.reset();
        // Each moveTo starts a new subpath, so one drawPath strokes seven lines two units apart,
        // from centerX - 6 units to centerX + 6 units, running from the top edge to the lower edge
        // of the base's top band (y 1626 in the example) and crossing the disc and base drawn
        // earlier.
        this.path.moveTo(
            this.centerX, 
            0
        );
        this.path.lineTo(
            this.centerX, 
            height - bottomOffset + this.tenUnits
        );
        this.path.moveTo(
            this.centerX + this.twoUnits, 
            0
        );
        this.path.lineTo(
            this.centerX + this.twoUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.moveTo(
            this.centerX + this.fourUnits, 
            0
        );
        this.path.lineTo(
            this.centerX + this.fourUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.moveTo(
            this.centerX + this.sixUnits, 
            0
        );
        this.path.lineTo(
            this.centerX + this.sixUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.moveTo(
            this.centerX - this.twoUnits, 
            0
        );
        this.path.lineTo(
            this.centerX - this.twoUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.moveTo(
            this.centerX - this.fourUnits, 
            0
        );
        this.path.lineTo(
            this.centerX - this.fourUnits, 
            height - bottomOffset + this.tenUnits
        );
        this.path.moveTo(
            this.centerX - this.sixUnits, 
            0
        );
        this.path.lineTo(
            this.centerX - this.sixUnits, 
            height - bottomOffset + this.tenUnits
        );
        canvas.drawPath(
            this.path, 
            this.fillPaint
        );

        // Rest of the dots.
        this.fillPaint.setStyle(Style.FILL);
        // fillPaint is still white here; with FILL each circle is a solid dot of radius dotRadius
        // on the lower end of one guide line.
        this.fillPaint.setStrokeWidth(this.thinWidth);
        canvas.drawCircle(
            this.centerX, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );
        canvas.drawCircle(
            this.centerX - this.twoUnits, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );
        canvas.drawCircle(
            this.centerX - this.fourUnits, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );
        canvas.drawCircle(
            this.centerX - this.sixUnits, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );
        canvas.drawCircle(
            this.centerX + this.twoUnits, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );
        canvas.drawCircle(
            this.centerX + this.fourUnits, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );
        canvas.drawCircle(
            this.centerX + this.sixUnits, 
            height - bottomOffset + this.tenUnits, 
            this.dotRadius, 
            this.fillPaint
        );

        // Diagonal line.
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(Style.STROKE);
        this.fillPaint.setStrokeWidth(this.unit);
        // One white stroke a unit wide inside the base's top band, falling two units over sixteen:
        // (468, 1563) to (612, 1581) in the example.
        this.path.reset();
        this.path.moveTo(
            centerX - eightUnits, 
            height - bottomOffset + threeUnits
        );
        this.path.lineTo(
            centerX + eightUnits, 
            height - bottomOffset + fiveUnits
        );
        canvas.drawPath(
            this.path, 
            this.fillPaint
        );
    }
}
