/*
 * Draws an orange card with a blurred shadow, a white icon, the temperature, condition and city in
 * black, and a white localized forecast title. Construction reads city, condition and unit text
 * from Prefs and the title from resources. Desktop mode then replaces these with fixed preview
 * text; otherwise scheduleRefresh2 posts a delayed WidgetUpdater and a TileTouchListener handles
 * touches. onDraw reuses one Paint for the shadow, fill and outline, so each pass sets the mask
 * filter, colour and style it needs. onLanguageChanged reloads the title before refreshing.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.tiles.WidgetUpdater;
import app.widget2.TileTouchListener;

/**
 * Weather tile: an orange card with a shadow, the forecast title, the temperature, condition and city.
 */
public final class ForecastCardView extends RelativeLayout implements WeatherWidget {
    public final int scWidth;
    public final int height;
    public final int unit;
    public String temp = "";
    public String st = "";
    public String inText = "";
    public Typeface ft;
    public final Context context;
    public final Prefs sp;
    public final BlurMaskFilter filter;
    public final Paint paintStroke;
    public final Path path;
    public Drawable icon;
    public final int pad;
    public String subtitle;
    public String forecast;
    public boolean showDetails;
    public float offsetX;
    public float offsetY;
    public boolean animated;
    public final TextPaint textPaint;

    public ForecastCardView(Context context, int scWidth, int height, String paletteRgb, Typeface ft, boolean desktop, Prefs sp) {
        super(context);
        this.scWidth = scWidth;
        this.height = height;
        this.ft = ft;
        this.context = context;
        this.sp = sp;
        this.unit = scWidth / 30;
        subtitle = "";
        // pad is the icon's half size; height 200 gives a 100 px square.
        pad = height / 4;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);

        paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintStroke.setStrokeWidth(unit);
        paintStroke.setStyle(Paint.Style.STROKE);
        // Because this call comes after the earlier one, the stroke width in effect is a quarter
        // of unit; with scWidth 640, unit is 21 and the outline is 5.25 px.
        paintStroke.setStrokeWidth(unit / 4.0f);
        paintStroke.setColor(Color.parseColor("#" + paletteRgb));
        // CornerPathEffect rounds each corner of the card path with a radius of unit.
        paintStroke.setPathEffect(new CornerPathEffect(unit));
        // A 12 px normal blur, which onDraw applies only during the shadow pass.
        filter = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);

        path = new Path();
        icon = getResources().getDrawable(R.drawable.weather_icon_white);
        st = sp.getTempCity();
        inText = sp.getTempCondition();
        subtitle = sp.getTempUnit();
        forecast = context.getResources().getString(R.string.weatherforecast);

        if (desktop) {
            // sample values for the preview
            temp = "7°C";
            st = "New York";
            inText = "Cloudy";
            icon = LauncherState.labelCache.get("CLOUD").icon;
        } else {
            scheduleRefresh2();
        }

        if (!desktop) setOnTouchListener(new TileTouchListener(this, context, scWidth, height, context, 4));
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // The card edges are inset by half a unit so the outline stroke stays inside the view.
        float width = unit / 2f;
        path.moveTo(width, width);
        path.lineTo(scWidth - width, width);
        path.lineTo(scWidth - width, height - width);
        path.lineTo(width, height - width);
        path.close();

        // blurred black shadow under the card
        paintStroke.setMaskFilter(filter);
        paintStroke.setColor(Color.BLACK);
        paintStroke.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paintStroke);

        // The filter is cleared here, otherwise the orange fill and the outline would blur as
        // well.
        paintStroke.setMaskFilter(null);
        paintStroke.setColor(Color.parseColor("#fa820a"));
        paintStroke.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paintStroke);

        paintStroke.setColor(Color.parseColor("#f08b07"));
        paintStroke.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paintStroke);

        if (icon != null) {
            int centerX = scWidth * 17 / 100;
            int iconRadius = pad;
            // The icon centre is at 17% of the width and 30% of the height, e.g. (108, 60) for a
            // 640 × 200 view, giving a 100 px square.
            int centerY = height * 30 / 100;
            icon.setBounds(centerX - iconRadius, centerY - iconRadius, centerX + iconRadius, centerY + iconRadius);
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.parseColor("#ffffff"));
            icon.draw(canvas);
        }

        textPaint.setTypeface(ft);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setFakeBoldText(true);

        textPaint.setTextSize(height * 30 / 100.0f);
        // The temperature is bold, 30% of the height tall, with its baseline at 90% of the height.
        canvas.drawText(temp, scWidth * 5 / 100.0f, height * 90 / 100.0f, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(height * 18 / 100.0f);
        // The condition and city share a left edge at 45% of the width, with baselines at 56% and
        // 80% of the height.
        float some_left = (scWidth * 45) / 100.0f;
        canvas.drawText(inText, some_left, height * 56 / 100.0f, textPaint);

        canvas.drawText(st, some_left, height * 80 / 100.0f, textPaint);
        textPaint.setColor(Color.WHITE);
        // The title is centred at half the width plus three units, e.g. 320 + 63 = 383 for scWidth
        // 640, and its size follows the width (40 px there).
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(scWidth / 16.0f);
        canvas.drawText(forecast, (scWidth / 2.0f) + (unit * 3), height * 25 / 100.0f, textPaint);
    }

    @Override
    public final void setTypeface(Typeface ft) {
        this.ft = ft;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRefresh2();
    }

    /**
     * Both scheduleRefresh and onLanguageChanged go through here, with a 350 ms delay and task code 20.
     */
    public final void scheduleRefresh2() {
        new Handler().postDelayed(new WidgetUpdater(this, 20), 350);
    }

    @Override
    public final void onLanguageChanged() {
        // The title is reread from resources so it follows the new locale before the refresh and
        // redraw.
        forecast = context.getResources().getString(R.string.weatherforecast);
        scheduleRefresh2();
        invalidate();
    }
}
