/*
 * Draws a network-information tile: a filled box, a cluster of overlapping circles, an optional
 * network icon, a title, and two text rows for flight mode and Wi-Fi. The constructor fixes every
 * size from the given width and height. The NetworkStatusCallbacks methods rebuild flightText or
 * wifiText and invalidate, and onDraw only paints the current fields. With doAsync true, the row
 * texts and icon come straight from LauncherState.labelCache and the constructor attaches no touch
 * listener; otherwise a StatusIconUpdater is posted to run after 350 ms and a TouchHandler is
 * attached.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;

public final class FlightModeView extends RelativeLayout implements NetworkStatusCallbacks {
    public final Context context;
    public final Path path;
    public final Paint linePaint;
    public final TextPaint textPaint;

    public float density, spacing, circleRadius;
    public boolean pressed, enabled;

    /**
     * All five are whole pixels truncated from the float arguments, and centerX equals halfWidth;
     * width 600 gives halfWidth and centerX 300 and strokeSize 20.
     */
    public final int width, height, strokeSize, centerX, halfWidth;
    public Typeface typeface;
    public Drawable icon;
    public String networkInfoText;
    public String onText;
    public String offText;
    /**
     * These start as empty strings so the rows draw nothing until a cached label or a callback
     * sets them.
     */
    public String wifiText = "";
    public String flightText = "";
    public String wifiLabel;
    public String flightModeLabel;

    public FlightModeView(Context context, float width, float height, String baseColor, Typeface typeface, boolean doAsync) {
        super(context);

        this.context    = context;
        this.width      = (int) width;
        this.height     = (int) height;
        this.typeface   = typeface;
        this.halfWidth  = (int) (width / 2);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#" + baseColor));
        // The stroke width is width/60 truncated, then quartered: width 600 gives 10/4 = 2.5 px,
        // and any width under 60 gives 0, which Android draws as a hairline.
        linePaint.setStrokeWidth((int) (width / 60) / 4f);

        path       = new Path();
        strokeSize = (int) (width / 30);
        centerX    = halfWidth;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // The size is height/8, 50 px at height 400. set*Enabled measures with this size only
        // until the first onDraw, which resizes textPaint.
        textPaint.setTextSize(height / 8);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // The title is uppercased here and again in refresh, so both paths show the same casing.
        networkInfoText = context.getResources().getString(R.string.network_info).toUpperCase();
        onText          = context.getResources().getString(R.string.on);
        offText         = context.getResources().getString(R.string.off);
        wifiLabel       = context.getResources().getString(R.string.wifi);
        flightModeLabel = context.getResources().getString(R.string.flightMode);

        // The row texts take the form "Wifi :" or "Flight :" followed by the label cached under
        // "WIFI" or "AIRPLANE". The icon is loaded only in this branch, and its SRC_ATOP filter
        // turns only its opaque pixels white.
        if (doAsync) {
            wifiText   = "Wifi :" + LauncherState.labelCache.get("WIFI").label;
            flightText = "Flight :" + LauncherState.labelCache.get("AIRPLANE").label;
            icon = context.getResources().getDrawable(R.drawable.network);
            icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        } else {
            // In this branch icon stays null, so onDraw skips it, and the rows stay empty until a
            // callback fills them; the updater is posted on a Handler for the current thread.
            new Handler().postDelayed(new StatusIconUpdater(this, 16), 350);
        }

        if (!doAsync) {
            // The touch listener is attached only when doAsync is false.
            setOnTouchListener(new TouchHandler(this, context, height, width, context, 28));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // The typeface is applied to textPaint inside onDraw, so the view must be redrawn for the
        // change to show.
        invalidate();
    }

    @Override
    public final void refresh() {
        // flightText and wifiText keep their old wording until setAirplaneEnabled or
        // setWifiEnabled rebuilds them from these reloaded strings.
        networkInfoText = context.getResources().getString(R.string.network_info).toUpperCase();
        onText          = context.getResources().getString(R.string.on);
        offText         = context.getResources().getString(R.string.off);
        wifiLabel       = context.getResources().getString(R.string.wifi);
        flightModeLabel = context.getResources().getString(R.string.flightMode);
        new Handler().postDelayed(new StatusIconUpdater(this, 16), 350);
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        if (enabled) flightText = onText; else flightText = offText;
        // Only the on/off word is ellipsized, to halfWidth/3 px (100 px at width 600), using
        // textPaint's current size, which is strokeSize*2 once onDraw has run. The label and " : "
        // are prefixed afterwards and are never shortened.
        flightText = flightModeLabel + " : " + TextUtils.ellipsize(flightText, textPaint, halfWidth / 3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * This tile shows only the flight mode and Wi-Fi rows, so data and Bluetooth changes are
     * ignored.
     */
    @Override public final void setDataEnabled(boolean enabled) {}
    @Override public final void setBluetoothEnabled(boolean enabled) {}

    @Override
    public final void setWifiEnabled(boolean enabled) {
        if (enabled) wifiText = onText; else wifiText = offText;
        wifiText = wifiLabel + " : " + TextUtils.ellipsize(wifiText, textPaint, halfWidth / 3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ── All drawing in #da481d ──
        linePaint.setStyle(Paint.Style.FILL);
        // The paint is reconfigured on every draw, replacing the baseColor and stroke width set in
        // the constructor; with FILL style, the box and circles below are solid shapes.
        linePaint.setColor(Color.parseColor("#da481d"));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(strokeSize / 3f);

        // outer rectangle
        path.reset();
        // The box is inset by one fifth on each side: at 600x400 its corners are (120, 80) and
        // (480, 320).
        path.moveTo(width / 5f,   height / 5f);
        path.lineTo(width - width / 5f, height / 5f);
        path.lineTo(width - width / 5f, height - height / 5f);
        path.lineTo(width / 5f,   height - height / 5f);
        path.lineTo(width / 5f,   height / 5f);
        canvas.drawPath(path, linePaint);
        path.reset();

        // The radius is a quarter of the height, 100 px at height 400, so the circles overlap one
        // another and the box.
        circleRadius = height / 4f;

        // overlapping circles
        // center circle
        canvas.drawCircle(centerX, height / 3f, circleRadius, linePaint);
        // left / right of center
        canvas.drawCircle(centerX + width / 10f, height / 3f - height / 12f, circleRadius, linePaint);
        canvas.drawCircle(centerX - width / 10f, height / 3f - height / 12f, circleRadius, linePaint);
        canvas.drawCircle(centerX + width / 4f,  height / 3f - height / 12f, circleRadius, linePaint);
        // mid row
        canvas.drawCircle(centerX + width / 3f,  height / 3f + height / 12f, circleRadius, linePaint);
        canvas.drawCircle(centerX + width / 4f,  height / 3f + height * 36 / 100f, circleRadius, linePaint);
        canvas.drawCircle(centerX,               height / 3f + height * 36 / 100f, circleRadius, linePaint);
        canvas.drawCircle(centerX - width / 4f,  height / 3f + height * 40 / 100f, circleRadius, linePaint);
        canvas.drawCircle(centerX + width / 7f,  height / 3f + height * 40 / 100f, circleRadius, linePaint);
        // left side
        canvas.drawCircle(centerX - width / 3f,  height / 3f + height * 30 / 100f, circleRadius, linePaint);
        canvas.drawCircle(centerX - width / 3f,  height / 2f - height / 7f, circleRadius, linePaint);
        // This circle shifts x by strokeSize*2 (40 at width 600) and uses circleRadius as its
        // vertical offset, giving (140, 100) at 600x400.
        canvas.drawCircle(centerX - width / 3f + strokeSize * 2, height / 2f - circleRadius, circleRadius, linePaint);
        canvas.drawCircle(centerX - width / 4f,  height / 2f, circleRadius, linePaint);

        // ── Network icon (on the top edge of the box) ──
        int iSize = height / 5;
        if (icon != null) {
            int iconX = (int) (width / 2f);
            int iconY = (int) (height / 5f);
            icon.setBounds(iconX - iSize, iconY - iSize, iconX + iSize, iconY + iSize);
            icon.draw(canvas);
        }

        // ── Title text ──────────────────────────────────────────────────────
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // The title is strokeSize*3 px (60 at width 600); CENTER alignment on a path spanning the
        // full width centres it horizontally.
        textPaint.setTextSize(strokeSize * 3f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // The title baseline sits height/30 below the middle, at 213.3 when height is 400.
        path.moveTo(0,      height / 2f + height / 30f);
        path.lineTo(width,  height / 2f + height / 30f);
        canvas.drawTextOnPath(networkInfoText, path, 0, 0, textPaint);

        // ── Flight / Wifi text rows ──────────────────────────────────────────
        textPaint.setTextSize(strokeSize * 2f);
        path.reset();
        path.moveTo(0,     height / 2f + height / 50f);
        path.lineTo(width, height / 2f + height / 50f);
        // Both rows share one path at height/2 + height/50 (208 at height 400) and are pushed down
        // by vOffset. The flight row drops by height/5 - height/40 = 70, to 278, and the Wi-Fi row
        // by a further height/8 = 50, to 328.
        canvas.drawTextOnPath(flightText, path, 0, height / 5f - height / 40f, textPaint);
        canvas.drawTextOnPath(wifiText,   path, 0, height / 5f + height / 8f - height / 40f, textPaint);
    }
}
