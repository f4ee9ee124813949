/*
 * Draws a weather tile from a coloured bar running from the left edge into a ringed disc that
 * frames the condition icon. Three lines give the current, minimum and maximum temperature, and a
 * small disc, connector line and "weather" label sit on the right. The constructor builds
 * geometry, paints and localized labels only when a size is given, and onDraw uses those paints
 * and that path, so it needs a nonzero size. The public temperature, unit, minRange, maxRange and
 * icon fields are read on each draw. onLanguageChanged reloads the labels and setTypeface swaps
 * the font; both trigger a redraw.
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

import app.gesture.Prefs;
import app.future.LayoutHelpers;
import app.widget2.TileTouchListener;

public final class ThermometerView extends RelativeLayout implements WeatherWidget {
    public String minRange = "";
    public String maxRange = "";
    public Typeface typeface;
    public final Prefs dataSource;
    public Drawable icon;
    public boolean pressed;
    public int temperature = 0;
    public final Context context;
    public boolean animating;
    public float shiftX;
    public float shiftY;

    public float width;
    public float height;
    public String unit = "";
    public float strokeWidth;
    public float centerX;
    public float centerY;
    public float offset;
    public String prefix;
    public String tempLabel;
    public String minLabel;
    public String maxLabel;
    public String weatherLabel;
    public Paint strokePaint;
    public Path path;
    public Paint textPaint;

    /**
     * tileSize becomes the drawing width and tileDisplaySize the height, and both are also passed
     * to the touch listener.
     */
    public ThermometerView(Context context, int tileSize, int tileDisplaySize, String hex, Typeface tf, boolean isPreview, Prefs dataSource) {
        super(context);
        this.context = context;
        this.typeface = tf;
        this.dataSource = dataSource;

        // Geometry and paints are only set up when a size is given
        if (tileSize != 0 || tileDisplaySize != 0)  {
            width = tileSize;
            height = tileDisplaySize;
            // Width 600 gives a strokeWidth of 10.
            strokeWidth = width / 60f;
            // The hex argument is kept here and handed, with a "#" builder, to
            // LayoutHelpers.setBuiltColor whenever the shape or label colour is set in onDraw.
            prefix = hex;
            centerX = width / 2f;
            centerY = height / 2f;
            offset = 0;
            //region ASSETS
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // The labels are cached once here and refreshed by onLanguageChanged.
            tempLabel = context.getResources().getString(R.string.temp);
            minLabel = context.getResources().getString(R.string.min);
            maxLabel = context.getResources().getString(R.string.max);
            weatherLabel = context.getResources().getString(R.string.weather);

            //endregion ASSETS
        }
        icon = context.getResources().getDrawable(R.drawable.ic_cloud);

        if (isPreview) {
            // unit is still empty at this point, so the sample ranges end in a bare "°".
            minRange = "4 - 13°" + unit;
            maxRange = "1 - 15°" + unit;
            icon = context.getResources().getDrawable(R.drawable.ic_cloud);
        } else {
            // Live views get their first update 350 ms after construction; previews keep the
            // sample values.
            new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 24), 350L);
        }
        if (!isPreview)
            setOnTouchListener(new TileTouchListener(this, context, tileSize, tileDisplaySize, context, 2));
    }

    @Override
    public void scheduleRefresh() {
        new Handler().postDelayed(new app.tiles.WidgetUpdater(this, 24), 350L);
    }

    @Override
    public void onLanguageChanged() {
        // Reloads the four labels from resources so a new locale shows on the next draw, which
        // invalidate requests.
        tempLabel = context.getResources().getString(R.string.temp);
        minLabel = context.getResources().getString(R.string.min);
        maxLabel = context.getResources().getString(R.string.max);
        weatherLabel = context.getResources().getString(R.string.weather);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), prefix, strokePaint);
        // The assignments overwrite centerX and centerY on every draw; width 600 and height 200
        // give centre (200, 100) and radius 90. The icon and later geometry use this shifted
        // centerX, not width/2.
        canvas.drawCircle(centerX = width / 2f - height / 2f, centerY = height / 2f, height / 2f - strokeWidth, strokePaint);
        // With offset h/2 the rectangle spans the full height from x = 0 to the disc centre,
        // joining the left edge to the disc.
        offset = height / 2f;
        path.moveTo(0, height / 2f - offset);
        path.lineTo(width / 2 - height / 2f, (float) (height / 2f - offset));
        path.lineTo(width / 2 - height / 2f, (float) (height / 2f + offset));
        path.lineTo(0, (float) (height / 2f + offset));
        path.lineTo(0, (float) (height / 2f - offset));
        canvas.drawPath(path, strokePaint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), prefix, strokePaint);
        // A full-radius disc in the same colour, then a white disc smaller by strokeWidth/2,
        // leaves a coloured ring 5 px wide for strokeWidth 10.
        canvas.drawCircle(centerX, centerY, height / 2f, strokePaint);
        strokePaint.setColor(Color.parseColor("#" + "ffffff"));
        canvas.drawCircle(centerX, centerY, height / 2f - strokeWidth / 2f, strokePaint);
        textPaint.setTextSize(width / 10f);
        offset = (float) (height / 10f);
        path.reset();
        path.moveTo(0, (float) (height / 2f + offset));
        path.lineTo((float) (centerX * 2f), (float) (height / 2f + offset));
        strokePaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(width / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20f, height / 4f, path, strokeWidth / 2f);
        // The three lines use the same helpers with base heights h/4, h/2 and 3h/4, each from x =
        // strokeWidth/2 to width/2.
        StringBuilder sb1 = LayoutHelpers.lineToQuotientBuilder(height, 20f, height / 4f, path, width / 2f);
        // Appends, for example, "Temp : 21°C" to the builder the helper returns, given label
        // "Temp", temperature 21 and unit "C".
        sb1.append(tempLabel).append(" : ").append(temperature).append("°").append(unit);
        canvas.drawTextOnPath(sb1.toString(), path, 0, 0, textPaint);
        textPaint.setTextSize(width / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20f, height / 2f, path, strokeWidth / 2f);
        sb1 = LayoutHelpers.lineToQuotientBuilder(height, 20f, height / 2f, path, width / 2f);
        // Min line: minLabel, a space, tempLabel, " : " and then minRange as given.
        sb1.append(minLabel).append(" ").append(tempLabel).append(" : ").append(minRange);
        canvas.drawTextOnPath(sb1.toString(), path, 0, 0, textPaint);
        textPaint.setTextSize(width / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 20f, height * 3f / 4f, path, strokeWidth / 2f);
        sb1 = LayoutHelpers.lineToQuotientBuilder(height, 20f, height * 3f / 4f, path, width / 2f);
        sb1.append(maxLabel).append(" ").append(tempLabel).append(" : ").append(maxRange);
        canvas.drawTextOnPath(sb1.toString(), path, 0, 0, textPaint);
        textPaint.setTextSize(width / 30f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), prefix, textPaint);
        offset = (float) (height / 15f);
        path.reset();
        // The label runs from 3w/5 + 11 strokes to the right edge, h/15 below the middle; width
        // 600 and height 200 give x 470 to 600 at y ≈ 113.
        path.moveTo((float) (width * 3f / 5 + strokeWidth * 11), (float) (height / 2f + offset));
        path.lineTo(width, (float) (height / 2f + offset));
        canvas.drawTextOnPath(weatherLabel, path, 0, 0, textPaint);
        // Resetting to black here means the three temperature lines are black again on the next
        // pass, because only the weather label gets the configured colour.
        textPaint.setColor(Color.parseColor("#000000"));
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), prefix, strokePaint);
        // Marker disc at x = 3w/5 - strokeWidth (350 for width 600) with radius h/5 (40).
        canvas.drawCircle(width * 3f / 5 - strokeWidth, centerY, height / 5f, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth / 2f);
        // The connector runs from 3w/5 to 3w/5 + 9 strokes (360 to 450), ending before the label
        // at 470. The STROKE style and half width set just above are reset to FILL and strokeWidth
        // at the top of the next draw.
        canvas.drawLine(width * 3f / 5, height / 2f, width * 3f / 5 + strokeWidth * 9, height / 2f, strokePaint);

        // Icon half-size is h/3; height 200 gives 66, so bounds 134, 34, 266, 166 around the disc
        // centre (200, 100), inside the ring of radius 100.
        int space = (int) (height / 3f);

        if (icon != null) {
            icon.setBounds((int) centerX - space, (int) centerY - space, (int) centerX + space, (int) centerY + space);
            icon.draw(canvas);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // Stores the font for onDraw to apply to the text paint, then requests a redraw.
        this.typeface = typeface;
        invalidate();
    }
}
