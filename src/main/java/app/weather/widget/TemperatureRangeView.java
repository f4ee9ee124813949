package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.future.LayoutHelpers;
import app.widget2.TileTouchListener;

import java.util.HashMap;

/**
 * Temperature range widget that draws five stacked cards, one per row, each a
 * colored shape with a curved right end and a white outline, with the range
 * string drawn along a path inside the card.
 * <p>
 * Colors are given in the {@code segmentColors} array; index 0 = first row, etc.
 */
public final class TemperatureRangeView extends RelativeLayout implements WeatherWidget {
    public float downX;
    public float downY;
    public boolean moved;
    public boolean pressed;
    public int lineCount;
    public String unitSymbol = "";

    /** Text paint for range labels drawn on each card. */
    public Paint textPaint;
    /** Paint for the card fill and outline. */
    public Paint fillPaint;
    /** Reused path for the card shapes and text baselines. */
    public Path curvePath;

    /**
     * Range strings, one per row.
     * Format: "low - high°C" (e.g., "5 - 12°C").
     */
    public String rangeOne = "";
    public String rangeTwo = "";
    public String rangeThree = "";
    public String rangeFour = "";
    public String rangeFive = "";

    /** Hex colors of the five cards. */
    public final String[] segmentColors;
    public final Prefs weatherData;
    public Typeface typeface;
    public int width;
    public int gap;
    /** One thirteenth of the width; base unit for insets and stroke width. */
    public int unit;
    public int spacing;

    /**
     * Creates a new {@code TemperatureRangeView}.
     *
     * @param context    parent context, also passed to the touch listener
     * @param length     widget width in pixels; controls card width and text sizing
     * @param lineHeight widget height in pixels; used to compute the vertical card spacing
     * @param colors     hex colors of the five cards
     * @param font       font used for range label text
     * @param useAOSP    {@code true} to show fixed sample ranges without touch handling
     * @param prefs      weather data source
     */
    public TemperatureRangeView(Context context, int length, int lineHeight,
                                String[] colors, Typeface font, boolean useAOSP, Prefs prefs) {
        super(context);
        segmentColors = colors;
        weatherData = prefs;


        // fillPaint, textPaint and curvePath exist only when at least one dimension is nonzero,
        // and onDraw needs all three.
        if (length != 0 || lineHeight != 0) {
            width = length;
            typeface = font;
            // gap is half the card height, since each card spans rowBaseline - gap to rowBaseline
            // + gap. A 390 px width gives unit 30.
            unit = length / 13;
            spacing = lineHeight / 5;
            gap = LayoutHelpers.remainderShare(unit, 2, spacing, 2);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Outline width, set once and kept across draws.
            fillPaint.setStrokeWidth(unit / 6f);
            curvePath = new Path();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(length / 10f);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }


        if (useAOSP) {
            rangeOne = "5 - 12\u00B0C";
            rangeTwo = "2 - 5\u00B0C";
            rangeThree = "15 - 22\u00B0C";
            rangeFour = "6 - 15\u00B0C";
            rangeFive = "2 - 10\u00B0C";
        } else {
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 10);
            HashMap cache = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }


        if (!useAOSP) {
            setOnTouchListener(new TileTouchListener(this, context, length, lineHeight, context, 11));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Nothing localized is drawn here; the ranges come from weather data.
     */
    @Override
    public final void onLanguageChanged() {
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 10);
        HashMap cache = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    /**
     * Draws one temperature range card: a filled shape with a curved right end and a
     * white outline, then the range label along a baseline inside the card.
     *
     * @param canvas      Canvas for drawing.
     * @param rowBaseline Vertical center of the card.
     * @param labelText   Temperature range text (e.g., "5 - 12°C").
     * @param fillColor   Hex fill color for this card.
     */
    public final void drawRangeCurve(Canvas canvas, int rowBaseline, String labelText, String fillColor) {
        curvePath.reset();
        // Top edge of the card
        curvePath.moveTo(0, rowBaseline - gap);
        // Top edge extends to 3/4 of the tile width
        curvePath.lineTo(width * 3 / 4f, rowBaseline - gap);
        // The straight edges stop at three quarters of the width, and the right end bulges toward
        // width - unit. For width 390 and unit 30 the edges end at 292.5 and the tip of the curve
        // reaches x 326.25.
        curvePath.quadTo(width - unit, rowBaseline, width * 3 / 4f, rowBaseline + gap);
        // Bottom edge back to left
        curvePath.lineTo(0, rowBaseline + gap);

        // Fill + stroke the card
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(fillColor));
        canvas.drawPath(curvePath, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.WHITE);
        canvas.drawPath(curvePath, fillPaint);

        // Baseline for the range text
        curvePath.reset();
        LayoutHelpers.moveToQuotient(gap, 3.0f, rowBaseline, curvePath, unit);
        LayoutHelpers.lineToQuotient(gap, 3.0f, rowBaseline, curvePath, width * 3 / 4f);

        // Draw the range string along the baseline
        canvas.drawTextOnPath(labelText, curvePath, 0, unit / 10f, textPaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        // The first card's top edge lands at unit / 4 because its center is gap + unit / 4, and
        // later cards step down by spacing. segmentColors needs five entries.
        int row1 = gap + unit / 4;
        // Each row is one card: gap origin + offset per row based on vertical spacing
        drawRangeCurve(canvas, row1, rangeOne, segmentColors[0]);
        drawRangeCurve(canvas, gap + unit / 4 + spacing, rangeTwo, segmentColors[1]);
        drawRangeCurve(canvas, gap + unit / 4 + spacing * 2, rangeThree, segmentColors[2]);
        drawRangeCurve(canvas, gap + unit / 4 + spacing * 3, rangeFour, segmentColors[3]);
        drawRangeCurve(canvas, gap + unit / 4 + spacing * 4, rangeFive, segmentColors[4]);
    }
}
