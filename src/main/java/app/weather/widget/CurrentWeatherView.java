/*
 * Draws a current-weather card: a light panel with rounded corners over a soft light edge and a
 * dark blurred shadow, then a tinted location icon and the temperature, condition and city text,
 * all placed at fixed fractions of the view's size. The constructor works out every size once from
 * the given width and height. onDraw reuses one Paint and one Path and resets the paint state each
 * shape needs before drawing it. The text comes from public string fields. When pendingChanges is
 * false, the constructor posts a delayed WidgetUpdater and installs a ZoneTouchHandler, and
 * scheduleRefresh posts the same update again.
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
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.Prefs;
import app.tiles.ZoneTouchHandler;

public final class CurrentWeatherView extends RelativeLayout implements WeatherWidget {
    public float touchX, touchY;
    public boolean hasTemperature, hasCondition;
    public final Prefs callback;
    public final float width;
    public final float height;

    public final Paint paint;
    public String temperature = "", condition = "", cityName = "", subtitle = "";
    /**
     * Hex colour without the leading '#'. onDraw adds the '#' and passes the result to
     * Color.parseColor, which throws IllegalArgumentException if the value cannot be parsed.
     */
    public final String tintColor;
    public Typeface typeface;
    public final Path path;
    public final float unit;
    public final float iconSize;
    public final float halfStroke;
    public final float iconTop;
    public final float cloudBottomY;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurLarge;
    public final BlurMaskFilter blurSmall;
    public final Drawable locationIcon;


    public CurrentWeatherView(Context context, float displayWidth, float displayHeight, String customTextColor, Typeface pathInLauncher, boolean pendingChanges, Prefs prefs) {
        super(context);

        this.width = displayWidth;
        this.height = displayHeight;
        tintColor = customTextColor;
        typeface = pathInLauncher;
        this.callback = prefs;

        // Sizes scale with width. For a 300-px-wide view, unit is 10, iconSize is 75, halfStroke
        // is 5 and verticalOffsetUnit is 3.75.
        unit = width / 30f;
        iconSize = width / 4f;
        halfStroke = unit / 2f;
        final float verticalOffsetUnit = halfStroke * 3f / 4f;
        // 18% down the view, raised by verticalOffsetUnit: with height 200 and the numbers above,
        // 36 - 3.75 = 32.25.
        iconTop = 18f * height / 100f - verticalOffsetUnit;
        cloudBottomY = LayoutHelpers.scaleAndOffset(height, 82f, 100f, verticalOffsetUnit);

        // Rounds every path corner with a radius of 5 units, which gives the panels their rounded
        // corners. It stays on the paint until it is cleared before the text.
        cornerEffect = new CornerPathEffect(unit * 5f);
        // Blur radii are fixed pixel values and do not scale with the view size.
        blurLarge = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        blurSmall = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        locationIcon = context.getResources().getDrawable(R.drawable.location);


        // With pendingChanges true, fixed text is assigned and neither the delayed update nor the
        // touch listener is installed, so the view does not react to touches.
        if (pendingChanges) {
            temperature = "7\u00b0C";
            cityName = "New York";
            condition = "Cloudy";
        } else {
            // The no-argument Handler binds to the constructing thread's Looper, so the
            // constructor must run on a thread that has one. The update with code 4 runs 350 ms
            // later.
            new Handler().postDelayed(new WidgetUpdater(this, 4), 350L);
            setOnTouchListener(new ZoneTouchHandler(this, context, displayWidth, displayHeight, context, 19));

        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Only stored here; the invalidate causes onDraw to apply it to the paint.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 4), 350L);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Three rectangles are drawn in order, each covering the previous one: a light layer
        // shifted half a stroke left with the small blur, a dark layer shifted half a stroke right
        // and down with the large blur as a shadow, and finally the sharp main panel.
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#e0e0e0"));
        paint.setShader(null);

        path.reset();
        path.moveTo(width * 10 / 100f - halfStroke, iconTop);
        path.lineTo(width * 90 / 100f - halfStroke, iconTop);
        path.lineTo(width * 90 / 100f - halfStroke, height * 82 / 100f);
        LayoutHelpers.lineToFraction(height, 82f, 100f, path, width * 10 / 100f - halfStroke);
        paint.setMaskFilter(blurSmall);
        path.close();

        paint.setColor(Color.parseColor("#f5f5f5"));
        canvas.drawPath(path, paint);

        // Shifted half a stroke to the right and lowered, so the dark blurred shape shows mainly
        // on the right and bottom of the main panel.
        path.reset();
        path.moveTo(width * 10 / 100f + halfStroke, LayoutHelpers.scaleAndOffset(halfStroke, 3, 2, height * 18 / 100f));
        path.lineTo(width * 90 / 100f + halfStroke, LayoutHelpers.scaleAndOffset(halfStroke, 3, 2, height * 18 / 100f));
        path.lineTo(width * 90 / 100f + halfStroke, cloudBottomY);
        path.lineTo(width * 10 / 100f + halfStroke, cloudBottomY);
        path.close();

        paint.setMaskFilter(blurLarge);
        paint.setColor(Color.parseColor("#707070"));
        canvas.drawPath(path, paint);

        // Main panel at exactly 10–90% of width and 18–82% of height. Its mask filter is cleared
        // before drawing so its edges stay sharp over the blurred layers.
        path.reset();
        path.moveTo(width * 10 / 100f, height * 18 / 100f);
        path.lineTo(width * 90 / 100f, height * 18 / 100f);
        path.lineTo(width * 90 / 100f, height * 82 / 100f);
        path.lineTo(width * 10 / 100f, height * 82 / 100f);
        path.close();

        paint.setColor(Color.parseColor("#dbdbdb"));

        paint.setColor(Color.BLACK);
        paint.setMaskFilter(null);
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor("#dbdbdb"));
        canvas.drawPath(path, paint);

        // The path effect and mask filter must be cleared here, or the text would be drawn with
        // rounded, blurred edges.
        paint.setPathEffect(null);
        paint.setShader(null);
        paint.setMaskFilter(null);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(height * 22 / 100f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setColor(Color.parseColor("#" + tintColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit);
        paint.setTextSize(width / 2f);
        paint.setTypeface(typeface);


        // The icon is placed 3 units from the left and 59% down, and is iconSize wide and iconSize
        // plus 2% of height tall. For a 300x200 view the bounds are 30, 118, 105, 197.
        if (locationIcon != null) {
            locationIcon.setBounds(
                    (int) unit * 3,
                    (int) (height * 59 / 100),
                    (int) (unit * 3) + (int) iconSize,
                    (int) (height * 61 / 100) + (int) iconSize
            );

            int iconColor = Color.parseColor("#" + tintColor);
            // The tint is applied to the drawable on every draw, using the same custom colour as
            // the text.
            androidx.core.graphics.drawable.DrawableCompat.setTint(locationIcon, iconColor);
            locationIcon.draw(canvas);
        }
        // The paint is centre-aligned, so each x value is the middle of its string. The
        // temperature sits at 52% width and 35% height, and the smaller lines sit below it.
        paint.setTextSize(height * 12 / 100f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(temperature, (int) (width * 52 / 100f), (int) (height * 35 / 100f), paint);
        paint.setTextSize(height * 8 / 100f);
        paint.setTypeface(typeface);
        canvas.drawText(condition, (int) (width * 50 / 100f), (int) (height * 53 / 100f), paint);

        paint.setTextSize(height * 6 / 100f);
        canvas.drawText(cityName, (int) (width * 58 / 100f), (int) (height * 70 / 100f), paint);
    }
}
