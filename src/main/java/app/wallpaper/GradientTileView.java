/*
 * Paints a tile with a vertical two-colour gradient and scatters small filled five-pointed stars
 * over it. The constructor picks one palette from getPossibleColorList by index, derives four star
 * sizes from the width, and builds the star paint and the gradient paint once. onDraw fills the
 * whole view with the gradient and then draws 73 stars in four size groups, placing each with
 * coordinates from scaleSize. drawStar rebuilds the shared starPath and overwrites the arm fields
 * on every call, so its output depends only on its arguments.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import app.future.LayoutHelpers;

public final class GradientTileView extends BaseView
{
    public Paint starPaint;
    public Paint gradientPaint;
    public Path starPath;
    public float viewWidth;
    public float viewHeight;
    public float largeStarSize;
    public float mediumStarSize;
    public float smallStarSize;
    public float tinyStarSize;
    public int armWidth;
    public int armHeight;
    public int armInset;
    /**
     * Chosen palette: index 0 colours the stars, and indices 1 and 2 are the gradient's top and
     * bottom colours.
     */
    public String[] colors;

    public GradientTileView(Context context, int w, int h, int index)
    {
        super(context);
        // When both sizes are zero the constructor stops here, leaving colors, both paints, the
        // path and all star sizes unset.
        if (w == 0 && h == 0)
            return;

        List<String[]> possibleColorList = this.getPossibleColorList();
        // An index outside the list falls back to the first palette; for example, index 9 with
        // seven palettes uses palette 0.
        if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
            this.colors = possibleColorList.get(index);
        } else {
            this.colors = possibleColorList.get(0);
        }

        this.viewWidth = (float) w;
        this.viewHeight = (float) h;
        // Star sizes scale in units of width/80; an 800-pixel-wide tile gives scale 10 and sizes
        // 40, 30, 20 and 5.
        float scale = this.viewWidth / 80.0F;
        this.largeStarSize = scale * 4.0F;
        this.mediumStarSize = scale * 3.0F;
        this.smallStarSize = scale * 2.0F;
        this.tinyStarSize = scale / 2.0F;
        this.starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.starPaint.setStyle(Paint.Style.FILL);
        this.starPaint.setColor(Color.parseColor(this.colors[0]));
        this.starPaint.setStrokeWidth(2.0F);
        this.starPath = new Path();
        // The gradient runs straight down the horizontal centre from y 0 to the view height.
        // Colour 1 holds solid down to the first stop at 30% and blends into colour 2 by the
        // bottom, and CLAMP keeps the end colours beyond that range.
        LinearGradient linearGradient = new LinearGradient((float) (w / 2), 0.0F, (float) (w / 2), this.viewHeight, new int[]{Color.parseColor(this.colors[1]), Color.parseColor(this.colors[2])}, new float[]{0.3F, 1.0F}, Shader.TileMode.CLAMP);
        this.gradientPaint = new Paint();
        // Dithering reduces visible banding across the long gradient.
        this.gradientPaint.setDither(true);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setShader(linearGradient);
    }

    // Draws a five-pointed star of the given size with its bounding box starting at (x, y).
    public final void drawStar(float x, float y, int size, Canvas canvas) {
        // Integer division sets the arm proportions: size 40 gives armWidth 4, armHeight 10 and
        // armInset 2, while size 5 gives 0, 1 and 0, so the tiniest stars collapse toward thin
        // slivers.
        this.armWidth = size / 9;
        this.armHeight = size / 4;
        this.armInset = size / 15;
        this.starPath.reset();
        // size / 2 divides as integers before the cast, so odd sizes lose half a pixel. The
        // outline then walks clockwise from the top point through alternating tips and inner
        // corners.
        float halfSize = (float)(size / 2);
        // The int casts truncate every vertex to whole pixels, so stars snap to the pixel grid.
        this.starPath.moveTo((float)((int)(x + halfSize)), (float)((int)y));
        this.starPath.lineTo((float)((int)(x + halfSize + (float)this.armWidth + (float)(this.armInset / 2))), (float)((int)(y + (float)this.armHeight + (float)this.armInset)));
        this.starPath.lineTo((float)((int)(x + (float)size)), (float)((int)(y + (float)this.armHeight + (float)this.armInset)));
        this.starPath.lineTo((float)((int)(x + halfSize + (float)(this.armWidth * 2))), (float)((int)(y + halfSize + (float)(this.armHeight / 2))));
        // The lower tips sit at halfSize ± 3·armWidth; for size 40 that is x+32 and x+8, inside
        // the bounding box.
        this.starPath.lineTo((float)((int)(x + halfSize + (float)(this.armWidth * 3))), (float)((int)(y + (float)size)));
        this.starPath.lineTo((float)((int)(x + halfSize)), (float)((int)(y + (float)size - (float)this.armHeight)));
        this.starPath.lineTo((float)((int)(x + halfSize - (float)(this.armWidth * 3))), (float)((int)(y + (float)size)));
        this.starPath.lineTo((float)((int)(x + halfSize - (float)(this.armWidth * 2))), (float)((int)(y + halfSize + (float)(this.armHeight / 2))));
        this.starPath.lineTo((float)((int)x), (float)((int)(y + (float)this.armHeight + (float)this.armInset)));
        this.starPath.lineTo((float)((int)(x + halfSize - (float)this.armWidth - (float)(this.armInset / 2))), (float)((int)(y + (float)this.armHeight + (float)this.armInset)));
        this.starPath.close();
        // starPaint fills, so the 2-pixel stroke width set in the constructor does not change the
        // drawn star.
        canvas.drawPath(this.starPath, this.starPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call. Each entry is the star colour (a translucent white
        // with alpha) followed by the two gradient colours.
        LinkedList<String[]> colourPatterns = new LinkedList<>();
        colourPatterns.add(new String[]{"#33FFFFFF", "#FF041432", "#FF096098"});
        colourPatterns.add(new String[]{"#80FFFFFF", "#01BAEF", "#20BF55"});
        colourPatterns.add(new String[]{"#80FFFFFF", "#0D324D", "#7F5A83"});
        colourPatterns.add(new String[]{"#80FFFFFF", "#9E768F", "#9FA4C4"});
        colourPatterns.add(new String[]{"#80FFFFFF", "#F53844", "#42378F"});
        colourPatterns.add(new String[]{"#80FFFFFF", "#FE5858", "#EE9617"});
        colourPatterns.add(new String[]{"#80FFFFFF", "#EB6B9D", "#EE8C68"});
        return colourPatterns;
    }

    @Override
    public final void onDraw(Canvas tile)
    {
        super.onDraw(tile);
        System.currentTimeMillis();
        // The gradient rectangle covers the whole view before the stars go over it, which matches
        // isOpaque returning true.
        tile.drawRect(new RectF(0.0F, 0.0F, this.viewWidth, this.viewHeight), this.gradientPaint);

        // Larger stars are drawn first, so the 40 tiny stars drawn last can land on top of them.
        // Each call passes the width to scaleSize for x and the height for y, and that point
        // becomes the star's top-left corner.
        for (int i = 0; i < 15; i++) {
            this.drawStar(scaleSize((int) this.viewWidth), scaleSize((int) this.viewHeight), (int) this.largeStarSize, tile);
        }
        for (int i = 0; i < 10; i++) {
            this.drawStar(scaleSize((int) this.viewWidth), scaleSize((int) this.viewHeight), (int) this.mediumStarSize, tile);
        }
        for (int i = 0; i < 8; i++) {
            this.drawStar(scaleSize((int) this.viewWidth), scaleSize((int) this.viewHeight), (int) this.smallStarSize, tile);
        }
        for (int i = 0; i < 40; i++) {
            this.drawStar(scaleSize((int) this.viewWidth), scaleSize((int) this.viewHeight), (int) this.tinyStarSize, tile);
        }
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * Returns LayoutHelpers.randomInt for the given size; onDraw calls it once for each coordinate
     * of each star.
     */
    public static int scaleSize(int size) {
        return LayoutHelpers.randomInt(size);
    }
}
