/*
 * Draws a weather tile with a condition icon in the upper right and city, condition and
 * temperature text stacked along one baseline path near the bottom. All sizes are derived once in
 * the constructor from the width and height passed in. Previews get fixed sample text and the
 * cached cloud icon. Live views post a delayed WidgetUpdater and attach a touch listener. onDraw
 * reads the public text fields, icon and typeface on every pass, so changes to them appear on the
 * next redraw.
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

import androidx.core.graphics.drawable.DrawableCompat;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.theme.IconLabel;
import app.tiles.ButtonTouchListener;

public final class CloudForecastView extends RelativeLayout implements WeatherWidget {

    public final Paint paint;
    public final Path path;
    public final Prefs dataSource;
    /**
     * onDraw lays everything out against these given sizes, not the measured size of the view.
     */
    public final float width;
    public final float height;
    public final float strokeWidth;
    public final float centerX;
    public final float centerY;
    public final float cloudRadius;
    public boolean pressed;
    public boolean animating;
    public float shiftX;
    public float shiftY;
    public final int iconPadding;

    public String temperatureText = "";
    public String conditionText = "";
    public String cityText = "";
    public String subtitle = "";

    public Drawable icon;

    public Typeface typeface;

    public CloudForecastView(Context context,
                        float width, float height, Typeface typeface, boolean isPreview, Prefs dataSource) {
        super(context);
        this.width = width;
        this.height = height;
        this.dataSource = dataSource;
        // Example: width 300 gives a strokeWidth of 10, which makes iconPadding 50.
        this.strokeWidth = width / 30f;
        this.centerX = width / 2f;
        this.cloudRadius = width * 30 / 100f;
        this.centerY = height / 2f;
        // Half the side of the outer icon square; width 300 gives 50, so the square is 100 px
        // wide.
        this.iconPadding = (int) (strokeWidth * 5);

        this.typeface = typeface;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        path = new Path();

        // Default icon; a preview replaces it with the icon cached under the "CLOUD" key.
        icon = getResources().getDrawable(R.drawable.cloud_white);

        if (isPreview) {
            temperatureText = "7°C";
            cityText = "New York";
            conditionText = "Cloudy";
            icon = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
        } else {
            // The Handler is bound to the looper of the constructing thread, and the first update
            // runs 350 ms later.
            new Handler().postDelayed(new WidgetUpdater(this, 22), 350L);
            // Only live views take touches; a preview stays inert.
            setOnTouchListener(new ButtonTouchListener(this, context, context, 9));
        }
    }

    @Override
    public void scheduleRefresh() {
        // Each call posts a separate updater, so calling this repeatedly queues repeated updates.
        new Handler().postDelayed(new WidgetUpdater(this, 22), 350L);
    }

    @Override
    public void onLanguageChanged() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // setTypeface only stores the field, so the font is applied to the paint here on every
        // draw.
        paint.setTypeface(typeface);
        if (icon != null) {
            // Black icon with a smaller white copy drawn on top of it
            float centerX = 75 * width / 100f;
            // The icon is centred at 75% of width and 34% of height; width 300 and height 200 give
            // centre (225, 68) and bounds 175, 18, 275, 118.
            icon.setBounds((int) (centerX - iconPadding), (int) height * 34 / 100 - iconPadding,
                    (int) (centerX + iconPadding), (int) (height * 34 / 100) + iconPadding);
            // The same drawable is drawn twice, so its tint has to be set before each draw.
            DrawableCompat.setTint(icon, Color.parseColor("#000000"));
            icon.draw(canvas);

            // Three quarters of the padding in integer maths: 50 * 3 / 4 = 37, giving bounds 188,
            // 31, 262, 105 and a black rim of about 13 px.
            icon.setBounds((int) (centerX - iconPadding * 3 / 4), (int) height * 34 / 100 - iconPadding * 3 / 4,
                    (int) (centerX + iconPadding * 3 / 4), (int) (height * 34 / 100) + iconPadding * 3 / 4);
            DrawableCompat.setTint(icon, Color.parseColor("#ffffff"));
            icon.draw(canvas);
        }

        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(width / 10f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(false);

        path.reset();
        // This baseline runs from width/15 to 70% of width at 93% of height, and all three texts
        // are placed relative to it.
        path.moveTo(width / 15, height * 93 / 100f);
        path.lineTo(width * 70 / 100f, height * 93 / 100f);
        // With CENTER alignment the city is centred on the path's length.
        canvas.drawTextOnPath(cityText, path, 0, 0, paint);

        // A negative vertical offset lifts the condition 25% of the height above the city.
        canvas.drawTextOnPath(conditionText, path, 0, -height * 25 / 100f, paint);

        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.LEFT);
        // Width 300 gives 300/6 + 10 = 60 px. The text is left aligned from the path start, 55% of
        // the height above the baseline.
        paint.setTextSize(width / 6f + strokeWidth);
        canvas.drawTextOnPath(temperatureText, path, 0, -height * 55 / 100f, paint);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // Only stores the font; onDraw applies it to the paint on the redraw that invalidate
        // requests.
        this.typeface = typeface;
        invalidate();
    }
}
