/*
 * Draws a weather tile: an orange-red rectangle and a cluster of overlapping circles of the same
 * colour forming a cloud, then a white icon and the title, subtitle, condition and city laid along
 * horizontal paths with drawTextOnPath. paint, path and textPaint are created only when the
 * constructor gets a non-zero size, and onDraw uses them without checks, so a non-zero size is
 * required. unit and centerX are set inside onDraw, not in the constructor. The refresh uses
 * WidgetUpdater with code 5, and touches go to a TileTouchListener.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.Prefs;
import app.widget2.TileTouchListener;

public final class WeatherCloudView extends RelativeLayout implements WeatherWidget {
    public float width;
    public float height;
    public Paint paint;
    public Path path;
    public String title;
    public String note = "", condition = "", city = "", subtitle = "";
    public boolean hasTemperature;
    public final Prefs callback;
    public final Context context;
    public int flags = 0;
    public TextPaint textPaint;
    public Typeface typeface;
    public float circleRadius;
    public float unit;
    public final Drawable icon;
    public float strokeUnit;
    public float cloudSize;
    public float centerX;
    public boolean flag;

    public WeatherCloudView(Context context, int displayWidth, int displayHeight, Typeface pathInLauncher, boolean pendingChanges, Prefs prefs) {
        super(context);

        this.context = context;
        typeface = pathInLauncher;
        callback = prefs;

        // Skipped only when both sizes are zero. A size with just one zero dimension still creates
        // the paints and the path.
        if (!(displayWidth == 0 && displayHeight == 0)) {
            width = displayWidth;
            height = displayHeight;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            textPaint.setTypeface(typeface);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        icon = context.getResources().getDrawable(R.drawable.weather_white);
        // SRC_ATOP paints white only where the icon is opaque, so its shape is kept. This is set
        // once here rather than on each draw.
        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // The no-argument toUpperCase uses the default locale.
        title = context.getResources().getString(R.string.weather).toUpperCase();


        if (pendingChanges) {
            condition = "Clear";
            city = "Pune";
        } else {
            // The no-argument Handler runs the update on the constructing thread's Looper after
            // 350 ms.
            new Handler().postDelayed(new WidgetUpdater(this, 5), 350L);
        }
        if (!pendingChanges) {
            setOnTouchListener(new TileTouchListener(this, context, displayWidth, displayHeight, context, 7));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {
        // Upper-cased as in the constructor, so the title matches after a locale switch.
        title = context.getResources().getString(R.string.weather).toUpperCase();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 5), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#da481d"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 3);

        path.reset();
        // The rectangle starts a fifth of the way in from the left and top. It is closed by an
        // explicit line back to its start point.
        path.moveTo(width / 5, height / 5);
        path.lineTo(width - width / 5, height / 5);
        LayoutHelpers.lineToLessQuotient(height, 5f, height, path, width - width / 5);
        LayoutHelpers.lineToLessQuotient(height, 5f, height, path, width / 5);
        path.lineTo(width / 5, height / 5);
        canvas.drawPath(path, paint);

        path.reset();
        // Set here so all following geometry uses the current width: for width 300, unit is 10 and
        // centerX is 150.
        unit = width / 30f;
        centerX = width / 2;
        // All circles share a radius of a quarter of the height and the same fill. Their centres
        // are spread by tenths, quarters and thirds of the width around centerX, so they overlap
        // into one cloud shape.
        circleRadius = height / 4;
        canvas.drawCircle(centerX, height / 3, circleRadius, paint);
        canvas.drawCircle(centerX + width / 10f, height / 3 - height / 12f, circleRadius, paint);
        canvas.drawCircle(centerX - width / 10f, height / 3 - height / 12f, circleRadius, paint);
        canvas.drawCircle(centerX + width / 4f, height / 3 - height / 12f, circleRadius, paint);
        canvas.drawCircle(centerX + width / 3f, height / 3 + height / 12f, circleRadius, paint);
        canvas.drawCircle(centerX + width / 4f, LayoutHelpers.scaleAndOffset(height, 36f, 100f, height / 3), circleRadius, paint);
        canvas.drawCircle(centerX + width / 7, LayoutHelpers.scaleAndOffset(height, 40f, 100f, height / 3), circleRadius, paint);
        canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height, 36f, 100f, height / 3), circleRadius, paint);
        canvas.drawCircle(centerX - width / 4, LayoutHelpers.scaleAndOffset(height, 40f, 100f, height / 3), circleRadius, paint);
        canvas.drawCircle(centerX - width / 3, LayoutHelpers.scaleAndOffset(height, 30f, 100f, height / 3), circleRadius, paint);
        canvas.drawCircle(centerX - width / 3, height / 2 - height / 7, circleRadius, paint);
        canvas.drawCircle(centerX - width / 3 + unit * 2, height / 2 - height / 4, circleRadius, paint);
        canvas.drawCircle(centerX - width / 4, height / 2, circleRadius, paint);


        // These locals hide the fields of the same names. The icon is a square of side 2*height/5
        // centred at (width/2, height/5): for 300x200 the bounds are 110, 0, 190, 80.
        int centerX = (int) (width / 2);
        int centerY = (int) (height / 5);
        int radius = centerY;

        if (icon != null) {
            icon.setBounds(centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius);
            icon.draw(canvas);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(unit * 7 / 2);
        // Centre alignment makes drawTextOnPath centre each string on its path's length.
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 30f, height / 2, path, 0f);
        LayoutHelpers.lineToQuotient(height, 30f, height / 2, path, width);

        // The title follows a path that spans the full width, with no offset.
        canvas.drawTextOnPath(title, path, 0, 0, textPaint);

        path.reset();

        textPaint.setTextSize(unit * 4);
        LayoutHelpers.moveToQuotient(height, 10f, height / 2, path, width / 6);
        LayoutHelpers.lineToQuotient(height, 10f, height / 2, path, width / 3);


        // A vertical offset of height/5 moves the subtitle below its path line.
        canvas.drawTextOnPath(subtitle, path, 0, height / 5, textPaint);


        textPaint.setTextSize(unit * 2);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 30f, height / 2, path, width / 3);
        LayoutHelpers.lineToQuotient(height, 30f, height / 2, path, width);

        // Condition and city share the path from one third of the width to the right edge. The
        // city's offset is greater by height/8, so it sits one line lower: 40 and 65 px for height
        // 200.
        canvas.drawTextOnPath(condition, path, 0, height / 5, textPaint);

        final String location = city;
        canvas.drawTextOnPath(location, path, 0, height / 5 + height / 8, textPaint);
    }
}
