/*
 * Draws one weather sentence, "<weather> <is> <condition> <at> <temp> <in> <city>.", along a
 * horizontal path at mid-height. The first constructor builds variant 0 (white, left-aligned,
 * localized words even in preview). The second builds variant 1 (color given as hex, centered,
 * English words in preview). Outside preview each constructor attaches a ZoneTouchHandler and
 * posts a WidgetUpdater after 350 ms. updateFromData stores condition, city and temperature;
 * onLanguageChanged reloads the connecting words; onDraw joins all of them anew on every draw.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.Prefs;
import app.tiles.ZoneTouchHandler;

public final class WeatherPathTextView extends RelativeLayout implements WeatherWidget {
    public float offsetX;
    public float offsetY;
    public boolean isPressed;
    public boolean isLoaded;
    // 0: white left-aligned text, 1: colored centered text
    public final int variant;
    public final float padding;
    /**
     * Y coordinate of the text path, fixed at construction.
     */
    public final float halfHeight;
    public final Context context;
    public final Prefs weatherData;
    public final Paint paint;
    /**
     * Built once as a line from (2*padding, height/2) to (width - 2*padding, height/2); for width
     * 600 it runs from x 20 to x 580.
     */
    public final Path textPath;
    public Typeface typeface;
    public String tempText = "";
    public String conditionText = "";
    public String cityName = "";
    public String unit = "";
    public String weatherWord = "";
    public String atWord = "";
    public String inWord = "";
    public String isWord = "";

    public WeatherPathTextView(Context context, Typeface typeface, float f, float f2, boolean preview, Prefs weatherData) {
        super(context);
        this.variant = 0;
        this.context = context;
        this.weatherData = weatherData;
        this.padding = f / 60.0f;
        this.typeface = typeface;
        this.halfHeight = f2 / 2.0f;
        this.paint = new Paint(1);
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.FILL);
        // Text size is 2.25*padding, for example 22.5 px when width is 600.
        this.paint.setTextSize((this.padding / 4.0f) + (this.padding * 2.0f));
        this.textPath = new Path();
        this.textPath.reset();
        this.textPath.moveTo(this.padding * 2.0f, this.halfHeight);
        this.textPath.lineTo(f - (2.0f * this.padding), this.halfHeight);
        this.weatherWord = context.getResources().getString(R.string.weather);
        this.isWord = context.getResources().getString(R.string.is);
        this.inWord = context.getResources().getString(R.string.in);
        this.atWord = context.getResources().getString(R.string.at);
        if (preview) {
            this.tempText = "7°C";
            this.cityName = "New York";
            this.conditionText = "Cloudy";
        } else {
            scheduleRedraw();
        }
        if (!preview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, f, f2, context, 12));
        }
    }

    /**
     * str is the text color given as hex digits without '#'.
     */
    public WeatherPathTextView(float f, float f2, Context context, Typeface typeface, Prefs weatherData, String str, boolean preview) {
        super(context);
        this.variant = 1;
        this.context = context;
        this.typeface = typeface;
        this.padding = f / 60.0f;
        this.halfHeight = f2 / 2.0f;
        this.weatherData = weatherData;
        this.paint = new Paint(1);
        this.paint.setColor(Color.parseColor("#" + str));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize((this.padding / 4.0f) + (this.padding * 2.0f));
        // CENTER on this symmetric path centers the sentence at the view's horizontal middle.
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.textPath = new Path();
        this.textPath.reset();
        this.textPath.moveTo(this.padding * 2.0f, this.halfHeight);
        this.textPath.lineTo(f - (2.0f * this.padding), this.halfHeight);
        this.weatherWord = context.getResources().getString(R.string.weather);
        this.isWord = context.getResources().getString(R.string.is);
        this.atWord = context.getResources().getString(R.string.at);
        this.inWord = context.getResources().getString(R.string.in);
        if (preview) {
            this.tempText = "7°C";
            this.cityName = "New York";
            this.conditionText = "Cloudy";
            // Preview here replaces the localized words with fixed English ones, which the first
            // constructor does not do.
            this.weatherWord = "Weather";
            this.isWord = "is";
            this.atWord = "at";
            this.inWord = "in";
        } else {
            scheduleRedraw();
        }
        if (!preview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, f, f2, context, 22));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onLanguageChanged() {
        Context context = this.context;
        this.weatherWord = context.getResources().getString(R.string.weather);
        this.isWord = context.getResources().getString(R.string.is);
        this.atWord = context.getResources().getString(R.string.at);
        this.inWord = context.getResources().getString(R.string.in);
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        scheduleRedraw();
    }

    /**
     * Posts the refresh 350 ms later on the calling thread's Looper. Variant 0 uses
     * app.tiles.WidgetUpdater and variant 1 this package's WidgetUpdater.
     */
    public void scheduleRedraw() {
        if (this.variant == 0) {
            new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 22), 350L);
        } else {
            new Handler().postDelayed(new WidgetUpdater(this, 12), 350L);
        }
    }

    /**
     * Works the same for both variants and calls no invalidate. The unit is appended unchanged, so
     * a Celsius reading ends in "°C".
     */
    public void updateFromData() {
        Prefs data = this.weatherData;
        this.cityName = data.getTempCity();
        this.conditionText = data.getTempCondition();
        String tempUnit = data.getTempUnit();
        this.unit = tempUnit;
        // This check is also false for a null unit. It chooses which LayoutHelpers method writes
        // the reading into sb.
        if ("C".equalsIgnoreCase(tempUnit)) {
            StringBuilder sb = new StringBuilder();
            LayoutHelpers.appendNodeValue(data, sb, "°");
            this.tempText = sb.append(this.unit).toString();
        } else {
            StringBuilder sb = new StringBuilder();
            LayoutHelpers.appendEncodedNode(data, sb, "°");
            this.tempText = sb.append(this.unit).toString();
        }
    }

    /**
     * The sentence is rebuilt on every draw, so new values from updateFromData or
     * onLanguageChanged appear without a cached string being refreshed. No ellipsizing is applied.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = this.paint;
        p.setTypeface(this.typeface);
        canvas.drawTextOnPath(this.weatherWord + " " + this.isWord + " " + this.conditionText + " " + this.atWord +
                " " + this.tempText +
                " " + this.inWord +
                " " + this.cityName + ".", this.textPath, 0.0f, 0.0f, p);
    }
}
