/*
 * Draws a slanted weather panel. It paints a colored parallelogram, a dark trapezoid and a white
 * inner quadrilateral, then overlays a colored triangle. Over these go white heading and
 * temperature text on the left, three left-aligned black lines, and a cloud icon on the right. The
 * constructor sizes the paints, loads labels and the icon, and either shows sample ranges in
 * preview or posts a WidgetUpdater after 350 ms. onDraw reuses one Path for every shape and
 * baseline, resetting it before each use.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.Prefs;
import app.widget2.TileTouchListener;

public final class WeatherPanelSlanted extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public float width;
    public float height;
    public String colorHex;
    public Paint paint;
    public Path pe;
    public TextPaint textPaint;
    public Typeface typeface;
    /**
     * SRC_ATOP keeps the icon's own alpha and paints the tint color only over its opaque pixels.
     */
    public final PorterDuff.Mode mode;
    public boolean pressed;
    public float touchX;
    public float touchY;
    public final Prefs listener;
    public Drawable icon;
    public boolean ready;
    public String unit = "";
    /**
     * One sixtieth of the width. It is used for the white area's left inset and the stroke width.
     */
    public float strokeUnit;
    public String minRange = "";
    public String maxRange = "";
    public String minLabel = "";
    public String maxLabel = "";
    public String tempLabel = "";
    public String weatherLabel = "";
    public String todayLabel = "";
    public int temperature = 0;

    public WeatherPanelSlanted(Context context, int isLWPPreview, int widgetHeight, String color, Typeface type, boolean isPreview, Prefs listener) {
        super(context);
        this.context = context;
        this.typeface = type;
        this.listener = listener;
        // Setup runs only when at least one dimension is nonzero.
        if (isLWPPreview != 0 || widgetHeight != 0) {
            this.width = isLWPPreview;
            this.height = widgetHeight;
            strokeUnit = width / 60;
            this.colorHex = color;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.pe = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // The icon is loaded without a tint here. Only the preview branch below applies the
            // color filter.
            icon = context.getResources().getDrawable(R.drawable.cloud_white);

            minLabel = context.getResources().getString(R.string.min);
            weatherLabel = context.getResources().getString(R.string.weather);
            todayLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            maxLabel = context.getResources().getString(R.string.max);
        }
        mode = PorterDuff.Mode.SRC_ATOP;
        if (isPreview) {

            minLabel = context.getResources().getString(R.string.min);
            weatherLabel = context.getResources().getString(R.string.weather);
            todayLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            maxLabel = context.getResources().getString(R.string.max);

            icon = context.getResources().getDrawable(R.drawable.cloud_white);
            // Tints the preview icon with the same hex color as the panel, written with a leading
            // '#'.
            icon.setColorFilter(Color.parseColor("#" + color), mode);

            // The unit is still empty, so the preview ranges read "4 - 13°" and "1 - 15°".
            minRange = "4" + " - " + "13" + "°" + unit;
            maxRange = "1" + " - " + "15" + "°" + unit;

        } else {
            Handler handler = new Handler();
            // A live widget posts a WidgetUpdater built from this view and 14, 350 ms after
            // construction.
            WidgetUpdater updater = new WidgetUpdater(this, 14);
            handler.postDelayed(updater, 350L);
        }
        if (!isPreview) {
            // Touch handling exists only outside preview.
            setOnTouchListener(new TileTouchListener(this, context, isLWPPreview, widgetHeight, context, 12));
        }
    }

    @Override
    public final void setTypeface(Typeface type) {
        this.typeface = type;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {
        minLabel = context.getResources().getString(R.string.min);
        weatherLabel = context.getResources().getString(R.string.weather);
        todayLabel = context.getResources().getString(R.string.todays);
        tempLabel = context.getResources().getString(R.string.temp);
        maxLabel = context.getResources().getString(R.string.max);
        // Unlike the rounded panel, no labels are ellipsized here. Long translations may run past
        // their baseline paths.
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        // Every call posts a fresh updater, the same way the constructor does.
        WidgetUpdater updater = new WidgetUpdater(this, 14);
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
		textPaint.setTextSize(width / 8);
        // strokeUnit is truncated to an int and then halved, so 10.7 becomes 10 and then 5.
        paint.setStrokeWidth((int) strokeUnit >> 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + colorHex));
        // Accent parallelogram: at width 600 and height 300 its corners are (0,0), (100,300),
        // (250,300) and (150,0). The fill closes the open path.
        pe.reset();
        pe.moveTo(0, 0);
        pe.lineTo(width / 6, height);
        pe.lineTo(width / 6 + width / 4, height);
        pe.lineTo(width / 4, 0);
        pe.lineTo(0, 0);
        canvas.drawPath(pe, paint);
        paint.setColor(Color.parseColor("#372A46"));
        paint.setStyle(Paint.Style.FILL);
        // Dark trapezoid: its top edge spans the full width at height / 10, and its bottom edge is
        // inset width / 10 per side. At 600×300 that gives (0,30), (600,30), (540,270) and
        // (60,270).
        pe.reset();
        pe.moveTo(0, height / 10);
        pe.lineTo(width, height / 10);
        pe.lineTo(width - width / 10, height - height / 10);
        pe.lineTo(width / 10, height - height / 10);
        pe.lineTo(0, height / 10);
        canvas.drawPath(pe, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // White area: at 600×300 it runs from (20,60) to (500,60) on top and from (60,240) to
        // (450,240) at the bottom. Its right side slants inward.
        pe.reset();
        pe.moveTo(strokeUnit * 2, height / 5);
        pe.lineTo(width - width / 6, height / 5);
        pe.lineTo(width - width / 4, height - height / 5);
        pe.lineTo(width / 10, height - height / 5);
        pe.lineTo(strokeUnit * 2, height / 5);
        canvas.drawPath(pe, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        // The accent triangle (0,0), (150,0), (75,300) is drawn last so it sits over the dark and
        // white shapes on the left.
        pe.reset();
        pe.moveTo(0, 0);
        pe.lineTo(width / 4, 0);
        pe.lineTo(width / 8, height);
        pe.lineTo(0, 0);
        canvas.drawPath(pe, paint);
        textPaint.setTextSize(width / 10);
        textPaint.setTextSize(width / 30);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The heading and the big temperature are white, centered over the left quarter at height
        // / 4 and height / 2.
        textPaint.setColor(Color.WHITE);

        pe.reset();
        pe.moveTo(0, height / 4);
        pe.lineTo(width / 4, height / 4);

        canvas.drawTextOnPath(weatherLabel, pe,
                0, 0, textPaint);

        pe.reset();
        pe.moveTo(0, height / 2);
        pe.lineTo(width / 4, height / 2);
        canvas.drawTextOnPath(temperature + "°" + unit, pe,
                0, 0, textPaint);

        textPaint.setTextSize(width / 30);
        // Detail lines start at x = width / 4 and stop at width - width / 5, left-aligned. At
        // 600×300 their baselines fall at 105, 165 and 225.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);

        pe.reset();
        pe.moveTo(width / 4, height / 4 + height / 10);
        pe.lineTo(width - width / 5, height / 4 + height / 10);
        canvas.drawTextOnPath(new StringBuilder().append(todayLabel).append(" ").append(tempLabel).append(" : ").append(temperature).append("°").append(unit).toString(), pe,
                0, 0, textPaint);

        pe.reset();
        pe.moveTo(width / 4, height / 2 + height / 20);
        pe.lineTo(width - width / 5, height / 2 + height / 20);
        canvas.drawTextOnPath(new StringBuilder().append(minLabel).append(" ").append(tempLabel).append(" : ").append(minRange).toString(), pe,
                0, 0, textPaint);

        pe.reset();
        pe.moveTo(width / 4, height * 3 / 4);
        pe.lineTo(width - width / 5, height * 3 / 4);
        canvas.drawTextOnPath(new StringBuilder().append(maxLabel).append(" ").append(tempLabel).append(" : ").append(maxRange).toString(), pe,
                0, 0, textPaint);

        textPaint.setTextSize(width / 30);

        // The icon is centered at (width - width / 8, height / 2), with a half-size of height / 5.
        // At 600×300 its bounds are 465..585 by 90..210.
        float x = width - width / 8;
        float y = height / 2;
        int iconSize = (int) (height / 5);
        // The icon stays null when the constructor skipped setup, so it is drawn only if it was
        // loaded.
        if (icon != null) {
            icon.setBounds((int) x - iconSize, (int) y - iconSize, (int) x + iconSize,
                    (int) y + iconSize);
            icon.draw(canvas);
        }
    }

}
