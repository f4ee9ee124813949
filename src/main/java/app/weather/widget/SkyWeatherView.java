package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;
import app.tiles.ZoneTouchHandler;

import java.util.HashMap;

/**
 * Current weather widget with two layouts.
 * <p>
 * Mode 0 draws a tinted cloud icon, the temperature, the condition and the city.
 * Mode 1 draws the temperature, the condition with the localized "sky" word and
 * the city, centered along a horizontal path.
 * </p>
 */
public final class SkyWeatherView extends RelativeLayout implements WeatherWidget {
    public float downX;
    public boolean moved;
    public boolean pressed;
    /** Layout selector: 0 for the icon layout, 1 for the path layout. */
    public final int mode;

    public String temperatureText = "";
    public String dateText = "";
    public String cityText = "";
    public String unitSymbol = "";
    /** Localized "sky" word in mode 1, hex text color in mode 0. */
    public String skyText = "";
    /** Context in mode 1; the drawn icon in mode 0. */
    public Object icon;

    public final float width;
    public final float height;
    public final float strokeWidth;
    /** Vertical anchor of the text path (used in mode 1). */
    public float pathY;
    /** Weather provider used to read temperature, city, and condition strings. */
    public final Prefs weatherData;
    public Typeface typeface;
    /** Paint used for all text and the icon layout. */
    public final Paint paint;
    /** Text path in mode 1, cloud drawable in mode 0. */
    public final Object graphic;
    public float largeTextSize;

    /**
     * Creates the path layout (mode 1).
     *
     * @param context    parent context, also passed to the touch listener
     * @param length     widget width in pixels
     * @param lineHeight widget height in pixels
     * @param font       typeface for the text
     * @param useAOSP    {@code true} for sample values, {@code false} for provider data
     * @param prefs      weather provider
     */
    public SkyWeatherView(Context context, float length, float lineHeight,
                          Typeface font, boolean useAOSP, Prefs prefs) {
        super(context);
        mode = 1;
        // Kept so onLanguageChanged can reload the sky word. The cast to Context there is valid
        // only in mode 1, because mode 0 stores the drawable in this field.
        icon = context;
        width = length;
        height = lineHeight;
        // A 300 px width gives a 10 px stroke width, which also lifts the temperature above the
        // path.
        strokeWidth = length / 30f;
        pathY = lineHeight / 2f;
        weatherData = prefs;
        typeface = font;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        graphic = new Path();
        skyText = context.getResources().getString(R.string.sky);
        if (useAOSP) {
            temperatureText = "7\u00B0C";
            cityText = "New York";
            dateText = "Cloudy Sky.";
        } else {
            postRefresh();
        }


        if (!useAOSP) {
            setOnTouchListener(new ZoneTouchHandler(this, context, length, lineHeight, context, 21));
        }
    }

    /**
     * Creates the icon layout (mode 0):
     * <ul>
     *   <li>Row 1: tinted cloud icon + large temperature string on the right.</li>
     *   <li>Row 2: condition label (top) + city name (bottom) below the icon.</li>
     * </ul>
     */
    public SkyWeatherView(Context context, float length, float lineHeight,
                          Typeface font, boolean useAOSP, Prefs prefs, int unused) {
        super(context);
        mode = 0;
        width = length;
        height = lineHeight;
        // Mode 0 uses skyText as the text and tint color, so it must stay a hex string
        // Color.parseColor accepts.
        skyText = "#FFFFFF";
        strokeWidth = length / 30f;
        largeTextSize = length / 4f;
        weatherData = prefs;
        typeface = font;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        graphic = context.getResources().getDrawable(R.drawable.cloud_white);
        if (useAOSP) {
            temperatureText = "7\u00B0C";
            cityText = "New York";
            dateText = "Cloudy";
        } else {
            postRefresh();
        }
        if (!useAOSP) {
            setOnTouchListener(new ZoneTouchHandler(this, context, length, lineHeight, context, 20));
        }
    }
    @Override
    public final void setTypeface(Typeface typeface) {
        switch (mode) {
            default:
                this.typeface = typeface;
                invalidate();
                return;
            case 0:
                this.typeface = typeface;
                invalidate();
        }
    }

    @Override
    public final void onLanguageChanged() {
        // Only mode 1 reloads the sky word. In mode 0 skyText holds a color, and replacing it with
        // a word would make parseColor in onDraw throw.
        switch (mode) {
            default:
                skyText = ((Context) icon).getResources().getString(R.string.sky);
                invalidate();
                return;
            case 0:
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (mode) {
            default:
                postRefresh();
                return;
            case 0:
                postRefresh();
        }
    }

    /** Reads the current weather into the text fields. */
    public final void loadWeather() {
        switch (mode) {
            default:
                cityText = weatherData.getTempCity();
                dateText = weatherData.getTempCondition();
                unitSymbol = weatherData.getTempUnit();
                // The unit comparison ignores case. Any other value, including empty, takes the
                // Fahrenheit helper, and the unit symbol is appended after whatever the helper
                // writes.
                if ("C".equalsIgnoreCase(unitSymbol)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(weatherData, builder, "\u00B0");
                    temperatureText = builder.append(unitSymbol).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(weatherData, builder, "\u00B0");
                    temperatureText = builder.append(unitSymbol).toString();
                }
                return;
            case 0:
                cityText = weatherData.getTempCity();
                dateText = weatherData.getTempCondition();
                unitSymbol = weatherData.getTempUnit();
                if ("C".equalsIgnoreCase(unitSymbol)) {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendNodeValue(weatherData, builder, "\u00B0");
                    temperatureText = builder.append(unitSymbol).toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(weatherData, builder, "\u00B0");
                    temperatureText = builder.append(unitSymbol).toString();
                }
        }
    }

    /** Posts a delayed update of this view after 350 ms. */
    public final void postRefresh() {
        switch (mode) {
            default: {
                Handler handler = new Handler();
                WidgetUpdater updater = new WidgetUpdater(this, 11);
                HashMap cache = LauncherState.stateMap;
                handler.postDelayed(updater, 350L);
                return;
            }
            case 0: {
                Handler handler = new Handler();
                WidgetUpdater updater = new WidgetUpdater(this, 9);
                HashMap cache = LauncherState.stateMap;
                handler.postDelayed(updater, 350L);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        switch (mode) {
            default:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(strokeWidth);
                // CENTER alignment on a path spanning the full width centers every line
                // horizontally.
                paint.setTextSize(height / 3.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(typeface);
                Path path = (Path) graphic;
                path.reset();
                path.moveTo(0.0f, pathY);
                path.lineTo(width, pathY);
                paint.setColor(Color.parseColor("#bf4e4e"));
                // A negative offset puts the temperature just above the line; positive offsets go
                // below it. At 300 by 300 px the temperature sits 10 px above center, the city 50
                // px below and the condition 100 px below, so the city is drawn above the
                // condition.
                canvas.drawTextOnPath(temperatureText, path, 0.0f, -strokeWidth, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(height / 8.0f);
                canvas.drawTextOnPath(
                        LayoutHelpers.appendTwo(new StringBuilder().append(dateText).append(" "), skyText, "."),
                        path, 0.0f, height / 3.0f, paint);
                canvas.drawTextOnPath(cityText, path, 0.0f, height / 6.0f, paint);
                return;
            case 0:
                super.onDraw(canvas);
                paint.setColor(Color.parseColor(skyText));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(strokeWidth);
                paint.setTextSize(width / 2.0f);
                Drawable drawable = (Drawable) graphic;
                if (drawable != null) {
                    // With a 400 px height and a 10 px stroke width, the icon is 110 by 100 px at
                    // the top-left corner. Bounds and tint are reapplied on every draw.
                    float iconSize = height / 4.0f;
                    drawable.setBounds(0, 0, (int) (iconSize + strokeWidth), (int) iconSize);
                    icon = drawable;
                    DrawableCompat.setTint(drawable, Color.parseColor(skyText));
                    drawable.draw(canvas);
                }
                paint.setTextSize(largeTextSize);
                // Mode 0 never sets an alignment, so text is left-aligned. Subtracting half the
                // measured width centers it on two-thirds of the width, x 200 on a 300 px widget.
                int tempX = (int) (width * 2.0f / 3.0f) - (int) (paint.measureText(temperatureText) / 2.0f);
                float textDescent = paint.descent();
                // ascent is negative, so subtracting (ascent + descent) / 2 centers the glyphs on
                // height / 7. With ascent -60, descent 15 and a 280 px height this gives 40 +
                // 22.5, truncated to 62.
                canvas.drawText(temperatureText, tempX,
                        (int) ((int) (height / 7.0f) - (paint.ascent() + textDescent) / 2.0f), paint);
                // Condition and city share a left inset of four stroke widths. At a 400 px height
                // the row starts at 100, the condition baseline is at 140 and the city's at 180.
                float smallTextSize = height / 10f;
                paint.setTextSize(smallTextSize);
                paint.setTypeface(typeface);
                float textX = (int) (strokeWidth * 4.0f);
                float rowTop = height / 4.0f;
                canvas.drawText(dateText, textX, (int) (smallTextSize + rowTop), paint);
                // Draw city name in the lower-left of the row
                canvas.drawText(cityText, textX, (int) (height / 5.0f + rowTop), paint);
        }
    }
}
