/*
 * Draws a round weather badge: a theme-coloured disc with two white discs whose edges carry a soft
 * black shadow, a label, a large header text, the condition text, and an icon in the upper part.
 * The constructor builds the paints, blur filter and icon only for a non-zero size, and onDraw
 * rebuilds all geometry from width and height on each pass. Outside preview mode, the constructor
 * and scheduleRefresh post a WidgetUpdater after 350 ms. onLanguageChanged reloads the label and
 * then redraws.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.widget2.TileTouchListener;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class WeatherCloudView2 extends RelativeLayout implements WeatherWidget {

    public final Context context;
    public float width;
    public float height;
    /**
     * Set to width / 60; the disc insets are multiples of it, so width 300 gives unit 5.
     */
    public float unit;
    public String colorHex;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;
    public Typeface typeface;
    public BlurMaskFilter blurMaskFilter;
    public Drawable icon;
    /**
     * Reused first for the disc centre and then for the icon centre within onDraw.
     */
    public int centerX;
    public int centerY;
    public float paddingX;
    public float paddingY;
    public int radius;

    public final Prefs dataSource;
    /**
     * condition is drawn in the lower part at width / 11; previews set it to "Clear".
     */
    public String prefix = "", condition = "";
    public boolean reservedFlag2;
    public boolean reservedFlag;
    public String weatherLabel = "";
    /**
     * Large central text, drawn as is; it starts empty.
     */
    public String headerText = "";

    public WeatherCloudView2(final Context context, int width, int height, String colorHex, Typeface typeface, boolean isPreview, Prefs dataSource) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.dataSource = dataSource;
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;
            this.unit = this.width / 60;
            this.colorHex = colorHex;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The 12 px blur turns the black discs into soft shadows around the white discs drawn
            // over them.
            blurMaskFilter = new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL);

            icon = context.getResources().getDrawable(R.drawable.ic_cloud);
            weatherLabel = context.getResources().getString(R.string.weather);

        }
        // Previews use the fixed English label "Weather" instead of the localized resource.
        if (isPreview) {
            icon = context.getResources().getDrawable(R.drawable.ic_cloud);
            weatherLabel = "Weather";
            condition = "Clear";
        } else {
            HashMap stateMap = LauncherState.stateMap;
            // The Handler binds to the calling thread's Looper and runs a WidgetUpdater created
            // with 17 after 350 ms.
            new Handler().postDelayed(new WidgetUpdater(this, 17), 350);
        }

        if (!isPreview)
            setOnTouchListener(new TileTouchListener(this, context, width, height, context, 15));

    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLanguageChanged() {

        weatherLabel = context.getResources().getString(R.string.weather);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        HashMap stateMap = LauncherState.stateMap;
        new Handler().postDelayed(new WidgetUpdater(this, 17), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // radius equals half the width, so the outer disc touches the left and right edges; a view
        // taller than it is wide leaves space above and below.
        centerX = (int) (width / 2);
        centerY = (int) (height / 2);
        radius = centerX;

        textPaint.setTypeface(typeface);

        paint.setStyle(Paint.Style.FILL);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // A blurred black disc three units in, then a sharp white disc of the same radius on top,
        // leaves only the blur spreading outward as a shadow; width 300 puts this pair at 135 px
        // and the next pair at 120 px.
        paint.setColor(Color.parseColor("#dbdbdb"));
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawCircle(centerX, centerY, radius - unit * 3, paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(centerX, centerY, radius - unit * 3, paint);

        paint.setColor(Color.parseColor("#dbdbdb"));
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawCircle(centerX, centerY, radius - unit * 6, paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(centerX, centerY, radius - unit * 6, paint);
        textPaint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException unless "#" + colorHex forms a valid
        // colour, so colorHex must hold hex digits without a leading "#".
        textPaint.setColor(Color.parseColor("#" + colorHex));

        textPaint.setTextSize(width / 10);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 30, height / 2, path, 0);
        LayoutHelpers.lineToQuotient(height, 30, height / 2, path, width);
        canvas.drawTextOnPath(weatherLabel, path, 0, 0, textPaint);

        // Header at width / 5 in black, the largest text on the badge.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(width / 5);
        textPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        LayoutHelpers.moveToQuotient(height, 6, height / 2, path, 0);
        LayoutHelpers.lineToQuotient(height, 6, height / 2, path, width);
        canvas.drawTextOnPath(headerText, path, 0, 0, textPaint);

        textPaint.setTextSize(width / 11);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 20, height * 3 / 4, path, 0);
        LayoutHelpers.lineToQuotient(height, 20, height * 3 / 4, path, width);
        canvas.drawTextOnPath(condition, path, 0, 0, textPaint);

        // The icon is centred at a quarter of the height with a half-size of 15% of height, for
        // example a 90 px square at height 300.
        int drawableBounds = (int) (height * 15 / 100);

        centerX = (int) (width / 2);
        centerY = (int) (height / 4);
        if (icon != null) {
            icon.setBounds(centerX - drawableBounds, centerY - drawableBounds, centerX + drawableBounds, centerY + drawableBounds);
            icon.draw(canvas);
        }

    }

}
