/*
 * Draws a coloured tile with rounded corners. A white circle holding a cloud icon sits at the top
 * left, and the label, condition and temperature run along the diagonal from the bottom-left
 * corner to the top-right. The constructor prepares paints and resources from the size. A preview
 * fills sample text, while a live tile posts a refresh and attaches a touch listener.
 * onLanguageChanged reloads the localized label, requeues the refresh and redraws.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class WeatherTileView extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public Typeface typeface;
    public final app.gesture.Prefs listener;
    public Paint fillPaint;
    public Paint textPaint;
    public Path path;
    public float width;
    public float height;
    public float centerX;
    public float centerY;
    public String temperature;
    public String condition;
    public String label;
    public String colorHex;
    public CornerPathEffect corners;
    public Drawable icon;
    public boolean showTemperature;
    public float pivotX;
    public float pivotY;
    public boolean highlighted;
    public int degrees;

    public WeatherTileView(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview, Prefs listener) {
        super(context);
        this.temperature = "";
        this.condition = "";
        this.label = "";
        this.degrees = 0;
        this.context = context;
        this.typeface = typeface;
        this.listener = listener;
        // The paints, path, corner effect, icon and localized label are built only when at least
        // one dimension is nonzero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.colorHex = colorHex;
            this.centerX = this.width / 2;
            this.centerY = this.height / 2;
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setColor(Color.BLACK);
            // The corner radius is width/12, so a width of 240 gives 20.
            corners = new CornerPathEffect(this.width / 60f * 5f);
            icon = context.getResources().getDrawable(R.drawable.ic_cloud45degree);
            label = context.getResources().getString(R.string.weather);
        }

        // A preview sets the icon again and overrides the label and condition, so it shows sample
        // values even without a size.
        if (preview) {
            icon = context.getResources().getDrawable(R.drawable.ic_cloud45degree);
            condition = "Clear";
            label = "WEATHER";
        } else {
            postRefresh();
        }

        if (!preview) {
            setOnTouchListener(new TileTouchListener(this, context, width, height, context, 17));
        }
    }

    @Override public void setTypeface(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override public void onLanguageChanged() {
        label = context.getResources().getString(R.string.weather);
        postRefresh();
        invalidate();
    }

    @Override public void scheduleRefresh() {
        postRefresh();
    }

    public void postRefresh() {
        // Every refresh path (construction, scheduleRefresh, language change) goes through here: a
        // WidgetUpdater with code 19, 350 ms later.
        new Handler().postDelayed(new WidgetUpdater(this, 19), 350L);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(corners);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, fillPaint);
        // The rectangle covers the whole view. The corner effect on fillPaint rounds its corners.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor("#ffffff"));
        // This overwrites the constructor's centre with (width/4, width/4). For a width of 240 the
        // circle is at (60,60) with radius 48, and the icon spans 20 to 100.
        centerY = (int) (width / 4f);
        centerX = centerY;
        float radius = width / 5f;
        canvas.drawCircle((int) centerX, (int) centerY, (int) radius, fillPaint);
        int iconRadius = (int) (width / 6f);
        if (icon != null) {
            icon.setBounds((int) centerX - iconRadius, (int) centerY - iconRadius, (int) centerX + iconRadius, (int) centerY + iconRadius);
            icon.draw(canvas);
        }

        textPaint.setTextSize(width / 7f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // The path runs from bottom-left to top-right, so centred text is rotated along the
        // diagonal. Positive vOffsets push each line toward the bottom-right corner.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(this.width, 0);
        canvas.drawTextOnPath(label.toUpperCase(), path, 0, height / 20f, textPaint);
        textPaint.setTextSize(width / 8f);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(this.width, 0);
        canvas.drawTextOnPath(condition, path, 0, height / 5f, textPaint);
        textPaint.setTextSize(width / 7f);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(this.width, 0);
        String temperatureLabel = degrees + "°" + temperature;
        // The label, condition and temperature offsets are height/20, height/5 and 0.45*height:
        // for a height of 240 these are 12, 48 and 108. Because degrees starts at 0, an empty
        // temperature still reads "0°".
        canvas.drawTextOnPath(temperatureLabel, this.path, 0, this.height / 2f - this.height / 20f, textPaint);
    }
}
