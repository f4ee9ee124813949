/*
 * Fills the view with a background colour and strokes thin angular mountain lines in a second
 * colour, both taken from one of five palette entries. The constructor fixes the palette, sizes
 * and drawing objects, and onDraw rebuilds the line path from width, height and unit on every
 * draw.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class MountainIconView extends BaseView 
{

    public final String[] palette;
    public final int width;
    public final int height;
    public final int unit;
    public final Path path;
    public final Paint paint;
    public final RectF bounds;

    @Override
    public final boolean isOpaque() 
    {
        return true;
    }

    public MountainIconView(Context context, int width, int height, int paletteIndex) 
    {
        super(context);

        final List<String[]> possibleColorList = getPossibleColorList();
        // An index outside 0 to size - 1 falls back to entry 0, so both -1 and 5 pick the first
        // palette.
        if (possibleColorList != null && paletteIndex >= 0 && paletteIndex < possibleColorList.size()) 
        {
            palette = possibleColorList.get(paletteIndex);
        } 
        else 
        {
            palette = possibleColorList.get(0);
        }

        this.width = width;
        this.height = height;
        // A sixtieth of the width by integer division, 18 for width 1080; it only places points a
        // few units left of the view so those strokes run off the canvas.
        this.unit = width / 60;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        this.bounds.set(0.0F, 0.0F, width, height);
    }

    @Override
    public List<String[]> getPossibleColorList() 
    {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{ "#bd4d2a", "#BFffffff"});
        list.add(new String[]{ "#000000", "#DCDCDC"});
        list.add(new String[]{ "#D8BFD8", "#DDA0DD"});
        list.add(new String[]{ "#797d62", "#9b9b7a"});
        list.add(new String[]{ "#f94144", "#f3722c"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);

        final Paint p = this.paint;
        final Path b = this.path;
        // Draw background rect.
        p.setStyle(Paint.Style.FILL);
        p.setColor(
            Color.parseColor(palette[0])
        );
        this.bounds.set(0.0F, 0.0F, this.width, this.height);
        canvas.drawRect(this.bounds, p);
        // Draw mountains.
        p.setStyle(Paint.Style.STROKE);
        p.setColor(
            Color.parseColor(palette[1])
        );
        b.reset();
        // Coordinates mix float and integer division: width / 4.3F is fractional, but height / 10
        // and height / 7 divide ints first, so height 1920 gives 192 and 274 rather than 274.29.
        // Each moveTo starts a new open subpath, and the points at -unit * 2 or -unit * 3 lie left
        // of the view.
        b.moveTo(0.0F, this.height/2.9F);
        b.lineTo(this.width/4.3F, this.height/3.5F);
        b.lineTo(this.width/2.5F, this.height/10);
        b.lineTo(this.width/8.0F, this.height/7);
        b.lineTo(-this.unit*3, this.height/2.9F);
        b.moveTo(this.width/4.3F, this.height/3.5F);
        b.lineTo(this.width/8.0F, this.height/7);
        b.lineTo(-this.unit*2, this.height/7);
        b.lineTo(-this.unit*2, this.height/5);
        b.lineTo(this.width/4.3F, this.height/3.5F);
        b.moveTo(this.width/8.0F, this.height/7);
        b.lineTo(-this.unit*3, this.height/2.9F);
        b.lineTo(0.0F, this.height/5);
        b.lineTo(this.width/8.0F, this.height/7);
        b.moveTo(-this.unit*2, this.height/7);
        b.lineTo(this.width/4.3F, this.height/3.5F);
        canvas.drawPath(b, p);

        // The path is not reset here, so this drawPath strokes the earlier segments again together
        // with a new three-point polyline; for height 1920 its points sit at y 1536, 1728 and
        // 2016, the last below the bottom edge.
        b.moveTo(this.width/1.8F, this.height * 80 / 100);
        b.lineTo(this.width/1.4F, this.height * 90 / 100);
        b.lineTo(this.width/2, this.height * 105 / 100);
        canvas.drawPath(b, p);
    }
}
