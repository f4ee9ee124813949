/*
 * Draws a forecast badge. Two arcs and a ring surround a filled disk, and four trapezoids fan out
 * from the disk to the tile edges. Two day and range pairs sit at the bottom corners, the city and
 * condition at top right, and the temperature at top left. All geometry comes from width and
 * height: fixed values are computed in the constructor, and onDraw reuses one Paint, RectF and
 * Path, changing style and colour between the steps. A preview shows sample text. Otherwise the
 * tile posts a delayed WidgetUpdater and attaches a TileTouchListener.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.widget2.TileTouchListener;

public final class ForecastView extends RelativeLayout implements WeatherWidget {
    public String temperature = "";
    public String condition = "";
    public String city = "";
    public String unit = "";
    public String day1 = "";
    public String day2 = "";
    public String range1 = "";
    public String range2 = "";
    public final int width;
    public final int height;
    public Typeface typeface;
    public final app.gesture.Prefs listener;
    public final RectF bounds;
    public final Paint paint;
    public final int centerX;
    public final int centerY;
    public int arcRadius;
    public final int strokeWidth;
    public final int innerRadius;
    public int gap;
    public int margin;
    public int spacing;
    public final Path path;
    public float offsetY;
    public float offsetX;
    public boolean animated;
    public boolean bordered;

    public ForecastView(Context context, int width, int height, Typeface typeface, boolean preview, app.gesture.Prefs listener) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.listener = listener;
        // For a 600x300 tile: strokeWidth 10, centre (300,150), innerRadius 140.
        strokeWidth = width / 60;
        centerX = width / 2;
        centerY = height * 50 / 100;
        innerRadius = centerY - strokeWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The corner effect applies to everything drawn with this paint, so the trapezoid corners
        // are rounded with radius 20 px.
        paint.setPathEffect(new CornerPathEffect(20));
        path = new Path();
        bounds = new RectF();
        if (preview) {
            temperature = "7°C";
            city = "New York";
            condition = "Cloudy";
            day1 = "Mon";
            day2 = "Thu";
            // unit is still empty at this point, so the preview ranges read "10-20°" and "20-30°".
            range1 = "10-20°" + unit;
            range2 = "20-30°" + unit;
        } else {
            new Handler().postDelayed(new WidgetUpdater(this, 18), 350L);
        }
        if (!preview) {
            setOnTouchListener(new TileTouchListener(this, context, width, height, context, 16));
        }
    }

    @Override public void setTypeface(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override public void onLanguageChanged() {
    }

    @Override public void scheduleRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 18), 350L);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#47fc59"));
        // Integer arithmetic truncates: 140*105/100 = 147, 140*95/100 = 133 and 140*90/100 = 126.
        arcRadius = innerRadius * 105 / 100;
        bounds.set((centerX - arcRadius), (centerY - arcRadius), (centerX + arcRadius), (centerY + arcRadius));
        // The two arcs each sweep 140°, starting at 20° and 200° clockwise from three o'clock.
        // This leaves 40° gaps centred on the left and right, where the trapezoids meet the disk.
        canvas.drawArc(bounds, 20, 140, false, paint);
        canvas.drawArc(bounds, 200, 140, false, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        arcRadius = innerRadius * 95 / 100;
        bounds.set((centerX - arcRadius), (centerY - arcRadius), (centerX + arcRadius), (centerY + arcRadius));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#c447f5"));
        // FILL style turns the 90% circle into a solid disk, so the stroke width set next does not
        // affect it.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        arcRadius = innerRadius * 90 / 100;
        bounds.set((centerX - arcRadius), (centerY - arcRadius), (centerX + arcRadius), (centerY + arcRadius));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStrokeWidth(strokeWidth * 2);
        arcRadius = innerRadius * 90 / 100;
        paint.setColor(Color.parseColor("#28cbd1"));
        path.reset();
        // Four closed subpaths share one Path and one drawPath call. The upper-left shape runs
        // from the disk edge (x 174 for the sample size) to 30% of width at 75% of centerY, then
        // slants out to the left edge at 88%. The other three mirror it below centre and to the
        // right.
        path.moveTo(centerX - arcRadius, centerY * 75 / 100f);
        path.lineTo(width * 30 / 100f, centerY * 75 / 100f);
        path.lineTo(width * 25 / 100f, centerY * 88 / 100f);
        path.lineTo(0, centerY * 88 / 100f);
        path.close();
        path.moveTo(centerX - arcRadius, centerY * 125 / 100f);
        path.lineTo(width * 30 / 100f, centerY * 125 / 100f);
        path.lineTo(width * 25 / 100f, centerY * 112 / 100f);
        path.lineTo(0, centerY * 112 / 100f);
        path.close();
        path.moveTo(centerX + arcRadius, centerY * 75 / 100f);
        path.lineTo(width * 70 / 100f, centerY * 75 / 100f);
        path.lineTo(width * 75 / 100f, centerY * 88 / 100f);
        path.lineTo(width, centerY * 88 / 100f);
        path.close();
        path.moveTo(centerX + arcRadius, centerY * 125 / 100f);
        path.lineTo(width * 70 / 100f, centerY * 125 / 100f);
        path.lineTo(width * 75 / 100f, centerY * 112 / 100f);
        path.lineTo(width, centerY * 112 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 8f);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width / 3f, height);
        // With CENTER alignment, text is centred on the path, which spans the left third along the
        // bottom edge. Negative offsets lift it: for the sample size the day baseline is at
        // 300-150+40 = 190 and the range at 300-15 = 285.
        canvas.drawTextOnPath(day1, path, 0, -height / 2f + strokeWidth * 4, paint);
        canvas.drawTextOnPath(range1, path, 0, -3 * strokeWidth / 2f, paint);
        path.reset();
        // The second day column uses the right third, mirroring the first.
        path.moveTo(width * 2 / 3f, height);
        path.lineTo(width, height);
        canvas.drawTextOnPath(day2, path, 0, -height / 2f + strokeWidth * 4, paint);
        canvas.drawTextOnPath(range2, path, 0, -3 * strokeWidth / 2f, paint);
        path.reset();
        path.moveTo(width * 65 / 100f, 0);
        path.lineTo(width, 0);
        // The hOffset of strokeWidth shifts the text right, and the offsets height/5 and height/3
        // put the city and condition baselines at 60 and 100.
        canvas.drawTextOnPath(city, path, strokeWidth, height / 5f, paint);
        canvas.drawTextOnPath(condition, path, strokeWidth, height / 3f, paint);
        paint.setTextSize(height / 4f);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width * 35 / 100f, 0);
        // The temperature is larger (height/4) and is centred over the left 35%, with its baseline
        // at 33% of height.
        canvas.drawTextOnPath(temperature, path, strokeWidth, height * 33 / 100f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4f);
        // separator lines; the path is built but not drawn here
        path.reset();
        // The segments sit one third across (shifted left by strokeWidth, 10–40% of height) and at
        // one and two thirds (50–90%), along the inner edges of the day columns.
        path.moveTo(width / 3f - strokeWidth, height * 10 / 100f);
        path.lineTo(width / 3f - strokeWidth, height * 40 / 100f);
        path.moveTo(width / 3f, height * 50 / 100f);
        path.lineTo(width / 3f, height * 90 / 100f);
        path.moveTo(width * 2 / 3f, height * 50 / 100f);
        path.lineTo(width * 2 / 3f, height * 90 / 100f);
    }
}
