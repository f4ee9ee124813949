/*
 * Draws a circular network tile that shows Wi-Fi and flight-mode state as text over stacked white
 * discs with blurred dark halos. The constructor loads localized strings and the icon. In preview
 * mode it fills the status lines from LauncherState.labelCache; otherwise it posts a
 * StatusIconUpdater after 350 ms and attaches a ZoneTouchHandler. The NetworkStatusCallbacks
 * setters turn a boolean into "label : value" text and call invalidate. onDraw reads those strings
 * and recomputes its geometry from width and height. The mobile-data and Bluetooth callbacks
 * change nothing here.
 */
package app.tiles;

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

import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;

public final class BlurredNetworkWidget extends RelativeLayout implements NetworkStatusCallbacks {

    public boolean animating;
    public float offset;
    public float scale;
    public boolean flagged;
    public String wifiText = "";
    public String flightText = "";
    public final Context context;
    public final int width;
    public final int height;
    public final String colorHex;
    public Typeface typeface;
    /**
     * Base length for insets and stroke, one sixtieth of the width. A 600 px wide tile gives 10,
     * so the halos sit 30 and 60 px inside the rim and the stroke is 2.5 px.
     */
    public final int unit;
    /**
     * Half the width. This is the most pixels, measured with textPaint, that the on/off value may
     * take in the setters before it is cut with an ellipsis.
     */
    public final int textWidth;
    /**
     * These three are recomputed at the start of every onDraw. After the icon is placed centerY is
     * left at a quarter of the height, and the next draw resets it to half.
     */
    public int centerY;
    public int centerX;
    public int radius;
    public final Paint paint;
    public final Path path;
    public final TextPaint textPaint;
    /**
     * One shared 12 px normal blur. It is switched on only while the dark halo circles are drawn
     * and cleared right after, so the white discs and text stay sharp.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Centred text paint for the title and status lines. onDraw changes its size, so refresh
     * measures ellipsis widths at whatever size the last draw left: width/15 after a full draw, or
     * the paint default if no draw has run yet.
     */
    public final TextPaint labelPaint;
    public Drawable icon;
    public String onText;
    public String offText;
    public String wifiLabel;
    public String flightModeLabel;
    public String networkInfoText;

    public BlurredNetworkWidget(Context context, float width, float height, String color, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = (int) width;
        this.height = (int) height;
        this.colorHex = color;
        this.typeface = typeface;
        this.unit = (int) (width / 60.0f);
        this.textWidth = (int) (width / 2.0f);
        this.centerY = 0;
        this.centerX = 0;
        this.radius = 0;
        // Flag 1 turns on anti-aliasing. onDraw reuses this single paint for every circle,
        // changing its colour and mask filter between them.
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStrokeWidth(((float) this.unit) / 4.0f);
        this.path = new Path();
        TextPaint textPaint = new TextPaint(1);
        this.textPaint = textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        // No text is drawn with this paint. The setters use it only to measure the on/off value
        // against textWidth, so its height/8 size decides how much of that word survives.
        textPaint.setTextSize(height / 8.0f);
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.LEFT);
        this.blurFilter = new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL);
        TextPaint textPaint2 = new TextPaint(1);
        this.labelPaint = textPaint2;
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setColor(-1);
        textPaint2.setStyle(Paint.Style.FILL);

        this.icon = context
                .getResources()
                .getDrawable(R.drawable.network_black);
        this.onText = context
                .getResources()
                .getString(R.string.on);
        this.offText = context
                .getResources()
                .getString(R.string.off);
        this.wifiLabel = context
                .getResources()
                .getString(R.string.wifi);
        this.flightModeLabel = context
                .getResources()
                .getString(R.string.flightMode);
        this.networkInfoText = context
                .getResources()
                .getString(R.string.network_info);
        // Preview tiles take their status text straight from LauncherState.labelCache, using fixed
        // "Wifi :" and "Flight :" prefixes rather than the localized labels.
        if (isPreview) {
            this.wifiText = "Wifi :" + ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            this.flightText = "Flight :" + ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            this.icon = context
                    .getResources()
                    .getDrawable(R.drawable.network_black);
        } else {
            // Live tiles get their status later. A StatusIconUpdater built with this widget and 24
            // runs 350 ms after construction, on a Handler bound to the constructing thread's
            // looper.
            new Handler().postDelayed(new StatusIconUpdater(this, 24), 350L);
        }
        if (!isPreview) {
            // Preview tiles get no touch listener here.
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 5));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // The typeface is only stored; onDraw applies it to both text paints on the next draw.
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Reloads the localized strings, then trims each to a share of the width measured with
     * labelPaint: the title to 3/10, the labels to 1/10, and on/off to 1/50. With width 600 the
     * title keeps at most 180 px, each label 60 px and on/off 12 px. It then posts another
     * StatusIconUpdater with the same delay as the constructor.
     */
    @Override
    public final void refresh() {
        Context context = this.context;
        this.onText = context.getResources().getString(R.string.on);
        this.offText = context.getResources().getString(R.string.off);
        this.wifiLabel = context.getResources().getString(R.string.wifi);
        this.flightModeLabel = context.getResources().getString(R.string.flightMode);
        this.networkInfoText = context.getResources().getString(R.string.network_info);
        this.networkInfoText = (String) TextUtils.ellipsize(this.networkInfoText, this.labelPaint, (this.width * 3) / 10.0f, TextUtils.TruncateAt.END);
        this.wifiLabel = (String) TextUtils.ellipsize(this.wifiLabel, this.labelPaint, this.width / 10.0f, TextUtils.TruncateAt.END);
        this.flightModeLabel = (String) TextUtils.ellipsize(this.flightModeLabel, this.labelPaint, this.width / 10.0f, TextUtils.TruncateAt.END);
        this.onText = (String) TextUtils.ellipsize(this.onText, this.labelPaint, this.width / 50.0f, TextUtils.TruncateAt.END);
        this.offText = (String) TextUtils.ellipsize(this.offText, this.labelPaint, this.width / 50.0f, TextUtils.TruncateAt.END);
        new Handler().postDelayed(new StatusIconUpdater(this, 24), 350L);
        invalidate();
    }

    /**
     * Builds "label : value" from the current onText or offText, trimmed again against textWidth
     * with textPaint; the label itself is not trimmed here. Call order matters: a setter that runs
     * before refresh uses the constructor's untrimmed words.
     */
    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        if (enabled) {
            this.flightText = this.onText;
        } else {
            this.flightText = this.offText;
        }
        this.flightText = this.flightModeLabel + " : " + TextUtils.ellipsize(this.flightText, this.textPaint, this.textWidth, TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * No-op; this tile has no data line.
     */
    @Override
    public final void setDataEnabled(boolean enabled) {
    }

    /**
     * Same pattern as setAirplaneEnabled, writing the Wi-Fi line.
     */
    @Override
    public final void setWifiEnabled(boolean enabled) {
        if (enabled) {
            this.wifiText = this.onText;
        } else {
            this.wifiText = this.offText;
        }
        this.wifiText = this.wifiLabel + " : " + TextUtils.ellipsize(this.wifiText, this.textPaint, this.textWidth, TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * No-op; this tile has no Bluetooth line.
     */
    @Override
    public final void setBluetoothEnabled(boolean enabled) {
    }

    /**
     * Draws back to front. First comes the coloured base circle spanning the width, then two
     * blurred dark halos, each covered by a white disc of the same radius. After that come the
     * title and two status lines on horizontal paths, and finally the icon.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.width;
        int halfWidth = width / 2;
        this.centerX = halfWidth;
        int height = this.height;
        this.centerY = height / 2;
        this.radius = halfWidth;
        Paint labelPaint = this.labelPaint;
        labelPaint.setTypeface(this.typeface);
        this.textPaint.setTypeface(this.typeface);
        Paint paint = this.paint;
        Paint.Style style = Paint.Style.FILL;
        // The base circle's colour is set through LayoutHelpers, from the builder returned by
        // styleAndBuilder together with colorHex.
        StringBuilder builder = LayoutHelpers.styleAndBuilder(paint, style, "#");
        String colorHex = this.colorHex;
        LayoutHelpers.setBuiltColor(builder, colorHex, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        paint.setColor(Color.parseColor("#dbdbdb"));
        paint.setColor(-16777216);
        BlurMaskFilter blurFilter = this.blurFilter;
        // Black drawn through the blur filter gives a soft shadow. The white disc drawn next at
        // the same radius covers its middle, so only the blurred rim stays visible.
        paint.setMaskFilter(blurFilter);
        int unit = this.unit;
        int outerInset = unit * 3;
        // With width 600 the base radius is 300; this pair has radius 270 and the inner pair 240.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, this.radius - outerInset, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(this.centerX, this.centerY, this.radius - outerInset, paint);
        paint.setColor(Color.parseColor("#dbdbdb"));
        paint.setColor(-16777216);
        paint.setMaskFilter(blurFilter);
        int innerInset = unit * 6;
        canvas.drawCircle((float) this.centerX, (float) this.centerY, this.radius - innerInset, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(this.centerX, this.centerY, this.radius - innerInset, paint);
        // The title uses the tile colour at one tenth of the width. Because labelPaint aligns
        // CENTER, it is centred along a line spanning the full width.
        labelPaint.setStyle(style);
        labelPaint.setColor(Color.parseColor("#" + colorHex));
        float widthF = width;
        labelPaint.setTextSize(widthF / 10.0f);
        this.path.reset();
        float heightF = height;
        // With height 600 the title baseline sits at 300 − 20 = 280.
        float titleY = heightF / 2.0f - heightF / 30.0f;
        this.path.moveTo(0.0f, titleY);
        this.path.lineTo(widthF, titleY);
        canvas.drawTextOnPath(this.networkInfoText, this.path, 0.0f, 0.0f, labelPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // The status lines are black at width/15. The flight baseline is 3h/5 + h/20, which is 390
        // for a 600 px height, and the Wi-Fi baseline is 3h/4 + h/20, which is 480.
        float statusTextSize = widthF / 15.0f;
        labelPaint.setTextSize(statusTextSize);
        labelPaint.setColor(-16777216);
        this.path.reset();
        float threeHeights = height * 3;
        float lineOffset = heightF / 20.0f;
        float flightY = threeHeights / 5.0f + lineOffset;
        this.path.moveTo(0.0f, flightY);
        this.path.lineTo(widthF, flightY);
        canvas.drawTextOnPath(this.flightText, this.path, 0.0f, 0.0f, labelPaint);
        labelPaint.setTextSize(statusTextSize);
        this.path.reset();
        float wifiY = threeHeights / 4.0f + lineOffset;
        this.path.moveTo(0.0f, wifiY);
        this.path.lineTo(widthF, wifiY);
        canvas.drawTextOnPath(this.wifiText, this.path, 0.0f, 0.0f, labelPaint);
        // The icon is centred horizontally at a quarter of the height, with a half-size of 15% of
        // the height; for 600 × 600 its bounds are 210..390 across and 60..240 down. centerY is
        // overwritten here, so after a draw it holds the icon centre.
        int iconCenterY = height / 4;
        this.centerY = iconCenterY;
        int iconHalfSize = (height * 15) / 100;
        Drawable drawable = this.icon;
        if (drawable != null) {
            drawable.setBounds(halfWidth - iconHalfSize, iconCenterY - iconHalfSize, halfWidth + iconHalfSize, iconCenterY + iconHalfSize);
            this.icon.draw(canvas);
        }
    }
}
