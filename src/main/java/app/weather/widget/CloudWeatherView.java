/*
 * Draws a weather tile by hand, with a white icon at the left, the city and condition on a
 * baseline path and the temperature near the right edge. The constructor builds the paint, path
 * and icon from the given size. A preview gets fixed sample text and the cached cloud icon.
 * Otherwise the tile posts a WidgetUpdater to run after 350 ms and gets a TileTouchListener.
 * onDraw places every element at fractions of width and height.
 */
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
import app.theme.IconLabel;
import app.widget2.TileTouchListener;

public final class CloudWeatherView extends RelativeLayout implements WeatherWidget {
    public String temperature = "";
    public String condition = "";
    public String subtitle = "";
    public String city = "";
    public int width;
    public int height;
    public int iconPadding;
    public final Prefs listener;
    public Typeface typeface;
    public Paint textPaint;
    public Drawable icon;
    public Path textPath;
    public float offsetY;
    public float offsetX;
    public boolean animated;
    public boolean ready;

    public CloudWeatherView(Context context, int width, int height, Typeface typeface, boolean preview, Prefs listener) {
        super(context);
        this.typeface = typeface;
        this.listener = listener;
        // The paint, path, padding and icon are set up only when at least one dimension is
        // nonzero. With both zero, textPaint stays null and onDraw returns at once.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Integer division runs before doubling: a width of 300 gives 10*2 = 20, and any width
            // under 30 gives 0, which collapses the icon bounds to a point.
            this.iconPadding = (width / 30) * 2;
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(height / 4f);
            textPaint.setColor(Color.WHITE);
            textPath = new Path();
            if (preview) {
                temperature = "7°C";
                city = "New York";
                condition = "Cloudy";
                // A preview needs the label cache to hold an IconLabel under "CLOUD". The cast and
                // the .icon read assume it is present.
                IconLabel cloudLabel = (IconLabel) LauncherState.labelCache.get("CLOUD");
                icon = cloudLabel.icon;
            } else {
                new Handler().postDelayed(new WidgetUpdater(this, 6), 350L);
                icon = getResources().getDrawable(R.drawable.cloud_white);
            }
            // The tint is applied once here, so every later draw shows the icon in white.
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.WHITE);
        }
        if (!preview) {
            // The touch listener is attached even when the size is zero, but never in preview.
            setOnTouchListener(new TileTouchListener(this, context, width, height, context, 8));
        }
    }

    @Override public void setTypeface(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override public void onLanguageChanged() {
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the updater runs on that thread 350
     * ms later.
     */
    @Override public void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 6), 350L);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null || textPath == null) {
            return;
        }
        if (icon != null) {
            // The icon is a square of half-side iconPadding centred at (width/10, height/2). For
            // 300x150 that gives left 10, top 55, right 50, bottom 95.
            icon.setBounds(width / 10 -
                    iconPadding, height / 2 -
                    iconPadding, width / 10 +
                    iconPadding, height / 2 +
                    iconPadding);
            icon.draw(canvas);
        }
        // Size, colour and alignment are reset on each draw because the previous pass left the
        // paint at height/3, black and centred.
        textPaint.setTextSize(height / 4f);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPath.reset();
        // The baseline sits at 47% of height, from width/5 to 3/4 width. The city is drawn
        // height/3 below it and the condition on it, so at height 150 the baselines are 70.5 and
        // 120.5.
        textPath.moveTo(width / 5f, height * 47 / 100f);
        textPath.lineTo(width * 3 / 4f, height * 47 / 100f);
        textPaint.setFakeBoldText(false);
        canvas.drawTextOnPath(city, textPath, 0, height / 3f, textPaint);
        textPaint.setTextSize(height / 3f);
        textPaint.setFakeBoldText(true);
        canvas.drawTextOnPath(condition, textPath, 0, 0, textPaint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The temperature is centred on x = 85% of width, with its baseline at 66% of height.
        canvas.drawText(temperature, width * 85 / 100f, height * 66 / 100f, textPaint);
    }
}
