/*
 * Draws one black weather sentence along a horizontal line at mid-height. Unlike per-draw
 * assembly, the sentence is cached in a field. The constructor sets up the paint, the path and the
 * localized words. Preview builds a sample sentence at once; otherwise a ZoneTouchHandler is
 * attached and a WidgetUpdater is posted after 350 ms. onLanguageChanged rebuilds and ellipsizes
 * the sentence from the stored condition, temperature and city, and onDraw only paints it.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.Prefs;
import app.tiles.ZoneTouchHandler;

public final class WeatherSentenceView extends RelativeLayout implements WeatherWidget {
    public final Prefs weatherData;
    public final float width;
    public final Path textPath;
    public final Context context;
    /**
     * A TextPaint, because TextUtils.ellipsize measures text with it.
     */
    public final TextPaint textPaint;
    public String wordIs;
    public String wordWeather;
    public String wordAt;
    public String wordIn;
    /**
     * The only string onDraw paints; it stays empty until something assigns it.
     */
    public String sentence = "";
    public float offsetY;
    public float offsetX;
    public String temperatureText = "";
    public String conditionText = "";
    public String cityName = "";
    public String unitText = "";
    public boolean isLoaded;
    public Typeface typeface;
    public boolean isPressed;

    public WeatherSentenceView(Context context, Typeface typeface, float f, float f2, boolean preview, Prefs weatherData) {
        super(context);
        this.context = context;
        this.width = f;
        this.typeface = typeface;
        this.weatherData = weatherData;
        // padding is width/60 and the text size 3*padding; width 600 gives size 30 and a path from
        // x 20 to x 580 at height/2.
        float padding = f / 60.0f;
        float midY = f2 / 2.0f;
        this.textPaint = new TextPaint(1);
        // Opaque black (0xFF000000).
        this.textPaint.setColor(-16777216);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(padding * 3.0f);
        this.textPaint.setTypeface(this.typeface);
        this.textPath = new Path();
        this.textPath.reset();
        this.textPath.moveTo(padding * 2.0f, midY);
        this.textPath.lineTo(f - (2.0f * padding), midY);
        this.wordIs = context.getResources().getString(R.string.is);
        this.wordWeather = context.getResources().getString(R.string.weather);
        this.wordAt = context.getResources().getString(R.string.at);
        this.wordIn = context.getResources().getString(R.string.in);
        if (preview) {
            this.temperatureText = "7°C";
            this.cityName = "New York";
            this.conditionText = "Cloudy";

            // The preview sentence is stored without ellipsizing, unlike the one built in
            // onLanguageChanged.
            this.sentence = this.wordWeather + " " + this.wordIs + " " + this.conditionText + " " + this.wordAt + " " + this.temperatureText + " " + this.wordIn + " " + this.cityName + ".";
        } else {
            new Handler().postDelayed(new WidgetUpdater(this, 20), 350L);
        }
        if (!preview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, f, f2, context, 24));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onLanguageChanged() {
        Context ctx = this.context;
        this.wordIs = ctx.getResources().getString(R.string.is);
        this.wordWeather = ctx.getResources().getString(R.string.weather);
        this.wordAt = ctx.getResources().getString(R.string.at);
        this.wordIn = ctx.getResources().getString(R.string.in);
        String sentence = this.wordWeather + " " + this.wordIs + " " + this.conditionText + " " + this.wordAt + " " + this.temperatureText + " " + this.wordIn + " " + this.cityName + ".";
        this.sentence = sentence;
        // Truncates with a trailing ellipsis to 90% of the width, for example 540 px for width
        // 600, which is shorter than the 560 px path.
        this.sentence = (String) TextUtils.ellipsize(sentence, this.textPaint, (this.width * 90.0f) / 100.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        // Posts the same updater, with the same 350 ms delay, as the constructor.
        new Handler().postDelayed(new WidgetUpdater(this, 20), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint p = this.textPaint;
        p.setTypeface(this.typeface);
        // Draws the cached sentence from the path's start, left-aligned, with no offset.
        canvas.drawTextOnPath(this.sentence, this.textPath, 0.0f, 0.0f, p);
    }
}
