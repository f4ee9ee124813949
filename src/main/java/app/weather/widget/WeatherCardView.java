/*
 * Draws a weather card in one of two layouts, fixed by which constructor runs: a text card with
 * two centered sentences, or a gradient card with city, temperature, condition, icons and max/min
 * lines. Several fields hold different kinds of values in each layout, so every method switches on
 * variant before using them. In preview mode the constructors fill sample values and attach no
 * touch listener. Otherwise they post a WidgetUpdater after 350 ms; updateFromData then rebuilds
 * the strings from Prefs, and onDraw paints whatever strings are currently stored.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.theme.IconLabel;
import app.tiles.TouchControlListener;
import app.tiles.ZoneTouchHandler;

public final class WeatherCardView extends RelativeLayout implements WeatherWidget {
    public final float height;
    public final float width;
    /**
     * Layout unit for all offsets and sizes: width/30 in the text card, width/60 in the gradient
     * card.
     */
    public final float padding;
    public final Context context;
    public final Paint paint;
    /**
     * Reused by every draw: the text card rebuilds it as a top-edge baseline, the gradient card as
     * its inset background rectangle.
     */
    public final Path path;
    // 0: centered text card, 1: gradient card with icons and max/min lines
    public final int variant;
    /**
     * Replaceable through setTypeface; it is applied to the paint at each draw, not at
     * construction.
     */
    public Typeface typeface;
    public String temperatureText = "";
    // In the gradient card, unit holds the condition and conditionText holds the unit.
    public String unit = "";
    public String cityName = "";
    public String conditionText = "";
    /**
     * Source that updateFromData reads city, condition, unit and current temperature from.
     */
    public final Prefs weatherData;
    public boolean isLoaded;
    // Text color in the text card, background gradient in the gradient card
    public final Object hexColor;
    /**
     * In the gradient card topLine carries the min value and bottomLine the max value, and both
     * are drawn on one shared baseline.
     */
    public String topLine = "";
    public String bottomLine = "";
    public boolean isPressed;
    public float offsetY;
    public float offsetX;
    // In the gradient card these hold the max and min labels
    public String itsText = "";
    public String outsideText = "";
    // In the gradient card these hold the corner effect, the cloud icon and the location icon
    public Object isText = "";
    public Object tempText = "";
    public Object inTheCityText = "";

    /**
     * Builds the text card. Preview mode combines the condition and city already stored in Prefs
     * with a fixed 7°C. Otherwise it caches the localized words that updateFromData and
     * onLanguageChanged recombine, then posts the first refresh.
     */
    public WeatherCardView(float f, float f2, Context context, Typeface typeface, Prefs weatherData, boolean preview) {
        super(context);
        this.variant = 0;
        this.context = context;
        this.width = f;
        this.height = f2;
        // Hex digits without '#'; onDraw prefixes '#' before parsing, which gives white text.
        this.hexColor = "FFFFFF";
        this.typeface = typeface;
        this.weatherData = weatherData;
        // Example: width 600 gives padding 20, so the two text baselines sit 20 and 60 px below
        // the top edge.
        this.padding = f / 30.0f;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.path = new Path();
        if (preview) {
            this.temperatureText = "7°C";
            this.topLine = context.getResources().getString(R.string.its) + " " + weatherData.getTempCondition() + " " + context.getResources().getString(R.string.outside);
            this.bottomLine = context.getResources().getString(R.string.temp) + " " + context.getResources().getString(R.string.is) + " " + this.temperatureText + context.getResources().getString(R.string.in_the_city) + " - " + weatherData.getTempCity();
        } else {
            // These words are cached so that later rebuilds only need fresh data from Prefs, not
            // another resource lookup.
            this.itsText = context.getResources().getString(R.string.its);
            this.outsideText = context.getResources().getString(R.string.outside);
            this.isText = context.getResources().getString(R.string.is);
            this.tempText = context.getResources().getString(R.string.temp);
            this.inTheCityText = context.getResources().getString(R.string.in_the_city);
            scheduleRedraw();
        }
        if (!preview) {
            setOnTouchListener(new TouchControlListener(this, context, f, context));
        }
    }

    /**
     * Builds the gradient card. The Object fields are given a path effect, a gradient and
     * drawables here, and onDraw's gradient branch relies on exactly these types when it casts
     * them back.
     */
    public WeatherCardView(Context context, float f, float f2, Typeface typeface, boolean preview, Prefs weatherData) {
        super(context);
        this.variant = 1;
        this.context = context;
        this.width = f;
        this.height = f2;
        this.typeface = typeface;
        // Example: width 600 gives padding 10, a corner radius of 70, and a background inset 10 px
        // from each edge.
        this.padding = f / 60.0f;
        this.weatherData = weatherData;
        this.paint = new Paint(1);
        this.isText = new CornerPathEffect(this.padding * 7.0f);
        // Diagonal gradient from (0,0) to (width,height); CLAMP repeats the end colors beyond
        // those points.
        this.hexColor = new LinearGradient(0.0f, 0.0f, f, f2, Color.parseColor("#302747"), Color.parseColor("#5e527d"),
                Shader.TileMode.CLAMP);
        this.path = new Path();
        // Lowercased max/min labels, used later as prefixes of bottomLine and topLine.
        this.itsText = context.getResources().getString(R.string.max).toLowerCase();
        this.outsideText = context.getResources().getString(R.string.min).toLowerCase();
        // Default icons come from resources; preview replaces them with the cached icons held in
        // LauncherState.labelCache.
        this.tempText = context.getResources().getDrawable(R.drawable.cloud_white);
        this.inTheCityText = context.getResources().getDrawable(R.drawable.location);
        if (preview) {
            this.temperatureText = "7°C";
            this.cityName = "New York";
            this.unit = "Cloudy";
            // Sample max goes into bottomLine and sample min into topLine, the same assignment
            // updateFromData makes.
            this.bottomLine = this.itsText + ": 13 ° C";
            this.topLine = this.outsideText + ": -2 ° C";
            this.tempText = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
            this.inTheCityText = ((IconLabel) LauncherState.labelCache.get("LOCATION")).icon;
        } else {
            scheduleRedraw();
        }
        if (!preview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, f, f2, context, 18));
        }
    }

    /**
     * invalidate makes the next onDraw pick up the new typeface.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Reloads the localized words for the active variant. The text card also rebuilds both lines
     * from its last stored condition, temperature and city, without reading Prefs. The gradient
     * card only swaps its max/min labels, so topLine and bottomLine keep the earlier labels until
     * updateFromData rebuilds them.
     */
    @Override
    public void onLanguageChanged() {
        Context context = this.context;
        switch (this.variant) {
            case 0:
                this.itsText = context.getResources().getString(R.string.its);
                this.outsideText = context.getResources().getString(R.string.outside);
                this.isText = context.getResources().getString(R.string.is);
                this.tempText = context.getResources().getString(R.string.temp);
                this.inTheCityText = context.getResources().getString(R.string.in_the_city);
                String s = this.itsText + " " + this.conditionText + " " + this.outsideText;
                this.topLine = s;
                this.bottomLine = this.tempText + " " + this.isText + " " + this.temperatureText + this.inTheCityText + " - " + this.cityName;
                invalidate();
                return;
            default:
                this.itsText = context.getResources().getString(R.string.max).toLowerCase();
                this.outsideText = context.getResources().getString(R.string.min).toLowerCase();
                invalidate();
                return;
        }
    }

    @Override
    public void scheduleRefresh() {
        scheduleRedraw();
    }

    /**
     * Posts a refresh 350 ms later on a Handler bound to the calling thread's Looper. The text
     * card uses app.tiles.WidgetUpdater; the gradient card uses this package's WidgetUpdater.
     * Every call posts a new runnable, so repeated calls queue repeated updates.
     */
    public void scheduleRedraw() {
        if (this.variant == 0) {
            new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 21), 350L);
        } else {
            new Handler().postDelayed(new WidgetUpdater(this, 3), 350L);
        }
    }

    /**
     * Rebuilds every string that onDraw shows from the current Prefs values. It never calls
     * invalidate itself.
     */
    public void updateFromData() {
        Prefs data = this.weatherData;
        switch (this.variant) {
            case 0: {
                int tempP = data.getTempCurrent();
                this.cityName = data.getTempCity();
                this.conditionText = data.getTempCondition();
                String tempUnit = data.getTempUnit();
                this.unit = tempUnit;
                // The match ignores case and is false for a null unit. A Celsius reading is shown
                // as is, so 7 becomes "7°C"; with any other unit the reading first passes through
                // LauncherUtils.scrambleValue.
                if ("C".equalsIgnoreCase(tempUnit)) {
                    this.temperatureText = tempP + "°" + this.unit;
                } else {
                    this.temperatureText = LauncherUtils.scrambleValue(tempP) + "°" + this.unit;
                }
                String s = this.itsText + " " + this.conditionText + " " + this.outsideText;
                this.topLine = s;
                this.bottomLine = this.tempText + " " + this.isText + " " + this.temperatureText + this.inTheCityText + " - " + this.cityName;
                return;
            }
            default: {
                this.cityName = data.getTempCity();
                // onDraw places unit below the temperature, so in this layout the condition text
                // appears there.
                this.unit = data.getTempCondition();
                this.conditionText = data.getTempUnit();
                // The unit decides two things: whether the max/min values pass through
                // scrambleValue, and whether each line ends with a fixed " ° C" or with the unit
                // string.
                if ("C".equalsIgnoreCase(this.conditionText)) {
                    StringBuilder sb = new StringBuilder();
                    // LayoutHelpers fills sb from data using "°", and the lowercased unit is
                    // appended after it, for example "c".
                    LayoutHelpers.appendNodeValue(data, sb, "°");
                    this.temperatureText = sb.append(this.conditionText.toLowerCase()).toString();
                    // Max and min are both derived from the current reading, through addOffsetUp
                    // and subtractOffset, rather than read as separate values.
                    this.bottomLine = this.itsText + ": " + LauncherUtils.addOffsetUp(data.getTempCurrent()) + " ° C";
                    this.topLine = this.outsideText + ": " + LauncherUtils.subtractOffset(data.getTempCurrent()) + "° C";
                } else {
                    StringBuilder sb = new StringBuilder();
                    LayoutHelpers.appendEncodedNode(data, sb, "°");
                    this.temperatureText = sb.append(this.conditionText.toLowerCase()).toString();
                    this.bottomLine = this.itsText + ": " + LauncherUtils.scrambleValue(LauncherUtils.addOffsetUp(data.getTempCurrent())) + " ° " + this.conditionText;
                    this.topLine = this.outsideText + ": " + LauncherUtils.scrambleValue(LauncherUtils.subtractOffset(data.getTempCurrent())) + "° " + this.conditionText;
                }
                return;
            }
        }
    }

    /**
     * Both branches share one Paint, so each branch sets every property it relies on before
     * drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Paint p = this.paint;
        Path path = this.path;
        float padding = this.padding;
        switch (this.variant) {
            case 0:
                super.onDraw(canvas);
                p.setTypeface(this.typeface);
                p.setColor(Color.parseColor("#" + this.hexColor));
                p.setStyle(Paint.Style.FILL);
                p.setTextSize(this.width / 2.0f);
                // The effective size is height/5, for example 60 px on a 300 px tall card.
                p.setTextSize((this.height / 5.0f) / 1.0f);
                // With a path running from (0,0) to (width,0), CENTER places each line at the
                // card's horizontal middle.
                p.setTextAlign(Paint.Align.CENTER);
                path.reset();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(this.width, 0.0f);
                // vOffset pushes the text below the path: the first baseline lands at padding, the
                // second at 3*padding.
                canvas.drawTextOnPath(this.topLine, path, 0.0f, this.padding, p);
                canvas.drawTextOnPath(this.bottomLine, path, 0.0f, this.padding * 3.0f, p);
                return;
            default: {
                super.onDraw(canvas);
                // The corner effect rounds the rectangle's joins. It and the shader are cleared
                // right after the fill so that the text drawn next is plain.
                p.setPathEffect((CornerPathEffect) this.isText);
                path.reset();
                path.moveTo(padding, padding);
                float right = this.width - padding;
                path.lineTo(right, padding);
                float bottom = this.height - padding;
                path.lineTo(right, bottom);
                path.lineTo(padding, bottom);
                path.close();
                p.setShader((LinearGradient) this.hexColor);
                p.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, p);
                p.setShader(null);
                p.setPathEffect(null);
                p.setStyle(Paint.Style.FILL);
                p.setTypeface(this.typeface);
                p.setTextAlign(Paint.Align.LEFT);
                // Worked example with width 600 and height 300 (padding 10): the city name is
                // drawn at size 53, x 120, baseline 42.
                p.setTextSize(5.3f * padding);
                p.setColor(-1);
                int textX = (int) (12.0f * padding);
                canvas.drawText(this.cityName, textX, (int) (14.0f * this.height / 100.0f), p);
                Drawable locationIcon = (Drawable) this.inTheCityText;
                if (locationIcon != null) {
                    // In that example the location icon box is (40,15)-(100,45), to the left of
                    // the city name.
                    locationIcon.setBounds((int) (padding * 4.0f), (int) (this.height * 5.0f / 100.0f), (int) (padding * 10.0f),
                            (int) (15.0f * this.height / 100.0f));
                    ((Drawable) this.inTheCityText).draw(canvas);
                }
                Drawable cloudIcon = (Drawable) this.tempText;
                if (cloudIcon != null) {
                    // The cloud icon's right edge reuses textX, giving the box (40,189)-(120,231)
                    // in the example.
                    cloudIcon.setBounds((int) (padding * 4.0f), (int) (63.0f * this.height / 100.0f), textX,
                            (int) (77.0f * this.height / 100.0f));
                    ((Drawable) this.tempText).draw(canvas);
                }
                p.setTextSize(13.0f * padding);
                // In the example the temperature is drawn at size 130, x 60, baseline 126, and the
                // unit field below it at size 40, baseline 180.
                canvas.drawText(this.temperatureText, (int) (6.0f * padding), (int) (42.0f * this.height / 100.0f), p);
                p.setTextSize(4.0f * padding);
                canvas.drawText(this.unit, (int) (5.0f * padding), (int) (60.0f * this.height / 100.0f), p);
                p.setTextSize(padding * 3.5f);
                // Both lines share baseline 261 in the example, at size 35: topLine (min) starts
                // at x 60 and bottomLine (max) at x 240.
                float lineY = (int) (this.height * 87.0f / 100.0f);
                canvas.drawText(this.topLine, (int) (10.0f * this.width / 100.0f), lineY, p);
                canvas.drawText(this.bottomLine, (int) (this.width * 40.0f / 100.0f), lineY, p);
                return;
            }
        }
    }
}
