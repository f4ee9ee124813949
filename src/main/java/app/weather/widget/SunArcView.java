/*
 * Draws a sun: a filled yellow circle, a ring of short thick dashes around it, the temperature in
 * its centre and the city near the bottom. The constructor works out all sizes once from width and
 * height. onDraw reuses one Paint and one RectF. A refresh is posted through
 * app.tiles.WidgetUpdater after construction or after scheduleRefresh, and a ZoneTouchHandler is
 * attached only when pendingChanges is false.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.Prefs;
import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;

public final class SunArcView extends RelativeLayout implements WeatherWidget {
    public final float width;
    public final float height;
    public final Paint paint;
    public float strokeUnit;
    public String temperature = "", condition = "", city = "";
    public float sunRadius;
    public boolean hasTemperature, hasCity;

    public final Prefs callback;
    public Typeface typeface;

    public final float unit;
    public final float offset;
    public final float centerX;
    public final float sunSize;
    public final float arcRadius;
    public final float centerY;
    public final RectF arcBounds;


    public SunArcView(Context context, float width, float height, Typeface typeface, boolean pendingChanges, Prefs prefs) {
        super(context);

        this.width = width;
        this.height = height;
        this.callback = prefs;

        // For a 300x300 view: unit is 10, centerX and centerY are 150, arcRadius is 75, offset is
        // 20 and sunSize is 30.
        unit = width / 30;
        centerX = width / 2;
        arcRadius = width / 4;
        offset = unit * 2;
        sunSize = unit * 3;
        centerY = height / 2;

        this.typeface = typeface;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();

        if (pendingChanges) {
            temperature = "7\u00b0C";
            city = "New York";
        } else {
            // This refresh uses app.tiles.WidgetUpdater with code 26, not this package's WidgetUpdater. It runs 350 ms
            // later on the calling thread's Looper.
            new Handler().postDelayed(new WidgetUpdater(this, 26), 350L);
        }

        if (!pendingChanges) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 14));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Left empty because this view draws no resource strings.
     */
    @Override
    public final void onLanguageChanged() {
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 26), 350L);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#f5eb62"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 3);

        // The disc is raised by offset so the city text near the bottom has room below it.
        canvas.drawCircle(centerX, centerY - offset, arcRadius, paint);

        paint.setColor(Color.parseColor("#e0d979"));
        paint.setStyle(Paint.Style.STROKE);
        // A 3-unit stroke turns each 1-degree arc into a short, thick dash.
        paint.setStrokeWidth(unit * 3);

        // The oval is inset by 1.5 times sunSize on every side and raised by offset. With the
        // numbers above it is 45, 25, 255, 235.
        arcBounds.set(sunSize * 3/2, sunSize * 3/2 - offset,
                width - sunSize * 3 / 2, height - sunSize * 3 / 2 - offset);

        final int rayCount = 24;
        // The step is 360 / 24 = 15 degrees. drawArc measures angles clockwise from the 3 o'clock
        // direction, each dash spans 1 degree, and useCenter false draws only the arc.
        for (int i = 0; i <= 360; i += 360 / rayCount) {
            canvas.drawArc(arcBounds, i, 1, false, paint);
        }


        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 7);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);

        // Baseline at the view's centre, so the glyphs sit slightly above the exact middle.
        canvas.drawText(temperature, (int) centerX, (int) centerY, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize(height / 10);
        // City baseline sits offset pixels above the bottom edge.
        canvas.drawText(city, (int) centerX, (int) (height - offset), paint);
    }
}
