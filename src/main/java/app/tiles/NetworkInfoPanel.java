/*
 * Draws a rounded network status card in the colorHex colour, with a title and three rows for
 * Bluetooth, Wi-Fi and airplane mode. Each row shows a label, " : " and an on or off word. The
 * constructor sizes every paint and measure from the given width and height. For a preview it
 * fills the rows at once from LauncherState and LauncherUtils; for a live card it posts a
 * StatusIconUpdater for this view and attaches a ZoneTouchHandler. After that, each
 * NetworkStatusCallbacks setter rebuilds one row string and calls invalidate, and onDraw repaints
 * the whole card from those strings, the typeface and colorHex.
 */
package app.tiles;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class NetworkInfoPanel extends RelativeLayout implements NetworkStatusCallbacks {
    public final PorterDuff.Mode tintMode;
    public final Path path;
    public final TextPaint titlePaint;
    public final TextPaint textPaint;
    public final Context context;
    public final int width;
    public final int height;
    /**
     * Half of width, truncated. Preview rows ellipsize the on or off word to this many pixels, and
     * the setters ellipsize it to a third of this.
     */
    public final int halfWidth;
    /**
     * Hex colour digits without the leading '#'. The constructor and onDraw both add the prefix
     * before the colour is used, and a value Color.parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    public final String colorHex;
    /**
     * Localized on and off words. refresh reloads them, so setter calls made after a refresh use
     * the current resources.
     */
    public String onText;
    public String offText;
    public String flightLabel;
    /**
     * Full row strings read by onDraw. They start empty; after a preview build or a setter call
     * each holds its label, " : " and the ellipsized on or off word.
     */
    public String flightText;
    public String bluetoothLabel;
    public String bluetoothText;
    public String wifiLabel;
    public String wifiText;
    public final CornerPathEffect cornerEffect;
    public final Paint strokePaint;
    public final Drawable networkIcon;
    /**
     * Layout step of width / 45, truncated to an int. For example, width 450 gives 10, which
     * yields the 20 px inner inset and the 50 px corner radius.
     */
    public final int unit;
    public float baseX;
    public float baseY;
    public boolean selected;
    public boolean dirty;
    public Typeface typeface;

    public NetworkInfoPanel(Context context, float width, float height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        wifiText = "";
        bluetoothText = "";
        flightText = "";
        this.context = context;
        // The int fields keep truncated sizes, but unit, halfWidth and the paint sizes below are
        // computed from the float arguments.
        int intWidth = (int) width;
        this.width = intWidth;
        this.height = (int) height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        unit = (int) (width / 45);
        halfWidth = (int) (width / 2.0F);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        // Stroke width is width / 60 truncated, then divided by 4; width 450 gives 7 / 4 = 1.75
        // px.
        strokePaint.setStrokeWidth((int) (width / 60) / 4.0F);
        path = new Path();
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(height / 8);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        tintMode = PorterDuff.Mode.SRC_ATOP;
        // Rounds every corner of the paths drawn with strokePaint once onDraw installs this
        // effect; the radius is unit * 5, so 50 px for unit 10.
        cornerEffect = new CornerPathEffect(unit * 5.0F);
        onText = context.getResources().getString(R.string.on);
        offText = context.getResources().getString(R.string.off);
        wifiLabel = context.getResources().getString(R.string.wifi);
        bluetoothLabel = context.getResources().getString(R.string.bluetooth);
        flightLabel = context.getResources().getString(R.string.flightMode);
        networkIcon = context.getResources().getDrawable(R.drawable.network);

        // Preview only: labelCache must hold IconLabel entries under "WIFI", "AIRPLANE" and
        // "BLUETOOTH", or the casts and .label reads throw. Each row is then built from the live
        // Wi-Fi, Bluetooth or airplane state, and only the on or off word is ellipsized, to
        // halfWidth pixels measured with titlePaint.
        if(isPreview){
            this.wifiText = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            this.flightText = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            this.bluetoothText = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            onText = context.getResources().getString(R.string.on);
            offText = context.getResources().getString(R.string.off);


            if (LauncherUtils.isWifiEnabled(context)) {
                this.wifiText = onText;
            } else {
                this.wifiText = offText;
            }
            StringBuilder wifiBuilder = new StringBuilder();
            // LayoutHelpers.appendResourceString receives the wifi string id, the builder and " :
            // ". The ellipsized state word is appended after whatever that helper writes; the
            // Bluetooth and airplane rows below follow the same pattern.
            LayoutHelpers.appendResourceString(context, R.string.wifi, wifiBuilder, " : ");
            this.wifiText = wifiBuilder
                    .append((String) TextUtils.ellipsize(wifiText, titlePaint, halfWidth, TextUtils.TruncateAt.END)).toString();

            if (LauncherUtils.isBluetoothEnabled()) {
                bluetoothText = onText;
            } else {
                bluetoothText = offText;
            }
            StringBuilder bluetoothBuilder = new StringBuilder();
            LayoutHelpers.appendResourceString(context, R.string.bluetooth, bluetoothBuilder, " : ");
            this.bluetoothText = bluetoothBuilder
                    .append((String) TextUtils.ellipsize(bluetoothText, titlePaint, halfWidth, TextUtils.TruncateAt.END)).toString();

            if (LauncherUtils.isAirplaneModeOn(context)) {
                flightText = onText;
            } else {
                flightText = offText;
            }
            StringBuilder flightBuilder = new StringBuilder();
            LayoutHelpers.appendResourceString(context, R.string.flightMode, flightBuilder, " : ");
            this.flightText = flightBuilder
                    .append((String) TextUtils.ellipsize(flightText, titlePaint, halfWidth, TextUtils.TruncateAt.END)).toString();
        }else{
            // new Handler() binds to the calling thread's Looper, so a live card must be built on
            // a thread that has one. The updater receives this view and 22 and runs 350 ms later.
            Handler handler = new Handler();
            StatusIconUpdater updater = new StatusIconUpdater(this, 22);
            // touches LauncherState so its static state is initialised
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }

        // Only live cards get a ZoneTouchHandler, here with a last argument of 3; previews have no
        // touch listener.
        if(!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context,3));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Both paints receive the typeface only inside onDraw, so the invalidate call is what
        // makes the new typeface appear.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean on) {
        if (on) {
            wifiText = onText;
        } else {
            wifiText = offText;
        }
        // Only the state word is ellipsized, to halfWidth / 3 pixels with integer division (225 /
        // 3 = 75 px for width 450), while the label is kept whole. The invalidate call then
        // schedules the redraw.
        wifiText = wifiLabel + " : " + (String) TextUtils.ellipsize(wifiText, titlePaint, halfWidth / 3, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void refresh() {
        // Reloads the words and labels from the current Resources and posts another updater with
        // the same 350 ms delay. Row strings that are already built keep their old words until a
        // setter runs again.
        Resources res = context.getResources();
        onText = res.getString(R.string.on);
        offText = res.getString(R.string.off);
        wifiLabel = res.getString(R.string.wifi);
        bluetoothLabel = res.getString(R.string.bluetooth);
        flightLabel = res.getString(R.string.flightMode);
        Handler handler = new Handler();
        StatusIconUpdater updater = new StatusIconUpdater(this, 22);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void setBluetoothEnabled(boolean on) {
        if (on) {
            bluetoothText = onText;
        } else {
            bluetoothText = offText;
        }
        bluetoothText = bluetoothLabel + " : " + (String) TextUtils.ellipsize(bluetoothText, titlePaint, halfWidth / 3, TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * This card draws no mobile data row, so the call has nothing to change.
     */
    @Override
    public final void setDataEnabled(boolean on) {
    }

    @Override
    public final void setAirplaneEnabled(boolean on) {
        if (on) {
            flightText = onText;
        } else {
            flightText = offText;
        }
        // Built the same way as the Wi-Fi row: the whole label, then the state word cut to
        // halfWidth / 3 pixels.
        flightText = flightLabel + " : " + (String) TextUtils.ellipsize(flightText, titlePaint, halfWidth / 3, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Typeface and fill style are reapplied on every pass. The shared strokePaint therefore
        // ends up FILL with the rounded corner effect for both shapes below.
        titlePaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8.0F);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setPathEffect(cornerEffect);
        // The previous pass left strokePaint white, so LayoutHelpers.setBuiltColor is given a "#"
        // builder, colorHex and the paint before the background path is drawn.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, strokePaint);
        // The background covers the whole view; its last two edges come from
        // LayoutHelpers.lineToPair with the points (0, height) and (0, 0).
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        LayoutHelpers.lineToPair(path, 0.0F, height, 0.0F, 0.0F);
        canvas.drawPath(path, strokePaint);


        // The white inner card is inset by unit * 2 at the top, left and right (20 px for unit
        // 10). Its lower corners come from LayoutHelpers.lineToLessProduct, given unit, 2 and
        // height.
        strokePaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(unit * 2, unit * 2);
        path.lineTo(width - unit * 2, unit * 2);
        LayoutHelpers.lineToLessProduct(unit, 2.0F, height, path, width - unit * 2);
        LayoutHelpers.lineToLessProduct(unit, 2.0F, height, path, unit * 2.0F);
        path.lineTo(unit * 2, unit * 2);
        path.close();
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, strokePaint);

        // The title is black and centred on a horizontal path across the full width at height / 4.
        // Its size is 9% of width, which is 40.5 px for width 450.
        textPaint.setTextSize((width  * 9) / 100.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        path.reset();
        path.moveTo(0,  height / 4.0F);
        path.lineTo(width, height / 4.0F);
        canvas.drawTextOnPath(context.getResources().getString(R.string.network_info), path, 0, 0, textPaint);
        // Rows use size width / 15 and stay centre-aligned, and each path spans the full width so
        // the text centres on the card. LayoutHelpers places the Bluetooth, Wi-Fi and airplane
        // rows from base offsets of height/14 + height/4, height/20 + height/2 and 3/4 of height.
        textPaint.setTextSize(width / 15.0F);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 10.0F, height / 14.0F + height / 4.0F, path, 0.0F);
        LayoutHelpers.lineToQuotient(height, 10.0F, height / 14.0F + height / 4.0F, path, width);
        canvas.drawTextOnPath(bluetoothText, path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 15.0F, height / 20.0F + height / 2.0F, path, 0.0F);
        LayoutHelpers.lineToQuotient(height, 15.0F, height / 20.0F + height / 2.0F, path, width);
        canvas.drawTextOnPath(wifiText, path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(height, 15.0F, (height * 3) / 4.0F, path, 0.0F);
        LayoutHelpers.lineToQuotient(height, 15.0F, (height * 3) / 4.0F, path, width);
        canvas.drawTextOnPath(flightText, path, 0, 0, textPaint);
    }
}
