/*
 * Draws a dark rounded card holding a blue gradient panel with a yellow dot, the condition, and a
 * location icon with the city, then the temperature and min/max labels along the bottom. All
 * coordinates are floats scaled from scWidth and height, mostly through unit. Construction loads
 * lowercased min and max labels and the location icon. It then either sets preview text or posts a
 * WidgetUpdater with code 2 and attaches a ZoneTouchHandler. One Paint serves every element, so
 * onDraw sets or clears the shader, path effect and style before each shape.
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

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.tiles.ZoneTouchHandler;

/**
 * Min-max weather widget
 */
public final class MinMaxWeatherView extends RelativeLayout implements WeatherWidget {
    public final float scWidth;
    public final float height;
    public String temp = "";
    public String st = "";
    public String inText = "";
    public Typeface ft;
    public final Paint paint;
    public final Context context;
    public final Prefs sp;
    public final Path path;
    public Drawable icon;
    public final float unit;
    public final CornerPathEffect pathEffectSmall;
    public final CornerPathEffect pathEffect;
    public final LinearGradient gradientFill;
    public final LinearGradient gradientBg;
    public String subtitle = "";
    public String min = "";
    public String max = "";
    public String minText;
    public String maxText;
    public boolean showDetails;
    public float offsetX;
    public float offsetY;
    public boolean animated;
    public final String hue;

    public MinMaxWeatherView(Context context, float scWidth, float height, String hue, Typeface ft, boolean desktop, Prefs sp) {
        super(context);

        this.context = context;
        this.scWidth = scWidth;
        this.height = height;
        this.hue = hue;
        this.ft = ft;
        // unit is 1/60 of the width, e.g. 10 for 600; line widths, corner radii, text sizes and
        // left offsets are multiples of it.
        this.unit = scWidth / 60;
        this.sp = sp;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A horizontal gradient running along x from 0 to scWidth, so the panel colour changes
        // from left to right.
        gradientFill = new LinearGradient(0, height, scWidth, height, Color.parseColor("#04abde"), Color.parseColor("#86f1f7"), Shader.TileMode.CLAMP);
        // A vertical gradient from the top to the bottom of the view, used for the card
        // background.
        gradientBg = new LinearGradient(0, 0, 0, height, Color.parseColor("#0f0f0f"), Color.parseColor("#2b2b2b"), Shader.TileMode.CLAMP);
        path = new Path();
        pathEffectSmall = new CornerPathEffect(unit * 3.5f);
        pathEffect = new CornerPathEffect(unit * 4f);

        minText = context.getResources().getString(R.string.min).toLowerCase();
        maxText = context.getResources().getString(R.string.max).toLowerCase();
        icon = context.getResources().getDrawable(R.drawable.location);

        if (desktop) {
            // sample values for the preview
            temp = "7°C";
            st = "New York";
            inText = "Cloudy";
            max = maxText + ": 13 ° C";
            min = minText + ": -2 ° C";
            icon = LauncherState.labelCache.get("LOCATION").icon;
        } else {
            // load the current weather shortly after creation
            new Handler().postDelayed(new WidgetUpdater(this, 2), 350);
            setOnTouchListener(new ZoneTouchHandler(this, context, scWidth, height, context, 17));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#" + hue));
        paint.setTypeface(ft);
        paint.setTextAlign(Paint.Align.LEFT);
        // Card corners are rounded by 3.5 units; the card is inset by one unit on every side so
        // the unit-wide stroke fits inside the view.
        paint.setPathEffect(pathEffectSmall);
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(scWidth - unit, unit);
        path.lineTo(scWidth - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        paint.setShader(gradientBg);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#1f1f1f"));
        // The shader is removed because a Paint with a shader ignores its solid colour, and the
        // outline must be the plain grey set above.
        paint.setShader(null);
        paint.setStrokeWidth(unit);
        canvas.drawPath(path, paint);
        path.reset();
        // The panel's top edge uses 5% of the width rather than the height, matching the left
        // inset; the panel ends at 60% of the height.
        path.moveTo(scWidth * 5 / 100, scWidth * 5 / 100);
        path.lineTo(scWidth * 95 / 100, scWidth * 5 / 100);
        path.lineTo(scWidth * 95 / 100, height * 60 / 100);
        path.lineTo(scWidth * 5 / 100, height * 60 / 100);
        path.close();
        paint.setPathEffect(pathEffect);
        paint.setShader(gradientFill);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#ebc805"));
        paint.setShader(null);
        paint.setPathEffect(null);
        // The yellow dot sits at 82% of the width and 36% of the height with a radius of 3.5
        // units, 35 px for width 600.
        canvas.drawCircle(scWidth * 82 / 100, height * 36 / 100, unit * 3.5f, paint);
        paint.setTextSize(unit * 2.3f);
        paint.setColor(Color.WHITE);
        // Coordinates are truncated to int; for 600 × 300 the condition starts at (50, 96) and the
        // city at (70, 147), which leaves room for the icon.
        canvas.drawText(inText, (int) (unit * 5), (int) (height * 32 / 100), paint);
        canvas.drawText(st, (int) (unit * 7), (int) (height * 49 / 100), paint);
        if (icon != null) {
            // The location icon spans x from 4 to 7 units and y from 39% to 52% of the height, to
            // the left of the city baseline at 49%.
            icon.setBounds((int) (unit * 4), (int) (height * 39 / 100), (int) (unit * 7), (int) (height * 52 / 100));
            icon.draw(canvas);
        }

        paint.setTextSize(unit * 4f);
        canvas.drawText(temp, (int) (unit * 6), (int) (height * 85 / 100), paint);
        paint.setTextSize(unit * 2);
        // Min and max go on the temperature baseline at 85% of the height, starting at 40% and 70%
        // of the width.
        canvas.drawText(minText + min, (int) (scWidth * 40 / 100), (int) (height * 85 / 100), paint);
        canvas.drawText(maxText + max, (int) (scWidth * 70 / 100), (int) (height * 85 / 100), paint);
    }

    @Override
    public final void setTypeface(Typeface ft) {
        this.ft = ft;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 2), 350);
    }

    @Override
    public final void onLanguageChanged() {
        // The labels are reloaded for the new locale, then invalidate redraws them.
        minText = context.getResources().getString(R.string.min);
        maxText = context.getResources().getString(R.string.max);
        invalidate();
    }
}
