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

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.future.LayoutHelpers;
import app.tiles.ZoneTouchHandler;

import java.util.HashMap;

/**
 * "Today's Weather" summary widget that draws four centered lines of text along a
 * horizontal path: a title in the given color, then a subtitle, the current
 * condition and the temperature line in white.
 */
public final class TodayWeatherView extends RelativeLayout implements WeatherWidget {
    public float downX;
    public float downY;
    public boolean moved;
    public boolean pressed;
    public String temperature = "";
    public String cityText = "";
    public String conditionText = "";
    public String unitSymbol = "";
    public String temperatureLine = "";
    public String statusText = "";
    public String subtitle = "";
    /** Title line, e.g. "TODAY'S  WEATHER". */
    public String title = " ";
    /** Localized "weather" keyword. */
    public String weatherLabel = "";
    /** Localized "is" keyword. */
    public String isLabel = "";
    /** Localized "in" keyword. */
    public String inLabel = "";
    /** Localized "TODAY'S" keyword. */
    public String todaysLabel = "";
    /** Localized "current" keyword. */
    public String currentLabel = "";
    /** Localized "outside" keyword. */
    public String outsideLabel = "";
    /** Localized "city" keyword. */
    public String cityLabel = "";
    /** Localized "with" keyword. */
    public String withLabel = "";
    /** Localized "temperature" keyword. */
    public String tempLabel = "";
    /** Android context used for resource string loading. */
    public final Context context;
    public Typeface typeface;
    /** Display width of the widget in pixels, used to compute path endpoints. */
    public final float width;
    /** Display height of the widget in pixels, used for text sizes and line offsets. */
    public final float height;
    /** Hex color of the title, without the leading '#'. */
    public final String cityName;
    public final float margin;
    public final float centerY;
    public final Prefs source;
    public final Paint textPaint;
    public final Path textPath;

    /**
     * Creates a new {@code TodayWeatherView}.
     *
     * @param length       Widget width in pixels.
     * @param lineHeight   Widget height in pixels; drives vertical line spacing and text sizing.
     * @param context      Parent context; used for string resources and touch listener.
     * @param font         Font for all text lines.
     * @param prefs        Weather data source.
     * @param colorPrimary Hex title color without the leading '#'.
     * @param useAOSP      {@code true} to show fixed sample text without touch handling.
     */
    public TodayWeatherView(float length, float lineHeight, Context context, Typeface font,
                            Prefs prefs, String colorPrimary, boolean useAOSP) {
        super(context);
        this.context = context;
        typeface = font;
        width = length;
        height = lineHeight;
        // Stored without '#'; onDraw supplies the prefix on every draw.
        this.cityName = colorPrimary;
        // The text path runs from 2 * margin to width - 2 * margin. For width 600 that is 20 to
        // 580, and CENTER alignment puts the midpoint of each line at 300.
        margin = length / 60f;
        centerY = lineHeight / 2f;
        source = prefs;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPath = new Path();
        // Load localized strings
        todaysLabel  = context.getResources().getString(R.string.todays);
        weatherLabel = context.getResources().getString(R.string.weather);
        currentLabel = context.getResources().getString(R.string.current);
        inLabel      = context.getResources().getString(R.string.in);
        cityLabel    = context.getResources().getString(R.string.city);
        isLabel      = context.getResources().getString(R.string.is);
        outsideLabel = context.getResources().getString(R.string.outside);
        withLabel    = context.getResources().getString(R.string.with);
        tempLabel    = context.getResources().getString(R.string.temp);


        // Sample text is fixed; otherwise the lines keep their defaults until the delayed update
        // runs.
        if (useAOSP) {
            title = "TODAY'S  WEATHER";
            subtitle = "Current weather in New York City";
            statusText = "is  Cloudy  Outside";
            temperature = "7\u00B0C";
            temperatureLine = "with  temperature  -  " + temperature;
        } else {
            postRefresh();
        }


        if (!useAOSP) {
            setOnTouchListener(new ZoneTouchHandler(this, context, length, lineHeight, context, 23));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {
        // Reload all localized labels
        todaysLabel  = context.getResources().getString(R.string.todays);
        weatherLabel = context.getResources().getString(R.string.weather);
        currentLabel = context.getResources().getString(R.string.current);
        inLabel      = context.getResources().getString(R.string.in);
        cityLabel    = context.getResources().getString(R.string.city);
        isLabel      = context.getResources().getString(R.string.is);
        outsideLabel = context.getResources().getString(R.string.outside);
        withLabel   = context.getResources().getString(R.string.with);
        tempLabel   = context.getResources().getString(R.string.temp);
        // Posted after the labels are reloaded, so the update runs with the new language's
        // strings.
        postRefresh();
    }

    @Override
    public final void scheduleRefresh() {
        postRefresh();
    }

    /** Posts a delayed update of this view after 350 ms. */
    public final void postRefresh() {
        // The no-argument Handler binds to the calling thread's Looper, and each call posts a
        // separate update.
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 13);
        HashMap cache = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = textPaint;
        paint.setTypeface(typeface);
        // Title color from cityName
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), cityName, paint);
        float height = this.height;
        // Title: 13% tile height; offset 1/3 of the height above the center line
        float titleTextSize = (height * 13) / 100;
        paint.setTextSize(titleTextSize);
        Path path = textPath;
        // Reset on each draw so the path holds exactly one horizontal segment at centerY.
        path.reset();
        path.moveTo(this.margin * 2.0f, centerY);
        path.lineTo(width - this.margin * 2.0f, centerY);
        // Offsets are relative to centerY, with negative values above it. At a 300 px height the
        // center is 150, and the baselines fall at 50 for the title, 112.5 for the subtitle, 165
        // for the status and 210 for the temperature.
        canvas.drawTextOnPath(title, path, 0.0f, -(height / 3.0f), paint);
        // Subtitle: 10% tile height, white
        paint.setColor(Color.WHITE);
        float subtitleTextSize = (height * 10) / 100;
        paint.setTextSize(subtitleTextSize);
        canvas.drawTextOnPath(subtitle, path, 0.0f, -(height / 8.0f), paint);
        // Status line: slightly below center
        canvas.drawTextOnPath(statusText, path, 0.0f, height / 20.0f, paint);
        // Temperature line: further below the center
        canvas.drawTextOnPath(temperatureLine, path, 0.0f, height / 5.0f, paint);
    }
}
