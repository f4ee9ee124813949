/*
 * A custom view that paints one of three graphics, picked by which constructor ran and fixed in
 * variant: variant 0 draws the apps label near the middle in black, variant 1 draws it exactly
 * centred in a caller-given colour, and variant 2 draws a fan of six coloured leaf shapes, a stem
 * and a white base. The constructors and setSize fill the shared Object fields with the objects
 * each variant needs, and onDraw casts them back per variant. The font callbacks swap the typeface
 * or reload the label for the text variants and request a redraw with invalidate.
 */
package app.iconview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.font.FontLoadListener;

/**
 * Each switch on variant must agree with how its constructor and setSize typed the Object fields,
 * since a mismatch only shows up as a ClassCastException during drawing.
 */
public final class AppIconView extends RelativeLayout implements FontLoadListener {
    // The Object fields hold different types depending on the variant:
    // variants 0 and 1 keep a Context, Typeface, label String and TextPaint,
    // variant 2 keeps a Path, CornerPathEffect, Paint and the color array.
    public final int variant;
    /**
     * Holds the Context for variants 0 and 1; for variant 2 setSize puts the reusable Path here.
     */
    public Object context;
    /**
     * Typeface for variants 0 and 1; for variant 2 setSize puts a CornerPathEffect here whose
     * radius is stroke.
     */
    public Object typeface;
    public int width;
    public int height;
    /**
     * Derived from width by integer division: width / 22 for variant 0, / 30 for variant 1 and /
     * 21 for variant 2, so width 210 gives 10 in variant 2 and any width below the divisor gives
     * 0.
     */
    public int stroke;
    /**
     * String label for variants 0 and 1; for variant 2 the reusable Paint.
     */
    public Object label;
    /**
     * TextPaint for variants 0 and 1; for variant 2 the colour array from the constructor.
     */
    public Object paint;

    /**
     * The label starts as an empty string so it is non-null even when setSize returns early for a
     * 0 by 0 size; the given typeface may later be replaced by onFontLoaded.
     */
    public AppIconView(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.variant = 0;
        this.label = "";
        this.context = context;
        this.typeface = typeface;
        setSize(width, height);
    }

    /**
     * onDraw reads the colour array at indices 0 through 6, so it needs at least seven entries,
     * each used after a "#" prefix.
     */
    public AppIconView(Context context, int width, int height, String[] colors) {
        super(context);
        this.variant = 2;
        this.paint = colors;
        setSize(width, height);
    }

    /**
     * Does its own setup instead of calling setSize, because setSize sends every variant other
     * than 0 to the branch that builds variant 2's objects. The colour is hex without the leading
     * "#", which is prepended before Color.parseColor, so an invalid string throws
     * IllegalArgumentException. Height 50 gives text size 30; width 90 gives stroke 3 and stroke
     * width 1.5.
     */
    public AppIconView(int width, int height, Context context, Typeface typeface, String color) {
        super(context);
        this.variant = 1;
        this.typeface = typeface;
        this.context = context;
        // Only a size of exactly 0 by 0 skips setup, leaving label and paint null; a single zero
        // dimension still proceeds.
        if (width == 0 && height == 0) return;
        this.width = width;
        this.height = height;
        stroke = width / 30;
        label = context.getResources().getString(R.string.apps);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        ((TextPaint) paint).setStyle(Paint.Style.FILL);
        ((TextPaint) paint).setColor(Color.parseColor("#" + color));
        ((TextPaint) paint).setStrokeWidth(stroke / 2f);
        ((TextPaint) paint).setTextSize(3 * height / 5f);
    }

    /**
     * Only variants 0 and 1 take the new typeface; variant 2 has no case, which matters because
     * its typeface field holds the CornerPathEffect that onDraw casts back.
     */
    @Override
    public final void onFontLoaded(Typeface typeface) {
        switch (variant) {
            case 0:
                this.typeface = typeface;
                invalidate();
                break;
            case 1:
                this.typeface = typeface;
                invalidate();
                break;
        }
    }

    /**
     * On a failed load the label is reloaded from resources and the view redrawn, while typeface
     * keeps whatever it held, so text keeps drawing in the constructor's typeface. Variant 2
     * ignores the call.
     */
    @Override
    public final void onFontFailed() {
        switch (variant) {
            case 0:
                label = ((Context) context).getResources().getString(R.string.apps);
                invalidate();
                break;
            case 1:
                label = ((Context) context).getResources().getString(R.string.apps);
                invalidate();
                break;
        }
    }

    /**
     * Builds new drawing objects on every call, replacing the previous paint or path. Both
     * branches return early, changing nothing, when width and height are both 0.
     */
    public final void setSize(int width, int height) {
        switch (variant) {
            case 0:
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                // Example: a 200 by 200 view gives stroke 9, paint stroke width 2.25 and text size
                // 80.
                stroke = width / 22;
                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                ((TextPaint) paint).setColor(Color.BLACK);
                ((TextPaint) paint).setStyle(Paint.Style.FILL_AND_STROKE);
                ((TextPaint) paint).setStrokeWidth(stroke / 4f);
                ((TextPaint) paint).setTextAlign(Paint.Align.CENTER);
                ((TextPaint) paint).setTextSize(40 * height / 100f);
                label = ((Context) context).getResources().getString(R.string.apps);
                break;
            // Any variant other than 0 lands here, storing a Paint in label, a Path in context and
            // a CornerPathEffect in typeface; the corner radius equals stroke, so width 210 rounds
            // corners by 10.
            default:
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                stroke = width / 21;
                label = new Paint(Paint.ANTI_ALIAS_FLAG);
                context = new Path();
                typeface = new CornerPathEffect(stroke);
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case 0:
                super.onDraw(canvas);
                ((TextPaint) paint).setTypeface((Typeface) typeface);
                // With centre alignment x is the horizontal centre of the text and y its baseline;
                // a 200 by 200 view centres the text at x 96 on baseline 110.
                canvas.drawText((String) label, 48 * width / 100f, 55 * height / 100f, (TextPaint) paint);
                break;
            case 1: {
                super.onDraw(canvas);
                ((TextPaint) paint).setTypeface((Typeface) typeface);
                String text = (String) label;
                final int x = width / 2;
                final int y = height / 2;
                final Paint paint = (TextPaint) this.paint;
                // From here on width means the measured text width and shadows the view width
                // field, which x has already used.
                final float width = paint.measureText(text);
                final float ascent = paint.ascent();
                final float descent = paint.descent();
                final int desiredX = x - (int) (width / 2);
                // ascent is negative and descent positive, so subtracting their mean moves the
                // baseline until the glyph box centres on y; with ascent -56 and descent 15 at y
                // 50, the baseline becomes (int) 70.5 = 70.
                final int desiredY = (int) (y - (ascent + descent) / 2);
                canvas.drawText(text, desiredX, desiredY, paint);
                break;
            }
            default:
                super.onDraw(canvas);

                ((Paint) label).setDither(true);
                ((Paint) label).setStyle(Paint.Style.FILL);

                // The Paint is reused across frames, so the corner effect left on by the previous
                // frame's base shape is cleared here and the leaves keep sharp corners; the stroke
                // width set here is what the stem line later uses.
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[0], (Paint) label);
                ((Paint) label).setStrokeWidth(3 * stroke / 2f);
                ((Paint) label).setPathEffect(null);
                // Lowest right leaf: every leaf starts and ends near the bottom centre, runs up,
                // curves out to a flat tip and curves back down. For a 210 by 210 view (stroke 10)
                // it goes from (112.5, 210) to (125, 178.5), curves to (162.5, 140), runs to
                // (192.5, 140) and curves back to (135, 210).
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[5], (Paint) label);
                ((Path) context).reset();
                ((Path) context).moveTo(width / 2f + 3 * stroke / 4f, height);
                ((Path) context).lineTo(width / 2f + stroke - stroke / 2f + 3 * stroke / 2f, 85 * height / 100f);
                ((Path) context).quadTo(3 * width / 5f - stroke / 2f, 75 * height / 100f, 3 * width / 4f + stroke / 2f, 2 * height / 3f);
                ((Path) context).lineTo(3 * width / 4f + 2 * stroke + 3 * stroke / 2f, 2 * height / 3f);
                ((Path) context).quadTo(3 * width / 5f - stroke / 2f - stroke / 2f - stroke + 3 * stroke / 2f, 3 * height / 4f, width / 2f + 2 * stroke - stroke / 2f + 3 * stroke / 2f, height);
                ((Path) context).lineTo(width / 2f, height);
                canvas.drawPath((Path) context, (Paint) label);

                // Middle right leaf: the same outline with horizontal offsets of 3*stroke/4
                // instead of 3*stroke/2 and its tip at h/2.
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[4], (Paint) label);
                ((Path) context).reset();
                ((Path) context).moveTo(width / 2f + 3 * stroke / 4f, height);
                ((Path) context).lineTo(width / 2f + stroke - stroke / 2f + 3 * stroke / 4f, 3 * height / 4f);
                ((Path) context).quadTo(3 * width / 5f - stroke / 2f, 2 * height / 3f, 3 * width / 4f + stroke / 2f, height / 2f);
                ((Path) context).lineTo(3 * width / 4f + 2 * stroke + 3 * stroke / 4f, height / 2f);
                ((Path) context).quadTo(3 * width / 5f - stroke / 2f - stroke / 2f - stroke + 3 * stroke / 4f, 2 * height / 3f, width / 2f + 2 * stroke - stroke / 2f + 3 * stroke / 4f, height);
                ((Path) context).lineTo(width / 2f, height);
                canvas.drawPath((Path) context, (Paint) label);

                // Top right leaf with no extra offset, its tip at h/3 running from 3w/4 to 3w/4 +
                // 2*stroke.
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[1], (Paint) label);
                ((Path) context).reset();
                ((Path) context).moveTo(width / 2f, height);
                ((Path) context).lineTo(width / 2f + stroke - stroke / 2f, 3 * height / 5f);
                ((Path) context).quadTo(3 * width / 5f - stroke / 2f, 2 * height / 5f, 3 * width / 4f, height / 3f);
                ((Path) context).lineTo(3 * width / 4f + 2 * stroke, height / 3f);
                ((Path) context).quadTo(3 * width / 5f - stroke / 2f - stroke / 2f - stroke / 2f, 2 * height / 5f, width / 2f + 2 * stroke - stroke / 2f, height);
                ((Path) context).lineTo(width / 2f, height);
                canvas.drawPath((Path) context, (Paint) label);

                // The three left leaves mirror the right ones about x = w/2, subtracting each
                // horizontal offset instead of adding it so their tips reach toward w/4; later
                // shapes paint over earlier ones wherever they overlap.
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[6], (Paint) label);
                ((Path) context).reset();
                ((Path) context).moveTo(width / 2f - 3 * stroke / 4f, height);
                ((Path) context).lineTo(width / 2f - stroke + stroke / 2f - 3 * stroke / 2f, 85 * height / 100f);
                ((Path) context).quadTo(2 * width / 5f + stroke / 2f, 75 * height / 100f, width / 4f - stroke / 2f, 2 * height / 3f);
                ((Path) context).lineTo(width / 4f - 2 * stroke - 3 * stroke / 2f, 2 * height / 3f);
                ((Path) context).quadTo(2 * width / 5f + stroke / 2f + stroke / 2f + stroke - 3 * stroke / 2f, 3 * height / 4f, width / 2f - 2 * stroke + stroke / 2f - 3 * stroke / 2f, height);
                ((Path) context).lineTo(width / 2f, height);
                canvas.drawPath((Path) context, (Paint) label);

                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[5], (Paint) label);
                ((Path) context).reset();
                ((Path) context).moveTo(width / 2f - 3 * stroke / 4f, height);
                ((Path) context).lineTo(width / 2f - stroke + stroke / 2f - 3 * stroke / 4f, 3 * height / 4f);
                ((Path) context).quadTo(2 * width / 5f + stroke / 2f, 2 * height / 3f, width / 4f - stroke / 2f, height / 2f);
                ((Path) context).lineTo(width / 4f - 2 * stroke - 3 * stroke / 4f, height / 2f);
                ((Path) context).quadTo(2 * width / 5f + stroke / 2f + stroke / 2f + stroke - 3 * stroke / 4f, 2 * height / 3f, width / 2f - 2 * stroke + stroke / 2f - 3 * stroke / 4f, height);
                ((Path) context).lineTo(width / 2f, height);
                canvas.drawPath((Path) context, (Paint) label);

                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[3], (Paint) label);
                ((Path) context).reset();
                ((Path) context).moveTo(width / 2f, height);
                ((Path) context).lineTo(width / 2f - stroke + stroke / 2f, 3 * height / 5f);
                ((Path) context).quadTo(2 * width / 5f + stroke / 2f, 2 * height / 5f, width / 4f, height / 3f);
                ((Path) context).lineTo(width / 4f - 2 * stroke, height / 3f);
                ((Path) context).quadTo(2 * width / 5f + stroke / 2f + stroke / 2f + stroke / 2f, 2 * height / 5f, width / 2f - 2 * stroke + stroke / 2f, height);
                ((Path) context).lineTo(width / 2f, height);
                canvas.drawPath((Path) context, (Paint) label);

                LayoutHelpers.setBuiltColor(new StringBuilder("#"), ((String[]) paint)[2], (Paint) label);
                // drawLine ignores the fill style and uses the stroke width set above, 3*stroke/2,
                // so the stem from the bottom centre to mid-height is 15 pixels wide for stroke
                // 10.
                canvas.drawLine(width / 2f, height, width / 2f, height / 2f, (Paint) label);

                ((Paint) label).setColor(Color.parseColor("#ffffff"));
                ((Paint) label).setPathEffect((CornerPathEffect) typeface);
                ((Path) context).reset();
                // The base is a white closed outline spanning x from w/3 to 2w/3, peaking at x =
                // w/2 and closing along y = h; the CornerPathEffect set just above rounds its
                // corners by stroke.
                LayoutHelpers.moveToLessQuotient(height, 10f, height, (Path) context, width / 3f);
                ((Path) context).lineTo(width / 2f, LayoutHelpers.subtractScaled(stroke, 3, 2, height));
                LayoutHelpers.lineToLessQuotient(height, 10f, height, (Path) context, width * 2 / 3f);
                ((Path) context).lineTo(width * 2 / 3f, height);
                ((Path) context).lineTo(width / 3f, height);
                LayoutHelpers.lineToLessQuotient(height, 10f, height, (Path) context, width / 3f);
                ((Path) context).close();
                // Drawn last so it paints over any leaf or stem pixels inside its outline.
                canvas.drawPath((Path) context, (Paint) label);
                break;
        }
    }
}
