/*
 * Draws a weather panel as a card: a rectangle in the configured color with a white inner
 * rectangle, then four centered text lines with a heading, today's temperature, and the min and
 * max ranges. The constructor fixes the size, paints and localized labels. onDraw reuses one Path
 * for every shape and baseline, so each step resets it before building the next. Outside preview,
 * the constructor and scheduleRefresh post a WidgetUpdater 350 ms later; preview mode shows fixed
 * sample ranges instead.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.Prefs;
import app.widget2.TileTouchListener;

public final class WeatherPanelRounded extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public float width;
    public float height;
    public String colorHex;
    public Paint paint;
    public Path pe;
    public TextPaint textPaint;
    public Typeface typeface;
    public boolean pressed;
    public float touchX;
    public float touchY;
    public final Prefs listener;
    public boolean ready;
    /**
     * Appended after the degree sign in every temperature string, and empty unless something
     * assigns it.
     */
    public String unit = "";
    /**
     * Base length for the insets and the corner radius, one sixtieth of the width; a
     * 600-pixel-wide panel gets 10.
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
    /**
     * Rounds the corners of each filled path with a radius of five stroke units, for example 50
     * pixels at width 600.
     */
    public CornerPathEffect cornerPathEffect;

    public WeatherPanelRounded(Context context, int isLWPPreview, int widgetHeight, String color, Typeface type, boolean isPreview, Prefs listener) {
        super(context);
        this.context = context;
        this.typeface = type;
        this.listener = listener;
        // Sizes, paints, the path and the labels are set up only when at least one dimension is
        // nonzero.
        if (isLWPPreview != 0 || widgetHeight != 0) {
            this.width = isLWPPreview;
            this.height = widgetHeight;
            strokeUnit = width / 60;
            this.colorHex = color;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.pe = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Center alignment places each label in the middle of its full-width baseline path in
            // onDraw.
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            cornerPathEffect = new CornerPathEffect(strokeUnit * 5);

            minLabel = context.getResources().getString(R.string.min);
            weatherLabel = context.getResources().getString(R.string.weather);
            todayLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            maxLabel = context.getResources().getString(R.string.max);
        }
        if (isPreview) {

            minLabel = context.getResources().getString(R.string.min);
            weatherLabel = context.getResources().getString(R.string.weather);
            todayLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            maxLabel = context.getResources().getString(R.string.max);

            // Preview uses fixed sample ranges; unit is still empty here, so they read "4 - 13°"
            // and "1 - 15°".
            minRange = "4" + " - " + "13" + "°" + unit;
            maxRange = "1" + " - " + "15" + "°" + unit;

        } else {
            // A live widget gets a WidgetUpdater built from this view and 15, run 350 ms later on
            // the handler of the thread that creates the view.
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 15);
            handler.postDelayed(updater, 350L);
        }
        if (!isPreview) {
            // Touch handling is attached only to live widgets, never to previews.
            setOnTouchListener(new TileTouchListener(this, context, isLWPPreview, widgetHeight, context, 13));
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
        // Today's label and the max label are ellipsized to three tenths of the width, 180 pixels
        // at width 600. They are measured with textPaint's current size, which is width / 15 after
        // a draw.
        todayLabel = (String) TextUtils.ellipsize(
                todayLabel,
                textPaint,
                width * 3 / 10,
                TextUtils.TruncateAt.END
        );
        maxLabel = (String) TextUtils.ellipsize(
                maxLabel,
                textPaint,
                width * 3 / 10,
                TextUtils.TruncateAt.END
        );
        // Redraws so the reloaded labels appear.
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Does the same delayed post as the constructor; every call adds another updater.
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 15);
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
		textPaint.setTextSize(width / 8);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // colorHex holds hex digits without the leading '#'. parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        paint.setColor(Color.parseColor("#" + colorHex));
        pe.reset();
        pe.moveTo(0, 0);
        pe.lineTo(width, 0);
        pe.lineTo(width, height);
        pe.lineTo(0, height);
        pe.lineTo(0, 0);
        pe.close();
        canvas.drawPath(pe, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        pe.reset();
        // Insets by two stroke units on each side, 20 pixels at width 600, which leaves a colored
        // border around the white area.
        pe.moveTo(strokeUnit * 2, strokeUnit * 2);
        pe.lineTo(width - strokeUnit * 2, strokeUnit * 2);
        pe.lineTo(width - strokeUnit * 2, height - strokeUnit * 2);
        pe.lineTo(strokeUnit * 2, height - strokeUnit * 2);
        pe.lineTo(strokeUnit * 2, strokeUnit * 2);
        pe.close();
        canvas.drawPath(pe, paint);
        canvas.drawPath(pe, paint);

        // The heading uses width / 10, which is 60 pixels at width 600.
        textPaint.setTextSize(width / 10);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);

        pe.reset();
        pe.moveTo(0, height / 4);
        pe.lineTo(width, height / 4);
        // Each line is drawn on a horizontal path that spans the full width, so the centered text
        // sits mid-panel and the path's y is its baseline.
        canvas.drawTextOnPath(weatherLabel, pe,
                0, 0, textPaint);

        // Body lines use width / 15. At height 420 the baselines fall at 105 + 30 + 42 = 177, 210
        // + 21 + 28 = 259, and 315 + 28 = 343.
        textPaint.setTextSize(width / 15);
        pe.reset();
        pe.moveTo(0, height / 4 + height / 14 + height / 10);
        pe.lineTo(width, height / 4 + height / 14 + height / 10);
        canvas.drawTextOnPath(new StringBuilder().append(todayLabel).append(" ").append(tempLabel).append(" : ").append(temperature).append("°").append(unit).toString(), pe,
                0, 0, textPaint);

        pe.reset();
        pe.moveTo(0, height / 2 + height / 20 + height / 15);
        pe.lineTo(width, height / 2 + height / 20 + height / 15);
        canvas.drawTextOnPath(new StringBuilder().append(minLabel).append(" ").append(tempLabel).append(" : ").append(minRange).toString(), pe,
                0, 0, textPaint);

        pe.reset();
        pe.moveTo(0, height * 3 / 4 + height / 15);
        pe.lineTo(width, height * 3 / 4 + height / 15);
        canvas.drawTextOnPath(new StringBuilder().append(maxLabel).append(" ").append(tempLabel).append(" : ").append(maxRange).toString(), pe,
                0, 0, textPaint);
    }

}
