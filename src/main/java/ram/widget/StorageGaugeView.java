/*
 * Draws a capsule-shaped progress track across mid-height, with a brighter segment for percent, a
 * value string to its left and the label centred over the track. Colours are translucent forms of
 * the fixed accentHex. Sizes follow the width and height, with unit one fortieth of the width.
 * Live instances post a WidgetUpdater with code 1 and attach a ZoneTouchHandler; previews show 65%
 * with the cached "MEMORY" label.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;
import app.theme.IconLabel;
import app.gesture.LauncherState;

public final class StorageGaugeView extends RelativeLayout implements TypefaceListener {
    public float touchX, touchY;
    public final float viewHeight, viewWidth, unit;
    public float textSize;
    public final TextPaint paint;
    public final Path path;
    public Typeface typeface;
    public final Context context;
    public long percent;
    public boolean animating, pressed;
    public String label = "";
    public long startTime;
    /**
     * valueText is drawn exactly as given; here only the preview sets it, to "65%".
     */
    public String valueText = "";
    public final String accentHex;

    public StorageGaugeView(Context context, float width, float height, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        viewWidth = width;
        viewHeight = height;
        accentHex = "f8cb6d";
        this.typeface = typeface;
        unit = width / 40;

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // The resource label is set first so that previews can replace it with the cached one.
        label = context.getResources().getString(R.string.ram);
        if (isPreview) {
            label = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
            percent = 65;
            valueText = "65%";
        } else {
            postRefresh();
        }
        if (!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 7));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        label = context.getResources().getString(R.string.ram);
        // Shortened to a third of the width, measured at the paint's current text size.
        label = TextUtils.ellipsize(label, paint, viewWidth / 3, TextUtils.TruncateAt.END).toString();
        invalidate();
    }

    @Override
    public final void postRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 1);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke half the view's height with round caps turns the line into a capsule; each cap
        // extends a quarter of the height past its end.
        paint.setStrokeWidth((viewHeight * 50) / 100);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Color.parseColor reads "#4D" or "#80" plus the six digits as alpha then RGB, so the
        // track and the fill are two translucent shades of one colour.
        paint.setColor(Color.parseColor("#4D" + accentHex));
        path.reset();
        path.moveTo(viewWidth / 5, viewHeight / 2);
        path.lineTo((viewWidth * 9) / 10, viewHeight / 2);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#80" + accentHex));
        // textSize holds the fill length here: 70% of the width, scaled by percent. Example: width
        // 400 gives a 280-pixel track, so 65% fills 182 pixels.
        textSize = (viewWidth - (viewWidth / 5) - (viewWidth / 10)) * percent / 100;
        path.reset();
        path.moveTo(viewWidth / 5, viewHeight / 2);
        path.lineTo(viewWidth / 5 + textSize, viewHeight / 2);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        // Text is centred on each path and shifted down half a unit by the offset; valueText sits
        // in the first fifth of the width.
        paint.setTextSize((unit * 3) / 2);

        paint.setColor(0xffffffff);
        path.reset();
        path.moveTo(0, viewHeight / 2);
        path.lineTo(viewWidth / 5, viewHeight / 2);

        canvas.drawTextOnPath(valueText, path, 0, unit / 2, paint);

        path.reset();
        path.moveTo(viewWidth / 5, viewHeight / 2);
        path.lineTo((viewWidth * 9) / 10, viewHeight / 2);

        canvas.drawTextOnPath(label, path, 0, unit / 2, paint);

    }

}
