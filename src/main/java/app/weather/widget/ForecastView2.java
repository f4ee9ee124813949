/*
 * Draws a forecast tile: a white-tinted weather icon, a bold temperature, the condition and city,
 * and a title loaded from resources, all at fixed fractions of the view's size. Width and height
 * are ints, so the icon bounds use integer arithmetic. A WidgetUpdater with code 7 runs 350 ms
 * after construction or after scheduleRefresh. A language change reloads the title and redraws. A
 * TileTouchListener is attached only when pendingChanges is false.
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

import app.gesture.Prefs;
import app.widget2.TileTouchListener;

public final class ForecastView2 extends RelativeLayout implements WeatherWidget {

    public final int width;
    public final int height;
    public float scale;

    public String temperature = "", condition = "", city = "", note = "";
    public final Prefs callback;
    public boolean hasCondition, hasTemperature;

    public final Paint paint;
    public Typeface typeface;
    public final Drawable icon;
    public final int padding;
    public String title;
    public float spacing;
    public final Context context;

    public ForecastView2(Context context, int displayWidth, int displayHeight, Typeface pathInLauncher, boolean pendingChanges, Prefs prefs) {
        super(context);
        this.context = context;
        width = displayWidth;
        height = displayHeight;
        typeface = pathInLauncher;
        callback = prefs;

        // Integer quarter of the height, used as the icon's half-size. With height 200 the icon is
        // a 100-px square.
        padding = (displayHeight / 4);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        title = context.getResources().getString(R.string.weatherforecast);

        icon = getResources().getDrawable(R.drawable.weather_icon_white);


        if (pendingChanges) {
            temperature = "7\u00b0C";
            city = "New York";
            condition = "Cloudy";

        } else {
            // The no-argument Handler runs the update on the constructing thread's Looper after
            // 350 ms.
            new Handler().postDelayed(new WidgetUpdater(this, 7), 350L);
        }
        if (!pendingChanges) {
            setOnTouchListener(new TileTouchListener(this, context, displayWidth, displayHeight, context, 9));

        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {
        // Reread so the title follows the current locale, then redrawn.
        title = context.getResources().getString(R.string.weatherforecast);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 7), 350L);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon != null) {
            // The icon is centred at 80% of width and 69% of height. For 400x200 with padding 50,
            // the bounds are 270, 88, 370, 188.
            icon.setBounds(
                    width * 80 / 100 - padding,
                    height * 69 / 100 - padding,
                    width * 80 / 100 + padding,
                    height * 69 / 100 + padding
            );

            int iconColor = Color.parseColor("#ffffff");
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, iconColor);
            icon.draw(canvas);
        }

        // Paint text color
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(typeface);

        // Fake bold is applied only to the temperature and turned off right after, so the other
        // text and the next onDraw are not bold.
        paint.setFakeBoldText(true);
        paint.setTextSize(height * 25 / 100f);
        canvas.drawText(temperature, width * 12 / 100f, height * 80 / 100f, paint);

        paint.setFakeBoldText(false);


        paint.setTextSize(height * 20 / 100F);
        // Condition and city share an x position at 38% of width, with baselines at 66% and 90% of
        // height.
        canvas.drawText(condition, width * 38 / 100f, height * 66 / 100f, paint);
        canvas.drawText(city, width * 38 / 100f, height * 90 / 100f, paint);


        // The title is white and centred at half the width, with a size that scales with width
        // rather than height.
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(width / 16f);
        canvas.drawText(title, width / 2f, height * 26 / 100f, paint);
    }

}
