/*
 * Paints a static infographic panel: a dark rounded background over a blurred shadow, then four
 * colored banners, two growing from the left edge and two from the right. Each banner carries a
 * round badge near its inner end and a white inset area. A single Paint and Path are shared by
 * every drawing step, so each step first sets its own mask filter and color and resets the path.
 * The font callbacks do nothing, so this view never redraws on font events.
 */
package app.iconview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;
import app.future.LayoutHelpers;

public final class InfographicView extends RelativeLayout implements FontLoadListener
{
    /**
     * unit is width/22, lineHeight (one banner's height) is 12% of the height, and margin is two
     * units; for 440x1000 these are 20, 120 and 40.
     */
    public int width, height, unit, lineHeight, margin;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;
    public BlurMaskFilter blurFilter;
    /**
     * Palette of hex digits without a leading '#', which is passed to the helpers separately.
     * Entry 0 fills the background and every badge's inner circle, and entries 1 to 4 go to one
     * banner each.
     */
    public final String[] colors = new String[]{"435560", "eccd39", "1772ba", "19b6c2", "f16734"};

    //constructor to get dimensions
    public InfographicView(Context context, int w, int h)
    {
        super(context);
        if (w != 0 || h != 0)
        {
            this.width = w;
            this.height = h;
            this.unit = this.width / 22;
            this.lineHeight = this.height * 12 / 100;
            this.margin = unit * 2;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(this.unit);
            this.blurFilter = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);
            // The corner radius is one unit, so every path drawn with this paint, banners
            // included, gets rounded corners.
            this.paint.setPathEffect(new CornerPathEffect(this.unit));
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface)
    {
    }

    @Override
    public final void onFontFailed()
    {
    }

    /**
     * Draws a banner from the left margin to x, with its top at margin + y. For 440x1000, x = 264
     * and y = 80 give a banner from x 40 to 264 and y 120 to 240.
     */
    public final void drawLeftBadge(Canvas canvas, int x, int y, String color)
    {
        // colored banner with a small tail on its left end
        this.paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height * 2, 100.0F, this.margin + y, this.path, this.margin / 2.0F);
        this.path.lineTo(this.margin, this.margin + y);
        this.path.lineTo(x, this.margin + y);
        this.path.lineTo(x, this.margin + y + this.lineHeight);
        this.path.lineTo(this.margin, this.margin + y + this.lineHeight);
        // The tail drops below the banner's bottom by 2% and then 4% of the height along the
        // margin line, then turns out to margin/2 before the path closes.
        this.path.lineTo(this.margin, this.height * 2 / 100.0F + (this.margin + y) + this.lineHeight);
        this.path.lineTo(this.margin, this.height * 4 / 100.0F + (this.margin + y) + this.lineHeight);
        this.path.lineTo(this.margin / 2.0F, this.height * 4 / 100.0F + (this.margin + y) + this.lineHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        // round badge with shadow and an inner ring
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(Color.BLACK);
        // The badge is centered 10% of x beyond the banner's end and at its vertical middle; for
        // the example, that is (290.4, 180) with an outer radius of 96.
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 80 / 100.0F, this.paint);
        this.paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, this.paint);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 80 / 100.0F, this.paint);

        // Each ring repeats the pattern of a blurred black or white circle and then a sharp
        // colored circle of the same radius. The blur leaves a soft halo around the sharp circle,
        // giving a 72-pixel inner disc in the example.
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(Color.WHITE);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 60 / 100.0F, this.paint);
        this.paint.setMaskFilter(null);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colors[0], this.paint);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 60 / 100.0F, this.paint);

        // white area inside the banner
        this.path.reset();
        // The inset runs from 1.4 margins in to margin + 65% of x, and from 1.2 margins below y to
        // 0.8 margins below the banner's bottom. For the example, that is x 56..211.6 and y
        // 128..232, inside the banner's 120..240.
        this.path.moveTo(this.margin * 140 / 100.0F, this.margin * 120 / 100.0F + y);
        LayoutHelpers.lineToQuotient(this.margin * 120, 100.0F, y, path, this.margin + x * 65 / 100.0F);
        this.path.lineTo(this.margin + x * 65 / 100.0F, this.margin * 80 / 100.0F + y + this.lineHeight);
        this.path.lineTo(this.margin * 140 / 100.0F, this.margin * 80 / 100.0F + y + this.lineHeight);
        this.path.close();
        this.paint.setMaskFilter(null);
        this.paint.setColor(Color.WHITE);
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Mirrors drawLeftBadge about the vertical center line, with the banner running from width
     * minus margin back to x. Its circles are larger, at 90% and 70% of lineHeight.
     */
    public final void drawRightBadge(Canvas canvas, int x, int y, String color)
    {
        // colored banner with a small tail on its right end
        this.paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height * 2, 100.0F, this.margin + y, this.path, this.width - this.margin / 2.0F);
        this.path.lineTo(this.width - this.margin, this.margin + y);
        this.path.lineTo(x, this.margin + y);
        this.path.lineTo(x, this.margin + y + this.lineHeight);
        this.path.lineTo(this.width - this.margin, this.margin + y + this.lineHeight);
        this.path.lineTo(this.width - this.margin, this.height * 2 / 100.0F + (this.margin + y) + this.lineHeight);
        this.path.lineTo(this.width - this.margin, this.height * 4 / 100.0F + (this.margin + y) + this.lineHeight);
        this.path.lineTo(this.width - this.margin / 2.0F, this.height * 4 / 100.0F + (this.margin + y) + this.lineHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        // round badge with shadow and an inner ring
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(Color.BLACK);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 90 / 100.0F, this.paint);
        this.paint.setMaskFilter(null);
        LayoutHelpers.setPrefixedColor("#", color, this.paint);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 90 / 100.0F, this.paint);

        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(Color.WHITE);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 70 / 100.0F, this.paint);
        this.paint.setMaskFilter(null);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colors[0], this.paint);
        canvas.drawCircle(x * 110 / 100.0F, this.lineHeight / 2.0F + (this.margin + y), this.lineHeight * 70 / 100.0F, this.paint);

        // white area inside the banner
        this.path.reset();
        this.path.moveTo(this.width - this.margin * 140 / 100.0F, this.margin * 120 / 100.0F + y);
        // The inset's inner edge is 125% of x in from the right margin; for width 440 and x 132,
        // it spans x 235..384.
        LayoutHelpers.lineToQuotient(this.margin * 120, 100.0F, y, path, this.width - this.margin - x * 125 / 100.0F);
        this.path.lineTo(this.width - this.margin - x * 125 / 100.0F, this.margin * 80 / 100.0F + y + this.lineHeight);
        this.path.lineTo(this.width - this.margin * 140 / 100.0F, this.margin * 80 / 100.0F + y + this.lineHeight);
        this.path.close();
        this.paint.setMaskFilter(null);
        this.paint.setColor(Color.WHITE);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // blurred black shadow behind the background
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        // The shadow is drawn from the same path as the background, so the path must not be reset
        // between the two fills.
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(Color.BLACK);
        this.path.reset();
        this.path.moveTo(this.margin, this.margin);
        this.path.lineTo(this.width - this.margin, this.margin);
        this.path.lineTo(this.width - this.margin, this.height - this.margin);
        this.path.lineTo(this.margin, this.height - this.margin);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        // background fill
        this.paint.setMaskFilter(null);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colors[0], this.paint);
        canvas.drawPath(this.path, this.paint);

        // now draw 4 badges in proper sequence
        // two banners starting at the left edge
        drawLeftBadge(canvas, this.width * 60 / 100, this.height * 8 / 100, this.colors[1]);
        drawLeftBadge(canvas, this.width * 60 / 100, this.height * 48 / 100, this.colors[2]);
        // two banners starting at the right edge
        drawRightBadge(canvas, this.width * 30 / 100, this.height * 28 / 100, this.colors[3]);
        drawRightBadge(canvas, this.width * 30 / 100, this.height * 68 / 100, this.colors[4]);
    }
}
