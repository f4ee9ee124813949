/*
 * Draws a text-only weather tile. An optional tinted icon sits on the left, a large temperature
 * near the top, and condition and city lines near the bottom, each laid along a horizontal path.
 * Sizes come from the constructor's width and height. Previews get fixed sample text and the
 * cached cloud icon, while live views post a delayed app.tiles.WidgetUpdater and attach a
 * ZoneTouchHandler. onDraw reads the public text, icon and typeface fields on every pass, and
 * setTypeface stores a new font and redraws.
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

import androidx.core.graphics.drawable.DrawableCompat;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.theme.IconLabel;
import app.tiles.ZoneTouchHandler;

public final class ForecastTextView extends RelativeLayout implements WeatherWidget {

    public final Paint paint;
    public final Path path;
    public final Prefs dataSource;
    public final float width;
    public final float height;
    public final String accentColor;
    public final float strokeWidth;
    public boolean pressed;
    public boolean animating;
    public float shiftX;
    public float shiftY;
    public String hint;
    public String temperatureText = "";
    public String conditionText = "";
    public String cityText = "";

    public Typeface typeface;
    /**
     * Set only in preview mode here; onDraw skips the icon while it is null.
     */
    public Drawable icon;

    public ForecastTextView(Context context, float width, float height, Typeface typeface, boolean isPreview, Prefs dataSource) {
        super(context);
        this.width = width;
        this.height = height;
        this.accentColor = "#d3545a";
        this.dataSource = dataSource;
        this.strokeWidth = width / 30f;

        this.typeface = typeface;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        hint = "";

        if (isPreview) {
            temperatureText = "7°C";
            cityText = "New York";
            conditionText = "Cloudy";
            icon = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
        } else {
            // The first update runs 350 ms after construction on a Handler bound to the
            // constructing thread's looper.
            new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 23), 350L);
        }
        if (!isPreview)
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 13));
    }

    @Override
    public void scheduleRefresh() {
        // Each call posts one more delayed update.
        new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 23), 350L);
    }

    @Override
    public void onLanguageChanged() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor(accentColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(width / 2f);
        paint.setTypeface(typeface);
        if (icon != null) {
            // The terms simplify to a square of side 2w/3: left 0, right 2w/3, top h/2 - w/3,
            // bottom h/2 + w/3. Width 300 and height 150 give 0, -25, 200, 175, so the icon runs
            // past the top and bottom whenever 2w/3 exceeds the height.
            icon.setBounds((int) (width / 3f - width / 3f), (int) (height / 2f - width / 3f), (int) (width / 3f + width / 3f), (int) (width / 3f + height / 2f));
            DrawableCompat.setTint(icon, Color.parseColor("#8ACEC4"));
            icon.draw(canvas);
        }

        paint.setTextSize(height / 4f);
        paint.setColor(Color.parseColor("#36B5E4"));
        // The temperature path sits at h/5, and the h/6 vertical offset puts the baseline at
        // 11h/30; height 150 gives 55.
        float y = height / 5;
        path.reset();
        path.moveTo(0, y);
        path.lineTo(width, y);
        canvas.drawTextOnPath(temperatureText, path, 0, height / 6, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setTypeface(typeface);
        // LEFT alignment stays set, so the temperature drawn on later passes is left aligned too.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 8f);

        // The condition baseline is at 4/5 of the height (120 for height 150), at size h/8.
        float y1 = height * 4 / 5f;
        path.reset();
        path.moveTo(0, y1);
        path.lineTo(width, y1);
        canvas.drawTextOnPath(conditionText, path, 0, 0, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 12f);
        // The city shares the condition path and sits h/7 lower, about 141 for height 150, in
        // smaller h/12 text.
        canvas.drawTextOnPath(cityText, path, 0, height / 7, paint);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // Only stores the font; onDraw applies it to the paint when the requested redraw runs.
        this.typeface = typeface;
        invalidate();
    }
}
