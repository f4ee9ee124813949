package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.widget2.TileTouchListener;

import java.util.HashMap;

/**
 * Weekday widget that renders a vertical stack of five colored circles
 * (Monday–Friday) with white outlines and connecting lines, each showing a
 * three-letter day label.
 * <p>
 * The five circle colors are supplied at construction time via {@code segmentColors}.
 */
public final class WeekdayCircleView extends RelativeLayout implements WeatherWidget {
    public float downX;
    public float downY;
    public boolean moved;
    public boolean pressed;

    /** Day labels, one per circle. */
    public String mondayLabel     = "";
    public String tuesdayLabel    = "";
    public String wednesdayLabel  = "";
    public String thursdayLabel   = "";
    public String fridayLabel     = "";

    /** Colors of the five circles, as hex strings. */
    public final String[] segmentColors;

    public Typeface typeface;

    /** One thirteenth of the width; base unit for sizes. */
    public int unit;

    public int gap;
    public int centerX;
    public int spacing;
    /** Radius of each circle. */
    public int radius;

    /** Paint used for the filled circles, outlines and connecting lines. */
    public Paint circlePaint;
    /** Paint used for the day labels. */
    public TextPaint labelPaint;

    /**
     * Creates a new {@code WeekdayCircleView}.
     *
     * @param context    parent context, also passed to the touch listener
     * @param length     widget width in pixels
     * @param lineHeight widget height in pixels; spacing between circles is derived from this
     * @param colors     hex colors of the five circles
     * @param font       font used for the day labels
     * @param useAOSP    {@code true} to show fixed sample labels without touch handling
     */
    public WeekdayCircleView(Context context, int length, int lineHeight, String[] colors, Typeface font, boolean useAOSP) {
        super(context);
        segmentColors = colors;


        // Sizes and paints are set only when at least one dimension is nonzero. onDraw
        // dereferences circlePaint and labelPaint, so a zero-by-zero instance must never be drawn.
        if (length != 0 || lineHeight != 0) {
            typeface = font;
            // Integer division throughout: a 390 px width gives unit 30, gap 7 and centerX 195,
            // and a 600 px height gives spacing 120, the distance between circle centers.
            unit = length / 13;
            gap = unit / 4;
            centerX = length / 2;
            spacing = lineHeight / 5;
            radius = LayoutHelpers.remainderShare(unit, 2, spacing, 2);
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // This width holds only until the first onDraw, which sets the stroke width to gap and
            // never restores it.
            circlePaint.setStrokeWidth(unit / 6f);
            labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setTextSize(length / 6f);
            labelPaint.setStyle(Paint.Style.FILL);
            labelPaint.setColor(Color.WHITE);
            labelPaint.setTextAlign(Paint.Align.CENTER);
        }


        // Sample labels need no data; otherwise the labels stay empty until the delayed update
        // fills them.
        if (useAOSP) {
            mondayLabel = "MON";
            tuesdayLabel = "TUE";
            wednesdayLabel = "WED";
            thursdayLabel = "THU";
            fridayLabel = "FRI";
        } else {
            scheduleRedraw();
        }


        if (!useAOSP) {
            setOnTouchListener(new TileTouchListener(this, context, length, lineHeight, context, 10));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {
        scheduleRedraw();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRedraw();
    }

    /** Posts a delayed update of this view after 350 ms. */
    public final void scheduleRedraw() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. Each call posts a separate update; calls are not merged.
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 8);
        HashMap cache = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Fills go first so the white outlines drawn afterwards sit on top. segmentColors needs at
        // least five entries, each a hex string Color.parseColor accepts, since it throws on
        // anything else.
        circlePaint.setStyle(Paint.Style.FILL);
        // Draw five stacked colored circles; each one uses a distinct color from segmentColors
        circlePaint.setColor(Color.parseColor(segmentColors[0]));
        // Circle i is centered at gap + radius + spacing * i.
        canvas.drawCircle(centerX, gap + radius, radius, circlePaint);
        circlePaint.setColor(Color.parseColor(segmentColors[1]));
        canvas.drawCircle(centerX, gap + radius + spacing, radius, circlePaint);
        circlePaint.setColor(Color.parseColor(segmentColors[2]));
        canvas.drawCircle(centerX, gap + radius + spacing * 2, radius, circlePaint);
        circlePaint.setColor(Color.parseColor(segmentColors[3]));
        canvas.drawCircle(centerX, gap + radius + spacing * 3, radius, circlePaint);
        circlePaint.setColor(Color.parseColor(segmentColors[4]));
        canvas.drawCircle(centerX, gap + radius + spacing * 4, radius, circlePaint);

        // Draw a white stroke outline over the first circle and its label
        circlePaint.setStrokeWidth(gap);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        // The typeface is applied at draw time, which is why setTypeface only needs invalidate.
        labelPaint.setTypeface(typeface);
        canvas.drawCircle(centerX, gap + radius, radius, circlePaint);
        // Label of the first circle; drawText uses the baseline y-coordinate
        canvas.drawText(mondayLabel, centerX,
                unit * 5 / 4f + radius,
                labelPaint);
        // Connector line below the first circle
        canvas.drawLine(centerX, radius * 2 + gap,
                centerX, radius * 2 + gap + unit * 2,
                circlePaint);
        // Second circle + label
        canvas.drawCircle(centerX, radius + gap + spacing, radius, circlePaint);
        // Each label baseline is unit * 5 / 4 + radius below the row offset; with unit 30 and gap
        // 7 that is 30.5 px below the circle's center.
        canvas.drawText(tuesdayLabel, centerX,
                unit * 5 / 4f + radius + spacing,
                labelPaint);
        // Each connector starts at the circle's bottom edge, radius * 2 + gap + spacing * i. The
        // others run unit * 2 down; this one ends where LayoutHelpers.multiplyAndAdd puts it.
        canvas.drawLine(centerX, radius * 2 + gap + spacing,
                centerX, LayoutHelpers.multiplyAndAdd(unit, 2, radius * 2 + gap, spacing),
                circlePaint);

        // Third circle + label
        canvas.drawCircle(centerX, radius + gap + spacing * 2, radius, circlePaint);
        canvas.drawText(wednesdayLabel, centerX,
                unit * 5 / 4f + radius + spacing * 2,
                labelPaint);
        canvas.drawLine(centerX, radius * 2 + gap + spacing * 2,
                centerX, radius * 2 + gap + spacing * 2 + unit * 2,
                circlePaint);

        // Fourth circle + label
        canvas.drawCircle(centerX, radius + gap + spacing * 3, radius, circlePaint);
        canvas.drawText(thursdayLabel, centerX,
                unit * 5 / 4f + radius + spacing * 3,
                labelPaint);
        canvas.drawLine(centerX, radius * 2 + gap + spacing * 3,
                centerX, radius * 2 + gap + spacing * 3 + unit * 2,
                circlePaint);

        // Fifth circle + label
        canvas.drawCircle(centerX, radius + gap + spacing * 4, radius, circlePaint);
        // The last circle gets no connector.
        canvas.drawText(fridayLabel, centerX,
                unit * 5 / 4f + radius + spacing * 4,
                labelPaint);
    }
}
