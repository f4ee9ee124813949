/*
 * Draws a weather tile on a canvas: translucent and solid panels in the theme colour, a ring with
 * an icon at its centre, a weather heading, and three lines of text for today's, minimum and
 * maximum temperatures. The constructor builds the size-dependent objects once from the given
 * width and height. onDraw recomputes all geometry from those values on every pass and reuses one
 * Paint, one Path and one RectF. Outside preview mode, the constructor and scheduleRefresh post a
 * WidgetUpdater after 350 ms. onLanguageChanged reloads the labels, and both it and setTypeface
 * invalidate the view to force a redraw.
 */
package app.weather.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.widget2.TileTouchListener;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class InfographicWeatherView extends RelativeLayout implements WeatherWidget {

    public final Context context;
    /**
     * unit is width / 45 and is the step used for stroke widths, corner radii and offsets; for
     * example, width 450 gives unit 10.
     */
    public float width, height, unit;
    public String colorHex;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;
    public Typeface typeface;
    public CornerPathEffect cornerPathEffect;
    public Drawable icon;

    /**
     * Temperature range strings for the min and max lines; they stay empty until set, or hold
     * fixed sample values in preview.
     */
    public String minValue = "", maxValue = "";

    public float paddingX;
    public float paddingY;

    public final RectF rectF;
    public final Prefs dataSource;
    public String minLabel = "", weatherLabel = "", todaysLabel = "", tempLabel = "", maxLabel = "";


    public boolean connectionOn;
    public String weatherUnit = "";
    /**
     * Ring centre, recomputed at the start of each onDraw; centerX equals height, so the ring sits
     * one height in from the left edge.
     */
    public int centerX;
    public int centerY;

    /**
     * Today's temperature, appended to the first text line and followed by ° and weatherUnit.
     */
    public int centerTemp = 0;
    /**
     * bottomY and arcRadius are overwritten during onDraw as working values for arc and dot
     * placement.
     */
    public int bottomY;

    public int arcRadius;

    public boolean reservedFlag;

    public InfographicWeatherView(Context context, int width, int height, String colorHex, Typeface typeface, boolean isPreview, Prefs dataSource) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.dataSource = dataSource;
        // Paints, path, corner effect, icon and labels are only created when a size is given, so
        // onDraw needs a non-zero size.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;
            this.unit = this.width / 45;
            this.colorHex = colorHex;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            // The corner radius is four units, for example 40 px at width 450, and it rounds every
            // panel drawn while this effect is set.
            cornerPathEffect = new CornerPathEffect(unit * 4);
            icon = context.getResources().getDrawable(R.drawable.cloud_white);
            minLabel = context.getResources().getString(R.string.min);
            weatherLabel = context.getResources().getString(R.string.weather);
            todaysLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            maxLabel = context.getResources().getString(R.string.max);

        }

        // Preview shows fixed sample temperatures and a white-tinted icon; SRC_ATOP keeps the
        // drawable's shape while replacing its colour with white.
        if (isPreview) {
            icon = context.getResources().getDrawable(R.drawable.cloud_white);
            icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            minValue = "4" + " - " + "13°" + weatherUnit;
            maxValue = "1" + " - " + "15°" + weatherUnit;
            minLabel = context.getResources().getString(R.string.min);
            weatherLabel = context.getResources().getString(R.string.weather);
            todaysLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            maxLabel = context.getResources().getString(R.string.max);
        } else {
            HashMap stateMap = LauncherState.stateMap;
            // new Handler() binds to the calling thread's Looper, so a live tile must be
            // constructed on a thread that has one, normally the UI thread.
            new Handler().postDelayed(new WidgetUpdater(this, 16), 350);

        }
        // Created in every case, unlike the paints, and reused by onDraw for arc bounds.
        rectF = new RectF();

        // Only live tiles react to touch; previews get no listener.
        if (!isPreview)
            setOnTouchListener(new TileTouchListener(this, context, width, height, context, 14));
    }

    @Override
    public final void setTypeface(Typeface typeface) {

        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {

        Resources resources = context.getResources();
        minLabel = resources.getString(R.string.min);
        weatherLabel = resources.getString(R.string.weather);
        todaysLabel = resources.getString(R.string.todays);
        tempLabel = resources.getString(R.string.temp);
        maxLabel = resources.getString(R.string.max);

        // Ellipsizes to width / 10 pixels (45 px at width 450) using the text size textPaint last
        // had, so the cut point depends on the most recent onDraw.
        todaysLabel = (String) TextUtils.ellipsize(todaysLabel, textPaint, width / 10, TextUtils.TruncateAt.END);
        maxLabel = (String) TextUtils.ellipsize(maxLabel, textPaint, width / 10, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Repeats the constructor's delayed post to request a fresh update.
        HashMap stateMap = LauncherState.stateMap;
        new Handler().postDelayed(new WidgetUpdater(this, 16), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // With height 200, centerX is 200 and centerY is 100 - 8.33 truncated to 91; the disc
        // radius below is 91.67, so the disc reaches the top edge.
        centerX = (int) (height);
        centerY = (int) (height / 2 - height / 24);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8);

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // Back panel from one unit left of centerX to 80% of the width, across the top half; its
        // colour is built with a "#80" prefix rather than the "#" used for the solid shapes.
        LayoutHelpers.setBuiltColor(new StringBuilder("#80"), colorHex, paint);

        path.reset();
        path.moveTo(centerX - unit, 0);
        path.lineTo(width * 8 / 10, 0);
        path.lineTo(width * 8 / 10, height / 2);
        path.lineTo(centerX - unit, height / 2);
        path.lineTo(centerX - unit, 0);
        path.close();

        canvas.drawPath(path, paint);

        // White band from a quarter of the height downward, between the ring centre and the right
        // edge; the two helper calls add the lower corners at x = width and x = centerX before the
        // path closes.
        paint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        path.moveTo(centerX, height / 4);
        path.lineTo(width, height / 4);

        LayoutHelpers.lineToLessQuotient(height, 12, height, path, width);
        LayoutHelpers.lineToLessQuotient(height, 12, height, path, centerX);

        path.lineTo(centerX, height / 4);
        path.close();

        canvas.drawPath(path, paint);

        // Solid theme-coloured block over the right quarter of the lower half, rounded by
        // cornerPathEffect.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(width * 3 / 4, height / 2);
        path.lineTo(width, height / 2);
        path.lineTo(width, height);
        path.lineTo(width * 3 / 4, height);
        path.lineTo(width * 3 / 4, height / 2);
        path.close();
        canvas.drawPath(path, paint);

        // Clearing the effect gives the next block, from 80% of the width plus two units to the
        // right edge, square corners; drawn over the rounded block, it leaves only that block's
        // left corners rounded.
        paint.setPathEffect(null);

        path.reset();
        path.moveTo(width * 4 / 5 + unit * 2, height / 2);
        path.lineTo(width, height / 2);
        path.lineTo(width, height);
        path.lineTo(width * 4 / 5 + unit * 2, height);
        path.lineTo(width * 4 / 5 + unit * 2, height / 2);
        path.close();
        canvas.drawPath(path, paint);


        // Second white band, starting at half height and spanning the same horizontal range as the
        // first.
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(centerX, height / 2);
        path.lineTo(width, height / 2);
        LayoutHelpers.lineToLessQuotient(height, 12, height, path, width);
        LayoutHelpers.lineToLessQuotient(height, 12, height, path, centerX);

        path.lineTo(centerX, height / 2);
        path.close();
        canvas.drawPath(path, paint);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        // Filled theme-coloured disc behind the ring; a white circle outline is drawn inside it
        // later.
        canvas.drawCircle(centerX, centerY, height / 2 - height / 24, paint);

        int posX;
        int posY;

        posX = (int) (height / 2 + unit);
        posY = (int) height;
        bottomY = (int) (height);
        arcRadius = (int) (height / 2);
        rectF.set(posX - arcRadius, posY - arcRadius, posX + arcRadius, posY + arcRadius);


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);

        // The oval is centred on the top edge (posY 0), half a height plus one unit from the left.
        // Sweeping -150° from 180° runs counterclockwise through the bottom of the oval to 30°,
        // which is the part inside the view. With height 200 and unit 10, the oval spans (10,
        // -100) to (210, 100).
        posX = (int) (height / 2 + unit);
        posY = 0;
        bottomY = 0;
        arcRadius = (int) (height / 2);
        rectF.set(posX - arcRadius, posY - arcRadius, posX + arcRadius, posY + arcRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        canvas.drawArc(rectF, 180, -150, false, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        // paint is still in STROKE mode, so this draws a white outline one unit thick at radius
        // height / 3 + unit / 2, for example 71.67 at height 200 and unit 10.
        canvas.drawCircle(centerX, centerY, height / 3 + unit / 2, paint);


        paint.setStyle(Paint.Style.FILL);

        // Four white dots, two units apart starting at 80% of the width plus two units, sit height
        // / 24 above the bottom with radius height / 30.
        posX = (int) (width * 4 / 5 + unit * 2);
        posY = (int) (height - height / 24);
        bottomY = posY;

        canvas.drawCircle(posX, posY, height / 30, paint);

        posX = (int) (width * 4 / 5 + unit * 4);
        canvas.drawCircle(posX, posY, height / 30, paint);

        posX = (int) (width * 4 / 5 + unit * 6);
        canvas.drawCircle(posX, posY, height / 30, paint);

        posX = (int) (width * 4 / 5 + unit * 8);
        canvas.drawCircle(posX, posY, height / 30, paint);

        // Heading in white at width / 20, centred along a path from x = height to 80% of the
        // width.
        textPaint.setTextSize(width / 20);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        LayoutHelpers.moveToLessQuotient(height, 30, height / 5, path, height);
        LayoutHelpers.lineToLessQuotient(height, 30, height / 5, path, width * 4 / 5);
        canvas.drawTextOnPath(weatherLabel, path, 0, 0, textPaint);


        // Three black left-aligned lines at width / 30; each lineToQuotientBuilder call extends
        // the path toward x = width and returns a StringBuilder that receives that line's text.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(width / 30);
        textPaint.setColor(Color.BLACK);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 15, height / 4 + height / 14, path, height * 3 / 2);
        // With centerTemp 21 and an empty weatherUnit, this line ends in " : 21°".
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(height, 15, height / 4 + height / 14, path, width).append(todaysLabel).append(" ").append(tempLabel).append(" : ").append(centerTemp).append("°").append(weatherUnit).toString(), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 15, height / 2 + height / 20, path, height * 3 / 2);
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(height, 15, height / 2 + height / 20, path, width).append(minLabel).append(" ").append(tempLabel).append(" : ").append(minValue).toString(), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 15, height * 3 / 4, path, height * 3 / 2);
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(height, 15, height * 3 / 4, path, width).append(maxLabel).append(" ").append(tempLabel).append(" : ").append(maxValue).toString(), path, 0, 0, textPaint);

        // The icon's half-size is 22% of height, for example 44 px at height 200, giving an 88 px
        // square centred in the ring; it is skipped when no drawable is set.
        int drawableBounds = (int) (height * 22 / 100);

        if (icon != null) {
            icon.setBounds(centerX - drawableBounds, centerY - drawableBounds, centerX + drawableBounds, centerY + drawableBounds);
            icon.draw(canvas);
        }
    }
}
