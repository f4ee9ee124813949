/*
 * Draws a round RAM readout: a disc in the configured color, two white rings with soft black
 * shadows, the RAM label, a percentage, a value line and an icon. The constructor sizes everything
 * from the given length and width, but only when both are nonzero. Non-preview instances post a
 * delayed WidgetUpdater refresh and get a CardTouchListener. Preview instances show fixed sample
 * values. resetLabel and postRefresh re-post the refresh, and setTypeface and resetLabel trigger a
 * redraw.
 */
package ram.widget;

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
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;

import java.util.HashMap;

import app.tiles.WidgetUpdater;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

public final class RamCircleWidget extends RelativeLayout implements TypefaceListener {
    public final Context context;
    public final String colorHex;
    public Typeface typeface;

    public float width;
    public float height;
    public float offsetX;
    public float offsetY;
    public float ringStep;

    public Path textPath;
    public TextPaint textPaint;
    public Paint paint;
    public BlurMaskFilter blurFilter;
    public Drawable icon;

    public long ramValue;
    public String valueText = "";
    public String freeLabel = "";
    public String ramLabel = "";
    public boolean ready;
    public boolean visible;

    public RamCircleWidget(Context context, int customLength, int customWidth, String colorHex, Typeface typeface, boolean isPreviewWidget) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // If either size is zero, textPath, textPaint and paint stay null and the labels stay
        // empty, so onDraw and resetLabel test textPaint for null before using them.
        if (customLength != 0 && customWidth != 0) {
            width = customLength;
            height = customWidth;

            // The rings are inset by 3 and 6 steps from the outer edge. For example, width 600
            // gives a step of 10, an outer radius of 300 and ring radii of 270 and 240.
            ringStep = width / 60;

            textPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            blurFilter = new BlurMaskFilter(12.0F, BlurMaskFilter.Blur.NORMAL);
            textPaint.setStyle(Paint.Style.FILL);
            icon = context.getResources().getDrawable(R.drawable.ram_storage_black);
            ramLabel = context.getResources().getString(R.string.ram);
            freeLabel = context.getResources().getString(R.string.free);

            // The preview pins the percentage at 58 and sets a sample value line. It takes
            // ramLabel from LauncherState.labelCache, so an IconLabel entry must exist under "RAM"
            // or the cast and field access fail.
            if (isPreviewWidget) {
                icon = context.getResources().getDrawable(R.drawable.ram_storage_black);
                ramValue = 58;
                ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
                valueText = "12KB " + "Free";
            } else {
                scheduleRefresh();
            }
        }

        // The touch listener is attached even when the size check above failed, as long as this is
        // not a preview.
        if (!isPreviewWidget) {
            setOnTouchListener(new CardTouchListener(this, context, customLength, customWidth, this.context, 28));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        // Labels are reloaded from resources first, so ellipsizing always starts from the full
        // text and never from an already shortened one.
        ramLabel = context.getResources().getString(R.string.ram);
        freeLabel = context.getResources().getString(R.string.free);
        if (textPaint == null) {
            return;
        }
        // ramLabel may take up to three tenths of the width and freeLabel two tenths. For width
        // 600 those limits are 180 and 120 pixels.
        ramLabel = TextUtils.ellipsize(ramLabel, textPaint, width * 3 / 10, TextUtils.TruncateAt.END).toString();
        freeLabel = TextUtils.ellipsize(freeLabel, textPaint, width * 2 / 10, TextUtils.TruncateAt.END).toString();
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void postRefresh() { scheduleRefresh(); }

    // Posts a delayed refresh of the widget.
    public final void scheduleRefresh() {
        // A new Handler binds to the calling thread's Looper. Each call queues another
        // WidgetUpdater 350 ms later, and earlier posts are not removed.
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 18);
        HashMap states = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null textPaint means construction was given a zero size, so nothing beyond the base
        // drawing happens.
        if (textPaint == null) {
            return;
        }

        textPaint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder().append("#"), colorHex, paint);
        // The disc uses the full width as its diameter and is centered on the view. Its
        // coordinates are truncated to whole pixels.
        canvas.drawCircle((int) (width / 2F), (int) (height / 2F), (int) (width / 2F), paint);

        int color = Color.parseColor("#dbdbdb");
        int tintColor = Color.BLACK;
        paint.setColor(tintColor);
        // A blurred black disc is drawn first, then a sharp white disc of the same radius on top
        // of it. Only the blur spreading past the edge stays visible, as a shadow. The mask filter
        // must be cleared before the white pass.
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle((int) (width / 2F), (int) (height / 2F), (int) (width / 2F) - (ringStep * 3), paint);
        paint.setMaskFilter(null);
        color = Color.parseColor("#ffffff");
        paint.setColor(color);
        canvas.drawCircle((int) (width / 2F), (int) (height / 2F), (int) (width / 2F) - (ringStep * 3), paint);

        color = Color.parseColor("#dbdbdb");
        tintColor = Color.BLACK;
        paint.setColor(tintColor);
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle((int) (width / 2F), (int) (height / 2F), (int) (width / 2F) - (ringStep * 6), paint);
        paint.setMaskFilter(null);
        color = Color.parseColor("#ffffff");
        paint.setColor(color);
        canvas.drawCircle((int) (width / 2F), (int) (height / 2F), (int) (width / 2F) - (ringStep * 6), paint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#" + colorHex));
        textPaint.setTextSize(width / 10);

        int diff = 30;
        // textPath is reset before each text line so the new baseline does not join the segments
        // left from the previous line.
        textPath.reset();
        LayoutHelpers.moveToQuotient(height, diff, height / 2F, textPath, 0);
        LayoutHelpers.lineToQuotient(height, diff, height / 2F, textPath, width);
        canvas.drawTextOnPath(ramLabel, textPath, 0, 0, textPaint);

        float EXPECTED_TEXT_SIZE = width / 5;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(EXPECTED_TEXT_SIZE);
        textPaint.setColor(Color.BLACK);

        diff = 6;
        textPath.reset();
        LayoutHelpers.moveToQuotient(height, diff, height / 2F, textPath, 0);
        // The percentage is drawn at width / 5. ramValue is cut to an int and followed by " %", so
        // 58 shows as "58 %".
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(LayoutHelpers.lineToQuotientBuilder(height, diff, height / 2F, textPath, width), (int) ramValue, " %"), textPath, 0, 0, textPaint);

        EXPECTED_TEXT_SIZE = width / 11;
        textPaint.setTextSize(EXPECTED_TEXT_SIZE);

        diff = 20;
        textPath.reset();
        LayoutHelpers.moveToQuotient(height, diff, height * 3 / 4F, textPath, 0);
        LayoutHelpers.lineToQuotient(height, diff, 3 * height / 4F, textPath, width);
        canvas.drawTextOnPath(valueText, textPath, 0, 0, textPaint);

        // The icon's half-size is 15% of the height, centered at half the width and a quarter of
        // the height. For a 600 by 600 view the icon spans 180 pixels around the point (300, 150).
        int imageWidth = (int) (height * 15 / 100);
        int imageHeight = imageWidth;
        int x = (int) (width / 2F);
        int y = (int) (height / 4F);

        if (icon != null) {
            icon.setBounds(x - imageWidth, y - imageHeight, x + imageWidth, y + imageHeight);
            icon.draw(canvas);
        }
    }
}
