/*
 * Paints a static title card: onDraw fills bounds with colors[0], then draws drip shapes in
 * colors[2], a banner in colors[1] and spaced-out text centered along a horizontal path. The
 * drawing reuses one Paint and one Path, which are reset or restyled before each stage. Most
 * coordinates are integer percentages of width and height. The fields must therefore be assigned
 * before the first draw, because the constructor only hands the context to the superclass.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.LinkedList;
import java.util.List;

public final class BleedTitleView extends BaseView {

    public int width;
    public int height;
    public RectF bounds;
    public Paint paint;
    public Path path;
    /**
     * Depth of the notch in the banner's top edge: the notch floor sits gap/2 pixels below the 45%
     * line, so a gap of 20 lowers it by 10 pixels.
     */
    public int gap;
    public Typeface typeface;
    /**
     * Indexed as 0 background, 1 banner and text, 2 drips, so it needs at least three entries in a
     * form that Color.parseColor accepts.
     */
    public String[] colors;

    /**
     * Reports the view as opaque; onDraw paints a solid fill over bounds before anything else.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * One three-color scheme, in the background, banner, drip order that onDraw indexes.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add( new String[] { "#c1d1de", "#121a3b", "#bf2e33" } );
        return colorList;
    }

    public BleedTitleView(Context context) {
        super(context);
    }
    
    @Override
    public final void onDraw (Canvas canvas){
        super.onDraw( canvas );
        // DRAW BACKGROUND
        paint.setStyle(Paint.Style.FILL);
        paint.setColor( Color.parseColor( colors[0] ) );
        canvas.drawRect(bounds, paint);

        // DRAW BLOODY DETAILS
        paint.setStyle(Paint.Style.FILL);
        paint.setColor( Color.parseColor( colors[2] ) );
        paint.setStrokeWidth(2);
        // path left objs to right ( #1 )
        path.reset();
        // Multiplying before dividing keeps the integer percentage precise: at width 1080,
        // (63*1080)/100 = 680, whereas 63/100 would truncate to 0 first.
        path.moveTo( (63*width)/100, (55*height)/100 );
        path.lineTo( (63*width)/100, (58*height)/100 );
        // Each drip is a column 2% wide whose bottom edge is a quadratic curve bent toward a
        // control point 1% lower, which rounds its tip.
        path.quadTo( (62*width)/100, (59*height)/100, (61*width)/100, (58*height)/100 );
        path.lineTo( (61*width)/100, (55*height)/100 );
        path.lineTo( (63*width)/100, (55*height)/100 );
        canvas.drawPath(path, paint);
        // The path is reset before every shape, so each drawPath fills only that piece; otherwise
        // earlier shapes would be filled again.
        path.reset();
        path.moveTo( (63*width)/100, (62*height)/100 );
        path.lineTo( (63*width)/100, (63*height)/100 );
        path.quadTo( (62*width)/100, (64*height)/100, (61*width)/100, (63*height)/100 );
        path.lineTo( (61*width)/100, (62*height)/100 );
        // The detached drop below is rounded at both ends; this curve closes it through a control
        // point 1% above its top edge.
        path.quadTo( (62*width)/100, (61*height)/100, (63*width)/100, (62*height)/100);
        canvas.drawPath(path, paint);
        // path right objs to left ( #2 )
        path.reset();
        path.moveTo( (47*width)/100, (55*height)/100 );
        path.lineTo( (47*width)/100, (62*height)/100 );
        path.quadTo( (46*width)/100, (63*height)/100, (45*width)/100, (62*height)/100 );
        path.lineTo( (45*width)/100, (55*height)/100 );
        path.lineTo( (47*width)/100, (55*height)/100 );
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo( (47*width)/100, (64*height)/100 );
        path.lineTo( (47*width)/100, (65*height)/100 );
        path.quadTo( (46*width)/100, (66*height)/100, (45*width)/100, (65*height)/100 );
        path.lineTo( (45*width)/100, (64*height)/100 );
        path.quadTo( (46*width)/100, (63*height)/100, (47*width)/100, (64*height)/100);
        canvas.drawPath(path, paint);
        // path right objs to left ( #3 )
        path.reset();
        path.moveTo( (42*width)/100, (55*height)/100 );
        path.lineTo( (42*width)/100, (58*height)/100 );
        path.quadTo( (41*width)/100, (59*height)/100, (40*width)/100, (58*height)/100 );
        path.lineTo( (40*width)/100, (55*height)/100 );
        path.lineTo( (42*width)/100, (55*height)/100 );
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo( (42*width)/100, (61*height)/100 );
        path.lineTo( (42*width)/100, (63*height)/100 );
        path.quadTo( (41*width)/100, (64*height)/100, (40*width)/100, (63*height)/100 );
        path.lineTo( (40*width)/100, (61*height)/100 );
        path.quadTo( (41*width)/100, (60*height)/100, (42*width)/100, (61*height)/100);
        canvas.drawPath(path, paint);
        // path dripping blood
        path.reset();
        // The widest drip spans 52% to 58% of width and has two hanging fingers, one ending at 60%
        // and a longer one at 65%, separated by an arch bent toward 57%.
        path.moveTo( (58*width)/100, (55*height)/100 );
        path.lineTo( (58*width)/100, (60*height)/100 );
        path.quadTo( (57*width)/100, (61*height)/100, (56*width)/100, (60*height)/100 );
        path.lineTo( (56*width)/100, (58*height)/100 );
        path.quadTo( (55*width)/100, (57*height)/100, (54*width)/100, (58*height)/100 );
        path.lineTo( (54*width)/100, (65*height)/100 );
        path.quadTo( (53*width)/100, (66*height)/100, (52*width)/100, (65*height)/100 );
        path.lineTo( (52*width)/100, (55*height)/100 );
        path.lineTo( (58*width)/100, (55*height)/100 );
        canvas.drawPath(path, paint);

        // DRAW TEXT AREA
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor( Color.parseColor( colors[1] ) );
        // Integer division gives 6 pixels at width 1080; with FILL_AND_STROKE, half of that
        // extends the banner outline on each side.
        paint.setStrokeWidth( width/160 );
        // path text area
        path.reset();
        // upper
        path.moveTo( (20*width)/100, (45*height)/100 );
        path.lineTo( (42*width)/100, (45*height)/100 );
        path.lineTo( (48*width)/100, (48*height)/100 );
        path.lineTo( (48*width)/100, (45*height)/100 );
        // The top edge dips into a notch between 48% and 52% of width; with gap 0 the notch
        // collapses onto the 45% line.
        path.lineTo( (48*width)/100, (45*height)/100+gap/2 );
        path.lineTo( (52*width)/100, (45*height)/100+gap/2 );
        path.lineTo( (52*width)/100, (45*height)/100 );
        path.lineTo( (52*width)/100, (48*height)/100 );
        path.lineTo( (58*width)/100, (45*height)/100 );
        path.lineTo( (80*width)/100, (45*height)/100 );
        // The right end curves down to 65%,55%; the lower edge then meets at a point at 50%,59%
        // and curves back to the start at 20%,45%, which closes the shape.
        path.quadTo( (60*width)/100, (48*height)/100, (65*width)/100, (55*height)/100 );
        // lower
        path.quadTo( (50*width)/100, (55*height)/100, (50*width)/100, (59*height)/100 );
        path.quadTo( (50*width)/100, (55*height)/100, (35*width)/100, (55*height)/100 );
        path.quadTo( (40*width)/100, (48*height)/100, (20*width)/100, (45*height)/100 );
        canvas.drawPath(path, paint);

        // DRAW TEXT
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size scales with width, e.g. 32 pixels at 1080 wide.
        paint.setTextSize( (3*width)/100 );
        paint.setTypeface(typeface);
        path.reset();
        // A full-width line at 40% of height serves as the text baseline; with Align.CENTER and
        // zero offsets, the text is centered on the line's midpoint.
        path.moveTo( 0, (40*height)/100 );
        path.lineTo( width, (40*height)/100 );
        canvas.drawTextOnPath("W  H  O    W  I  L  L    B  L  E  E  D  ?", path, 0, 0, paint);

    }

}
