/*
 * Draws a weather tile with a tinted icon, a bold temperature on the left, and the condition above
 * the city on the right, all placed as fractions of the given width and height. The constructor
 * loads city, condition and unit text from Prefs. It then either sets fixed preview values
 * (desktop) or posts a delayed WidgetUpdater and attaches a TileTouchListener. onDraw only reads
 * the fields, so whatever updates them must invalidate the view before the new values show.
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

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.widget2.TileTouchListener;

/**
 * Weather tile: the wide text-based "condition / temperature / location" info box.
 */
public final class ConditionTextView extends RelativeLayout implements WeatherWidget {
    public final int scWidth;
    public final int height;
    public final int unit;
    public String temp = "";
    public String st;
    public String inText;
    public Typeface ft;
    public final Paint paint;
    public final Prefs sp;
    public final Path path;
    public Drawable icon;
    public final int pad;
    public String subtitle;
    public boolean showDetails;
    public float offsetX;
    public float offsetY;
    public boolean animated;
    public final String hue;

    public ConditionTextView(Context context, int scWidth, int height, String hue, Typeface ft, boolean desktop, Prefs sp) {
        super(context);
        this.scWidth = scWidth;
        this.height = height;
        this.ft = ft;
        this.hue = hue;
        this.sp = sp;
        // unit is the width divided by 30 with integer division, e.g. 600 gives 20; onDraw uses it
        // to shift the icon down.
        this.unit = scWidth / 30;
        subtitle = "";
        pad = height / 5;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        path = new Path();
        icon = getResources().getDrawable(R.drawable.weather_icon_white);
        st = sp.getTempCity();
        inText = sp.getTempCondition();
        subtitle = sp.getTempUnit();
        if (desktop) {
            // sample values for the preview
            temp = "7°C";
            st = "New York";
            inText = "Cloudy";
            icon = LauncherState.labelCache.get("CLOUD").icon;
        } else {
            scheduleRefresh3();
            setOnTouchListener(new TileTouchListener(this, context, scWidth, height, context, 5));
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(ft);
        if (icon != null) {
            // With scWidth 600 and height 200, pad is 40, so the icon centre is (96, 70) and its
            // bounds are (56, 30)–(136, 110).
            int left = (scWidth * 16) / 100;
            int top = height / 4 + unit;
            icon.setBounds(left - pad, top - pad, left + pad, top + pad);
            // hue is a hex string without the leading '#', which is added here for parseColor.
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.parseColor("#" + hue));
            icon.draw(canvas);
        }
        LayoutHelpers.setPrefixedColor("#", hue, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setFakeBoldText(true);
        paint.setTextSize(height * 25 / 100.0f);
        path.reset();
        // The temperature runs along a straight path from 5% to 40% of the width at 85% of the
        // height; for height 200 that means size 50 on the line y = 170.
        path.moveTo(scWidth * 5 / 100.0f, height * 85 / 100.0f);
        path.lineTo(scWidth * 40 / 100.0f, height * 85 / 100.0f);
        canvas.drawTextOnPath(temp, path, 0, 0, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(height * 20 / 100.0f);
        path.reset();
        path.moveTo(scWidth * 43 / 100.0f, height * 65 / 100.0f);
        path.lineTo(scWidth, height * 65 / 100.0f);
        // The negative vertical offset lifts the condition 25% of the height above the shared
        // path, so for height 200 it sits at y = 80 while the city uses y = 130.
        canvas.drawTextOnPath(inText, path, 0, -height * 25 / 100.0f, paint);
        paint.setTextSize(height * 17 / 100.0f);
        canvas.drawTextOnPath(st, path, 0, 0, paint);
    }


    public final void scheduleRefresh3() {
        // Posts WidgetUpdater with code 0 to run 350 ms later on the Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new WidgetUpdater(this, 0), 350);
    }

    @Override
    public final void setTypeface(Typeface ft) {
        this.ft = ft;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRefresh3();
    }

    @Override
    public final void onLanguageChanged() {
        scheduleRefresh3();
        invalidate();
    }
}
