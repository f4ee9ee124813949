/*
 * Draws a compact weather tile with a large bold temperature, smaller condition and city text, and
 * an icon on the right. A preview shows sample text and the cached cloud icon. Otherwise the tile
 * loads a resource icon, posts an app.tiles.WidgetUpdater after 350 ms and attaches a
 * TileTouchListener. onDraw places everything at percentages of width and height.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.theme.IconLabel;
import app.widget2.TileTouchListener;

public final class WeatherSummaryView extends RelativeLayout implements WeatherWidget {
    public String temperature = "";
    public String condition = "";
    public String city = "";
    public String unit = "";
    public final int width;
    public final int height;
    public final int halfHeight;
    public final int thirdHeight;
    public final Prefs listener;
    public Typeface typeface;
    public final Paint paint;
    public float leftMargin;
    public float topMargin;
    public final Drawable icon;
    public boolean loaded;
    public boolean visible;

    public WeatherSummaryView(Context context, int width, int height, Typeface typeface, boolean preview, Prefs listener) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.listener = listener;
        // Both halves are truncated integers: a height of 150 gives 75 and 50.
        this.halfHeight = height / 2;
        this.thirdHeight = height / 3;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        if (preview) {
            temperature = "7°C";
            city = "New York";
            condition = "Cloudy";
            // A preview needs an IconLabel cached under "CLOUD".
            IconLabel cloudLabel = (IconLabel) LauncherState.labelCache.get("CLOUD");
            icon = cloudLabel.icon;
        } else {
            icon = getResources().getDrawable(R.drawable.weather_icon_white);
            // This tile refreshes through app.tiles.WidgetUpdater rather than WidgetUpdater.
            new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 29), 350L);
        }
        if (!preview) {
            // Only non-preview tiles respond to touch.
            setOnTouchListener(new TileTouchListener(this, context, width, height, context, 1));
        }
    }

    @Override public void setTypeface(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override public void onLanguageChanged() {
    }

    @Override public void scheduleRefresh() {
        new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 29), 350L);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);

        if (icon != null) {
            // The icon square is centred at (81% of width, halfHeight) with a half-side of
            // thirdHeight. For 400x150 that gives left 274, top 25, right 374, bottom 125.
            icon.setBounds(width * 81 / 100 -
                    thirdHeight, halfHeight -
                    thirdHeight, width * 81 / 100 +
                    thirdHeight, halfHeight +
                    thirdHeight);
            // The tint is reapplied on every draw.
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.parseColor("#ffffff"));
            icon.draw(canvas);
        }

        paint.setFakeBoldText(true);
        paint.setTextSize(height * 40 / 100f);
        // The bold temperature is 40% of height tall, and its baseline at 53% is shared with the
        // condition text, which starts at 38% of width.
        canvas.drawText(temperature, width * 7 / 100f, height * 53 / 100f, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(height * 20 / 100f);
        canvas.drawText(condition, width * 38 / 100f, height * 53 / 100f, paint);
        // The city reuses the 20% size and sits lower, at 83% of height.
        canvas.drawText(city, width * 10 / 100f, height * 83 / 100f, paint);
    }
}
