/*
 * Draws a card-style button: a white rounded rectangle over a blurred black shadow, a text label
 * on its left side and an icon on its right. All sizes are derived from the width and height given
 * to the constructor, not from measured layout bounds. The font callbacks swap the typeface or
 * reset the label and then call invalidate, so the next onDraw paints the change. A touch listener
 * is attached only when boldStyle is false.
 */
package app.iconview;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.clock.TouchActionListener;
import app.font.FontLoadListener;
import com.alvaria.infographic.launcher.R;

public final class AssistantButton extends RelativeLayout implements FontLoadListener
{
    /**
     * unit is width/60 and sets the corner radius, padding is height/5 and sets half the icon's
     * size; for 600x200, unit is 10 (radius 50) and padding is 40.
     */
    public int width, height, unit, padding;
    public Paint paint;
    public Path path;
    public Drawable icon;
    public boolean singleTapped, longPressed;
    public CornerPathEffect cornerEffect;
    public BlurMaskFilter shadowFilter;
    public float downX, downY;
    public Typeface typeface;
    public String label = "";
    public final Context context;

    public AssistantButton(Context context, int w, int h, Activity activity, Typeface typeface, boolean boldStyle)
    {
        super(context);
        this.context = context;
        this.typeface = typeface;

        // The paint, path, icon and label are only set up when w or h is nonzero; onDraw uses them
        // all.
        if (w != 0 || h != 0)
        {
            this.width = w;
            this.height = h;
            this.unit = this.width / 60;
            this.padding = this.height / 5;
            this.cornerEffect = new CornerPathEffect(this.unit * 5);
            this.path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setPathEffect(this.cornerEffect);
            this.shadowFilter = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);
            this.icon = context.getResources().getDrawable(R.drawable.google_assistant);
            this.label = context.getResources().getString(R.string.google);
        }

        // With boldStyle set, no touch listener is installed and the view takes no touch actions.
        if (!boldStyle)
            setOnTouchListener(new TouchActionListener(this, context, w, h, this.context, activity, 27));
    }

    @Override
    public final void onFontLoaded(Typeface typeface)
    {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onFontFailed()
    {
        this.label = this.context.getResources().getString(R.string.google);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // The card is inset 10% on each side and 18% top and bottom; for 600x200 it spans x
        // 60..540 and y 36..164, and the corner effect rounds its corners.
        this.path.moveTo(this.width * 10 / 100.0F, this.height * 18 / 100.0F);
        this.path.lineTo(this.width * 90 / 100.0F, this.height * 18 / 100.0F);
        this.path.lineTo(this.width * 90 / 100.0F, this.height * 82 / 100.0F);
        this.path.lineTo(this.width * 10 / 100.0F, this.height * 82 / 100.0F);
        this.path.close();
        this.paint.setColor(Color.BLACK);
        // The same path is filled twice: first blurred in black as a shadow, then sharp in white
        // on top. The mask filter must be cleared before the white fill, or the card itself would
        // be blurred.
        this.paint.setMaskFilter(this.shadowFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.setMaskFilter(null);
        this.paint.setColor(Color.WHITE);
        canvas.drawPath(this.path, this.paint);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(Color.BLACK);
        this.paint.setTextSize(this.height * 22 / 100.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(this.typeface);
        // With CENTER alignment, 28% of the width is the text's horizontal center, and 58% of the
        // height is its baseline; for 600x200 that is (168, 116) with text size 44.
        canvas.drawText(this.label, this.width * 28 / 100.0F, this.height * 58 / 100.0F, this.paint);
        if (this.icon != null)
        {
            // The icon is centered vertically, 2*padding tall, with its left edge padding left of
            // 75% of the width; for 600x200 that gives left 410, top 60, bottom 140.
            this.icon.setBounds(this.width * 75 / 100 - this.padding, this.height / 2 - padding, LayoutHelpers.scaleAndOffsetInt(this.width, 75, 100, this.padding), this.height / 2 + this.padding);
            this.icon.draw(canvas);
        }
    }
}
