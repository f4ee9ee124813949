/*
 * Draws a white icon on the left, a bold white temperature in the middle, and the condition above
 * the city on the right, using straight paths as text baselines. Construction fixes pad and unit
 * from the height. It then either fills in preview text or posts a WidgetUpdater with code 1 and
 * attaches a TileTouchListener. scheduleRefresh posts the same update again.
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
import app.widget2.TileTouchListener;

/**
 * Weather tile: a white icon with the temperature, condition and city drawn along paths.
 */
public final class PathTextCardView extends RelativeLayout implements WeatherWidget {
    public final int scWidth;
    public final int height;
    public String temp = "";
    public String st = "";
    public String inText = "";
    public Typeface ft;
    public final Paint paint;
    public final Path path;
    public Drawable icon;
    public final Prefs sp;
    public String subtitle = "";
    public boolean showDetails;
    public float offsetX;
    public float offsetY;
    public boolean animated;
    public final int pad;
    public final int unit;

    public PathTextCardView(Context context, int scWidth, int height, Typeface ft, boolean desktop, Prefs sp) {
        super(context);
        this.scWidth = scWidth;
        this.height = height;
        this.ft = ft;
        this.sp = sp;
        // pad is the vertical centre of the icon and unit is its half size; height 150 gives 75
        // and 50.
        pad = height / 2;
        unit = height / 3;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);

        path = new Path();
        icon = getResources().getDrawable(R.drawable.weather_icon_white);
        if (desktop) {
            // sample values for the preview
            temp = "7°C";
            st = "New York";
            inText = "Cloudy";
            icon = LauncherState.labelCache.get("CLOUD").icon;
        } else {
            // load the current weather shortly after creation
            new Handler().postDelayed(new WidgetUpdater(this, 1), 350);
        }

        if (!desktop) setOnTouchListener(new TileTouchListener(this, context, scWidth, height, context, 6));
    }

    @Override
    public final void setTypeface(Typeface ft) {
        this.ft = ft;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Reposts the same code 1 update as the constructor, 350 ms later.
        new Handler().postDelayed(new WidgetUpdater(this, 1), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null) {
            int left = (scWidth * 11) / 100;
            // With scWidth 500 and height 150, the icon centre is (55, 75) and its bounds are (5,
            // 25)–(105, 125).
            icon.setBounds(left - unit, pad - unit, left + unit, pad + unit);
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.parseColor("#ffffff"));
            icon.draw(canvas);
        }
        paint.setTypeface(ft);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setFakeBoldText(true);
        // The temperature is bold at 40% of the height, on a path from 47% to 65% of the width at
        // 70% of the height.
        paint.setTextSize(height * 40 / 100.0f);
        path.reset();
        path.moveTo(scWidth * 47 / 100.0f, height * 70 / 100.0f);
        path.lineTo(scWidth * 65 / 100.0f, height * 70 / 100.0f);
        canvas.drawTextOnPath(temp, path, 0, 0, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(height * 25 / 100.0f);
        path.reset();
        path.moveTo(scWidth * 68 / 100.0f, height * 80 / 100.0f);
        path.lineTo(scWidth, height * 80 / 100.0f);
        // The condition and city share the path at 80% of the height; the offset of -40% of the
        // height puts the condition 60 px higher when the height is 150.
        canvas.drawTextOnPath(inText, path, 0, -height * 40 / 100.0f, paint);
        canvas.drawTextOnPath(st, path, 0, 0, paint);
    }

    /**
     * No text in this tile comes from string resources, so there is nothing to reload when the
     * language changes.
     */
    @Override
    public final void onLanguageChanged() {
    }
}
