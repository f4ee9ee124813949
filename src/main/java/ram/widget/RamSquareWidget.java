/*
 * Draws a square RAM readout. A rounded rectangle fills the view in the configured color, and a
 * white circle in the upper left holds the icon. The label, the value with the free label, and the
 * percentage are laid along the diagonal from bottom-left to top-right. The constructor creates
 * the paints only when both sizes are nonzero. Non-preview instances post a delayed WidgetUpdater
 * refresh and get a CardTouchListener.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;

import java.util.HashMap;

import app.tiles.WidgetUpdater;
import app.gesture.LauncherState;
import app.future.LayoutHelpers;

public final class RamSquareWidget extends RelativeLayout implements TypefaceListener {
    public final Context context;
    public final String colorHex;
    public Typeface typeface;
    public float width;
    public float height;
    public float offsetX;
    public float offsetY;

    public Path textPath;
    public TextPaint textPaint;
    public Paint paint;
    public CornerPathEffect cornerEffect;
    public Drawable icon;
    public long ramValue;
    public float centerX, centerY;
    public String valueText = "";
    public String freeLabel = "";
    public String ramLabel = "";
    public boolean ready;
    public boolean visible;

    public RamSquareWidget(Context context, int customLength, int customWidth, String colorHex, Typeface typeface, boolean isPreviewWidget) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        if (customLength != 0 && customWidth != 0) {
            width = customLength;
            height = customWidth;

            textPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            // The corner radius is five sixtieths of the width. For example, width 600 gives
            // 50-pixel rounded corners.
            cornerEffect = new CornerPathEffect(((width / 60) * 5));
            icon = context.getResources().getDrawable(R.drawable.ram_storage_black45degree);
            ramLabel = context.getResources().getString(R.string.ram);
            freeLabel = context.getResources().getString(R.string.free);

            // The preview pins the percentage at 58, while valueText stays empty, so only the free
            // label appears on its value line.
            if (isPreviewWidget) {
                icon = context.getResources().getDrawable(R.drawable.ram_storage_black45degree);
                ramValue = 58;
                freeLabel = context.getResources().getString(R.string.free);
            } else {
                scheduleRefresh();
            }
        }

        if (!isPreviewWidget) {
            setOnTouchListener(new CardTouchListener(this, context, customLength, customWidth, this.context, 29));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        ramLabel = context.getResources().getString(R.string.ram);
        freeLabel = context.getResources().getString(R.string.free);
        // Only ramLabel is ellipsized, to three tenths of the width. freeLabel is reloaded at full
        // length.
        ramLabel = TextUtils.ellipsize(ramLabel, textPaint, width * 3 / 10, TextUtils.TruncateAt.END).toString();
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void postRefresh() { scheduleRefresh(); }

    // Posts a delayed refresh of the widget.
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 19);
        HashMap states = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float EXPECTED_TEXT_SIZE;

        textPaint.setTypeface(typeface);

        EXPECTED_TEXT_SIZE = width / 8;
        textPaint.setTextSize(EXPECTED_TEXT_SIZE);
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds the filled rectangle path below. The same paint is then reused
        // for the white circle without removing the effect.
        paint.setPathEffect(cornerEffect);
        String paintColor = colorHex;
        LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), paintColor, paint);

        // The rectangle path reuses textPath, so it is reset here and again before every text
        // line.
        textPath.reset();
        textPath.moveTo(0, 0);
        textPath.lineTo(width, 0);
        textPath.lineTo(width, height);
        textPath.lineTo(0, height);
        textPath.lineTo(0, 0);
        textPath.close();
        canvas.drawPath(textPath, paint);

        int color = Color.parseColor("#ffffff");
        paint.setColor(color);
        // Both center coordinates come from the width. For width 400 the circle sits at (100, 100)
        // with radius 80, and the icon, half-size 66, spans 34 to 166 on each axis inside it.
        centerX = width / 4F;
        centerY = width / 4F;
        int radius = (int) (width / 5);
        canvas.drawCircle(centerX, centerY, radius, paint);

        int imageWidth = (int) (width / 6);
        int imageHeight = imageWidth;

        if (icon != null) {
            icon.setBounds((int) centerX - imageWidth, (int) centerY - imageHeight, (int) centerX + imageWidth, (int) centerY + imageHeight);
            icon.draw(canvas);
        }

        EXPECTED_TEXT_SIZE = width / 6;
        textPaint.setTextSize(EXPECTED_TEXT_SIZE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);

        textPath.reset();
        // All three text lines share the bottom-left to top-right diagonal and are centered along
        // it. Only the vertical offset separates them: height / 20, height / 5, and height / 2
        // minus height / 20. For height 400 those are 20, 80 and 180 pixels below the path.
        textPath.moveTo(0, height);
        textPath.lineTo(width, 0);
        canvas.drawTextOnPath(ramLabel.toUpperCase(), textPath, 0, height / 20, textPaint);

        EXPECTED_TEXT_SIZE = width / 9;
        textPaint.setTextSize(EXPECTED_TEXT_SIZE);

        textPath.reset();
        textPath.moveTo(0, height);
        textPath.lineTo(width, 0);
        canvas.drawTextOnPath(valueText + " " + freeLabel, textPath, 0, height / 5, textPaint);

        EXPECTED_TEXT_SIZE = width / 6;
        textPaint.setTextSize(EXPECTED_TEXT_SIZE);

        textPath.reset();
        textPath.moveTo(0, height);
        textPath.lineTo(width, 0);
        // The percentage is drawn at width / 6 with ramValue cut to an int, the same size as the
        // label.
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) ramValue, " %"), textPath, 0, (height / 2) - (height / 20), textPaint);
    }
}
