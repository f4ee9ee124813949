/*
 * Draws a weather tile shaped like a cloud. A white cloud sits under a smaller cloud in a
 * configurable colour, with round caps at the middle of each edge, and an icon plus temperature,
 * condition and city text on top. The constructor derives sizes from the given width and height,
 * takes the fill colour as hex digits without a leading '#', and loads its font from a bundled
 * asset. Previews get fixed sample text and the cached cloud icon. Live views post a delayed
 * WidgetUpdater and attach a touch listener. onDraw reads the public text fields and icon on every
 * pass.
 */
package app.weather.widget;

import android.app.Activity;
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

import androidx.core.graphics.drawable.DrawableCompat;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.future.LayoutHelpers;
import app.theme.IconLabel;
import app.tiles.ButtonTouchListener;

public final class CloudTempView extends RelativeLayout implements WeatherWidget {

    public final Paint paint;
    public final Path path;
    public final Prefs dataSource;
    /**
     * Hex digits only; onDraw puts "#" in front before parsing, and Color.parseColor throws
     * IllegalArgumentException if the result is not a valid colour.
     */
    public final String colorHex;
    public final float width;
    public final float height;
    public final float strokeWidth;
    public final float centerX;
    public final float centerY;
    public final float cloudRadius;
    /**
     * Radius of the four edge caps; width 240 gives 20, with cloudRadius 72 and strokeWidth 8.
     */
    public final float circleRadius;
    public boolean pressed;
    public boolean animating;
    public float shiftX;
    public float shiftY;

    public String temperatureText = "";
    public String conditionText = "";
    public String cityText = "";
    public String subtitle = "";

    public Drawable icon;

    public CloudTempView(Context context, Activity activity,
                        float width, float height, String hex, boolean isPreview, Prefs dataSource) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = hex;
        this.dataSource = dataSource;
        this.strokeWidth = width / 30f;
        this.centerX = width / 2f;
        this.circleRadius = width / 12f;
        this.cloudRadius = width * 30 / 100f;
        this.centerY = height / 2f;

        icon = getResources().getDrawable(R.drawable.cloud_white);

        // The font is read from the activity's assets. setTypeface below leaves the paint alone,
        // so this asset font is the one used for all text.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/Yellowtail-Regular.ttf");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(tf);
        path = new Path();

        if (isPreview) {
            temperatureText = "7°C";
            cityText = "New York";
            conditionText = "Cloudy";
            icon = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
        } else {
            new Handler().postDelayed(new WidgetUpdater(this, 21), 350L);
        }
        // Touch handling is attached only to live views.
        if (!isPreview)
            setOnTouchListener(new ButtonTouchListener(this, context, context, 8));
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void onLanguageChanged() {

    }

    @Override
    public void scheduleRefresh() {
        // Posts another delayed update, the same as the constructor does; each call adds one.
        new Handler().postDelayed(new WidgetUpdater(this, 21), 350L);
    }

    // Square body with four curved lobes, one towards each edge of the view
    public void drawCloud(Canvas canvas, float radius) {
        // The body is a square of side 2 * radius centred on (centerX, centerY).
        path.reset();
        path.moveTo(centerX - radius, centerY - radius);
        path.lineTo(centerX + radius, centerY - radius);
        path.lineTo(centerX + radius, centerY + radius);
        path.lineTo(centerX - radius, centerY + radius);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // Left lobe: it starts on the square's top edge half a radius left of centre and bulges
        // out to x = 0 at centerY. It returns to the bottom edge, so the filled shape merges with
        // the square.
        path.moveTo(centerX - radius / 2, centerY - radius);
        path.quadTo(centerX - radius / 2, centerY - radius / 4, 0, centerY);
        path.quadTo(centerX - radius / 2, centerY + radius / 4, centerX - radius / 2, centerY + radius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + radius / 2, centerY - radius);
        // Right lobe, mirroring the left one out to x = width.
        path.quadTo(centerX + radius / 2, centerY - radius / 4, width, centerY);
        path.quadTo(centerX + radius / 2, centerY + radius / 4, centerX + radius / 2, centerY + radius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - radius / 4, centerY - radius);
        // Top lobe: its base is only radius/2 wide and its tip reaches y = 0 at centerX.
        path.quadTo(centerX - radius / 8, centerY - radius * 105 / 100, centerX, 0);
        path.quadTo(centerX + radius / 8, centerY - radius * 105 / 100, centerX + radius / 4, centerY - radius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - radius / 4, centerY + radius);
        // Bottom lobe, reaching y = height. All four tips are fixed at the view edges rather than
        // scaled by radius, so the smaller inner cloud meets the outer one at the tips.
        path.quadTo(centerX - radius / 8, centerY + radius * 105 / 100, centerX, height);
        path.quadTo(centerX + radius / 8, centerY + radius * 105 / 100, centerX + radius / 4, centerY + radius);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        int color = Color.WHITE;
        paint.setColor(color);
        // First pass: a full-size white cloud that becomes the outline.
        drawCloud(canvas, cloudRadius);

        // Each cap is centred circleRadius in from one edge, so it touches that edge at the middle
        // of the side.
        canvas.drawCircle(circleRadius, centerY, circleRadius, paint);
        canvas.drawCircle(width - circleRadius, centerY, circleRadius, paint);
        canvas.drawCircle(centerX, circleRadius, circleRadius, paint);
        canvas.drawCircle(centerX, height - circleRadius, circleRadius, paint);

        // Second pass in the configured colour at 90% of the cloud radius and 80% of the cap
        // radius. cloudRadius 72 leaves a 7.2 px white band around the square, and caps of 20 keep
        // a 4 px white ring.
        paint.setColor(Color.parseColor("#" + colorHex));
        drawCloud(canvas, cloudRadius * 90 / 100);
        canvas.drawCircle(circleRadius, centerY, circleRadius * 80 / 100, paint);
        canvas.drawCircle(width - circleRadius, centerY, circleRadius * 80 / 100, paint);
        canvas.drawCircle(centerX, circleRadius, circleRadius * 80 / 100, paint);
        canvas.drawCircle(centerX, height - circleRadius, circleRadius * 80 / 100, paint);

        paint.setColor(Color.parseColor("#" + "000000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(width / 2);
        // Half the icon box: strokeWidth * 6 = width/5, so width 240 gives a 96 px box centred
        // horizontally.
        int space = (int) (strokeWidth * 6);

        if (icon != null) {
            // The bottom edge is 36% of height plus space. The top edge comes from
            // LayoutHelpers.scaleAndOffsetInt with the same 36/100 and space arguments.
            icon.setBounds((int) (centerX - space), LayoutHelpers.scaleAndOffsetInt((int) height, 36, 100, space),
                    (int) (centerX + space), (int) (height * 36 / 100) + space);
            DrawableCompat.setTint(icon, Color.parseColor("#" + "000000"));
            icon.draw(canvas);
        }

        color = Color.WHITE;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        // Fake bold is not reset, so the black condition and city texts below are drawn bold as
        // well.
        paint.setFakeBoldText(true);

        paint.setTextSize(width / 9f);
        // Height 240 puts the white temperature baseline at 240 * 42 / 100 = 100.8, truncated to
        // 100.
        canvas.drawText(temperatureText, (int) centerX, (int) (height * 42 / 100), paint);

        color = Color.parseColor("#" + "000000");
        paint.setColor(color);
        paint.setTextSize(width / 10f);
        // The condition baseline is h - h/4 - h/6 = 7h/12 and the city baseline is h - h/4 - h/20
        // = 0.7h; height 240 gives 140 and 168.
        canvas.drawText(conditionText, (int) centerX, (int) (height - height / 4 - height / 6), paint);
        canvas.drawText(cityText, (int) centerX, (int) (height - height / 4 - height / 20), paint);
    }
}
