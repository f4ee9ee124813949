/*
 * Draws a static preview graphic: a tall rounded outline with four horizontal colour bars stacked
 * down it, each split into a short left piece and a long right piece that meet the outline's side
 * edges. The constructor derives all geometry from the given size once. onDraw and drawBar then
 * share one Paint and one Path, so each drawing step must set every paint property it depends on.
 */
package launcher.preview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;
import app.future.LayoutHelpers;

public final class ColorBarsView extends RelativeLayout implements FontLoadListener {
    /**
     * Hex colours without the leading '#', which the LayoutHelpers calls take separately; index 0
     * strokes the outline, index 1 is the thin blurred inner line, and indexes 2 to 5 fill the
     * bars from top to bottom.
     */
    public final String[] colors = new String[]{"393e46", "ffb037", "81b214", "f39233", "ff427f", "01c5c4"};
    public int height;
    public int centerX;
    public int halfWidth;
    public int barHeight;
    public int strokeWidth;
    public Paint paint;
    public Path path;
    public BlurMaskFilter blurFilter;
    public CornerPathEffect cornerEffect;

    public ColorBarsView(Context context, int width, int height) {
        super(context);

        // Geometry is computed when at least one dimension is non-zero. For width 1400 and height
        // 1000 this gives strokeWidth 63, barHeight 160, centerX 462, halfWidth 100 and a corner
        // radius of 140.
        if (width != 0 || height != 0) {
            this.height = height;
            strokeWidth = width / 22;
            barHeight = height * 16 / 100;
            centerX = width * 33 / 100;
            halfWidth = width / 14;
            blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
            cornerEffect = new CornerPathEffect(width / 10f);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    /**
     * The left fill spans centerX - halfWidth to centerX - 4*halfWidth, and the right fill spans
     * centerX + halfWidth to centerX + 9*halfWidth. With the example numbers that is x 362 to 62
     * and 562 to 1362, so the outline's interior stays unfilled.
     */
    public final void drawBar(Canvas canvas, int y, String color) {
        LayoutHelpers.setPrefixedColor("#", color, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(centerX - halfWidth, y);
        path.lineTo(centerX - halfWidth * 4, y);
        path.lineTo(centerX - halfWidth * 4, y + barHeight);
        path.lineTo(centerX - halfWidth, y + barHeight);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX + halfWidth, y);
        path.lineTo(centerX + halfWidth * 9, y);
        path.lineTo(centerX + halfWidth * 9, y + barHeight);
        path.lineTo(centerX + halfWidth, y + barHeight);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        // The bar's two edges at centerX ± halfWidth are stroked three times: a blurred
        // translucent black shadow at 1.5 stroke widths, a sharp pass in the bar colour, and a
        // thinner blurred pass in colors[1].
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 3 / 2f);
        path.reset();
        path.moveTo(centerX + halfWidth, y);
        path.lineTo(centerX + halfWidth, y + barHeight);
        path.moveTo(centerX - halfWidth, y);
        path.lineTo(centerX - halfWidth, y + barHeight);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, paint);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setStrokeWidth(strokeWidth * 2 / 3f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[1], paint);
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);
        // The next drawBar call resets the style and path effect but not the mask filter, so the
        // blur is cleared here to keep its fills sharp.
        paint.setMaskFilter(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(centerX - halfWidth, height * 5 / 100f);
        path.lineTo(centerX + halfWidth, height * 5 / 100f);
        path.lineTo(centerX + halfWidth, height * 95 / 100f);
        path.lineTo(centerX - halfWidth, height * 95 / 100f);
        path.close();
        paint.setDither(true);
        // Must be set on every draw because drawBar switches the shared paint's style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setStrokeWidth(strokeWidth * 2 / 3f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[1], paint);
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        // Bars start at 15% of the height and are spaced by barHeight*115/100 in integer
        // arithmetic. With the example numbers that is 160*115/100 = 184, so the third and fourth
        // bars start at 150+368 = 518 and 150+552 = 702.
        drawBar(canvas, height * 15 / 100, colors[2]);
        drawBar(canvas, LayoutHelpers.scaleAndOffsetInt(barHeight, 115, 100, height * 15 / 100), colors[3]);
        drawBar(canvas, height * 15 / 100 + barHeight * 115 / 100 * 2, colors[4]);
        drawBar(canvas, height * 15 / 100 + barHeight * 115 / 100 * 3, colors[5]);
    }
}
