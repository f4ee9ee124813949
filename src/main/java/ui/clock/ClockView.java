/*
 * Draws an analog clock face from geometry fixed in the constructor: size sets the tick length,
 * the horizontal centre and the radius, while ratio sets only the vertical centre. onDraw reuses
 * two paints and a handful of scratch fields each frame, switching dialPaint between fill and
 * stroke and restoring the clock colour saved at construction. Typeface updates arrive through
 * FontLoadListener and take effect on the next draw.
 */
package ui.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.battery.AppEntry;
import app.font.FontLoadListener;

import app.future.LayoutHelpers;


/**
 * A view that draws a clock dial: a center dot, eight tick marks and sixty
 * numbered dots around the rim, labelled with the current typeface.
 * Sizes are derived from the <code>size</code> argument.
 * A touch listener is attached unless the last constructor flag is set.
 */
public final class ClockView extends RelativeLayout implements FontLoadListener {

    public final Context context;

    public int radius, centerX, centerY, tickLength;

    public boolean moved;
    public boolean longPressed;

    public Paint dialPaint, textPaint;

    /**
     * Saved after the hex colour is applied because onDraw paints dialPaint white for the centre
     * and rim dots and needs this value back for the ticks.
     */
    private int clockColorValue;

    /**
     * Scratch coordinates overwritten for every tick and dot in onDraw; they carry no state
     * between frames.
     */
    public float tickX, tickY, tickInnerX;

    public float downX, downY;

    public double angle;

    public boolean showSecondHand;
    public Typeface typeface;

    public ClockView(Context context, int size, int ratio, String clockColor, Typeface typeface, boolean showSecondHand) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // With both size and ratio 0 nothing is initialised, neither paints nor touch listener.
        // For size 400 and ratio 400: tickLength 10, centre (200, 200), radius 190.
        if (size != 0 || ratio != 0) {
            this.tickLength = size / 40;
            this.centerX = size / 2;
            this.centerY = ratio / 2;
            this.radius = centerX - tickLength;

            dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            LayoutHelpers.setPrefixedColor("#", clockColor, dialPaint);
            clockColorValue = dialPaint.getColor();
            dialPaint.setStyle(Paint.Style.STROKE);

            textPaint = LayoutHelpers.strokeAndNewPaint(dialPaint, tickLength * 2, 1);
            textPaint.setColor(Color.parseColor("#000000"));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(this.typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Label size is 1.5 tick lengths, 15 for tickLength 10, and each label is centred on
            // its dot's x.
            textPaint.setTextSize(tickLength * 1.5f);

            if (!showSecondHand) {
                // The listener receives the same size and ratio as the view.
                setOnTouchListener(new AppEntry(this, context, size, ratio, 16));
            }
        }
    }

    /*
    Called with the loaded typeface; redraws the labels with it.
     */
    @Override
    public final void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
        // The typeface is applied to textPaint inside onDraw, so invalidating is enough.
        invalidate();
    }

    @Override
    public final void onFontFailed() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dialPaint.setStyle(Paint.Style.FILL);
        dialPaint.setColor(Color.WHITE);
        // The centre dot's radius is a quarter of the dial radius, 47.5 for radius 190.
        canvas.drawCircle(centerX, centerY, radius / 4.0f, dialPaint);
        dialPaint.setColor(clockColorValue);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeCap(Paint.Cap.ROUND);
        dialPaint.setStrokeWidth(tickLength * 1.5f);
        int minutes = 0;
        // Eight ticks every 45 degrees, each running from 90% to 70% of the radius in integer
        // steps: 171 and 133 for radius 190.
        for (int i = 0; i < 360; i += 45) {
            angle = i * Math.PI / 180;
            tickX = (float) LayoutHelpers.cosPoint(angle, radius * 90 / 100, centerX);
            tickY = (float) LayoutHelpers.sinPoint(angle, radius * 90 / 100, centerY);
            tickInnerX = (float) LayoutHelpers.cosPoint(angle, radius * 70 / 100, centerX);
            float tickInnerY = (float) LayoutHelpers.sinPoint(angle, radius * 70 / 100, centerY);
            canvas.drawLine(tickX, tickY, tickInnerX, tickInnerY, dialPaint);
        }

        textPaint.setTypeface(typeface);
        dialPaint.setStyle(Paint.Style.FILL);
        dialPaint.setColor(Color.WHITE);
        // Sixty dots every 6 degrees from -90 to 264; minutes counts 0 to 59 in that order, so
        // label 0 sits at the -90 degree dot.
        for (int i = -90; i < 270; i+=6) {
            angle = (i * Math.PI / 180);
            tickX = (float) LayoutHelpers.cosPoint(angle, radius, centerX);
            tickY = (float) LayoutHelpers.sinPoint(angle, radius, centerY);
            canvas.drawCircle(tickX, tickY, tickLength, dialPaint);
            String num = "";
            // The label baseline drops two thirds of a tick length below the dot centre, 6.67 for
            // tickLength 10.
            canvas.drawText(LayoutHelpers.concat(num , minutes), tickX, tickY + tickLength * 2/3.0f, textPaint);
            minutes++;
        }
    }
}
