/*
 * Draws a row of four network icons with state text beneath them and a centred title above. The
 * geometry is fixed in the constructor from width and height, and onDraw places the columns
 * symmetrically about the middle. Each set*Enabled callback reloads its icon from resources if it
 * is null, tints it, sets its state string to the enabled or disabled text ellipsized to
 * halfWidth/2, and invalidates. refresh reloads the three strings and posts a StatusIconUpdater to
 * run after 350 ms; the state strings keep their old wording until the callbacks run again.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.future.LayoutHelpers;

public final class StatusRowView extends RelativeLayout implements NetworkStatusCallbacks {
    public final Context context;
    public final TextPaint textPaint;

    public Drawable wifiIcon, bluetoothIcon, dataIcon, airplaneIcon;
    public float xPos, yPos;
    public boolean singleTap, longPressTap;

    public String titleText, enabledText, disabledText;
    public String wifiState = "";
    public String bluetoothState = "";
    public String dataState = "";
    public String airplaneState = "";
    public Typeface typeface;

    public final int width, height, iconY, iconRadius, iconGap;
    public final int halfWidth, leftIconX;
    public final float textBaseline;
    /**
     * colorHex keeps the colour without its "#" and is turned into the enabled tint in tintIcon.
     */
    public final String colorHex;

    public StatusRowView(Context context, float width, float height, String baseColor, Typeface typeface, boolean doAsync) {
        super(context);

        this.context  = context;
        this.width    = (int) width;
        this.height   = (int) height;
        this.colorHex = baseColor;
        this.typeface = typeface;

        // strokeSize is local and feeds only iconRadius and iconGap.
        int strokeSize = (int) (width / 60);
        halfWidth = (int) (width / 2);

        iconY = (int) (55f * height / 100f);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // The row text size is width/30, 20 px at width 600.
        textPaint.setTextSize(width / 30f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // At 600x400 these are iconRadius 25 (10*5/2 in integer arithmetic), iconGap 40, leftIconX
        // 120 and textBaseline 368, with iconY 220.
        iconRadius    = strokeSize * 5 / 2;
        iconGap       = strokeSize * 4;
        leftIconX     = (int) (width / 5f);
        textBaseline  = 92f * height / 100f;

        titleText    = context.getResources().getString(R.string.network_info);
        enabledText  = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);

        wifiIcon      = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon      = getResources().getDrawable(R.drawable.data);
        airplaneIcon  = getResources().getDrawable(R.drawable.airplane);

        // Cached icons and labels replace the resource drawables, and each icon is passed with
        // Color.WHITE to DrawableCompat.setTint. Otherwise the updater (mode 18) runs 350 ms later, and touch
        // handling is attached only on that path.
        if (doAsync) {
            wifiIcon   = LauncherState.labelCache.get("WIFI").icon;
            wifiState  = LauncherState.labelCache.get("WIFI").label;
            androidx.core.graphics.drawable.DrawableCompat.setTint(wifiIcon, Color.WHITE);

            airplaneIcon = LauncherState.labelCache.get("AIRPLANE").icon;
            airplaneState = LauncherState.labelCache.get("AIRPLANE").label;
            androidx.core.graphics.drawable.DrawableCompat.setTint(airplaneIcon, Color.WHITE);

            bluetoothIcon = LauncherState.labelCache.get("BLUETOOTH").icon;
            bluetoothState = LauncherState.labelCache.get("BLUETOOTH").label;
            androidx.core.graphics.drawable.DrawableCompat.setTint(bluetoothIcon, Color.WHITE);

            dataIcon = LauncherState.labelCache.get("MOBILE_DATA").icon;
            dataState = LauncherState.labelCache.get("MOBILE_DATA").label;
            androidx.core.graphics.drawable.DrawableCompat.setTint(dataIcon, Color.WHITE);
        } else {
            new Handler().postDelayed(new StatusIconUpdater(this, 18), 350);
        }

        if (!doAsync) {
            setOnTouchListener(new TouchControlListener(this, context, context, width, 2));
        }
    }

    public static void drawIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {
        if (icon != null) {
            // Each icon fills a square of side 2*radius: at (120, 220) with radius 25 it covers x
            // 95–145 and y 195–245. A null icon is skipped.
            icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            icon.draw(canvas);
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        titleText    = context.getResources().getString(R.string.network_info);
        enabledText  = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);
        new Handler().postDelayed(new StatusIconUpdater(this, 18), 350);
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // A null icon is replaced by the resource drawable, and the field is assigned in the same
        // expression, so later draws use it.
        if (airplaneIcon != null) tintIcon(airplaneIcon, enabled);
        else tintIcon(airplaneIcon = getResources().getDrawable(R.drawable.airplane), enabled);

        if (enabled) airplaneState = enabledText; else airplaneState = disabledText;
        // The state string is ellipsized to halfWidth/2 px (150 at width 600). The measurement
        // uses textPaint's current size, which after any onDraw is the title size, width/20, not
        // the row size.
        airplaneState = (String) TextUtils.ellipsize(airplaneState, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
        if (dataIcon != null) tintIcon(dataIcon, enabled);
        else tintIcon(dataIcon = getResources().getDrawable(R.drawable.data), enabled);

        if (enabled) dataState = enabledText; else dataState = disabledText;
        dataState = (String) TextUtils.ellipsize(dataState, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        if (wifiIcon != null) tintIcon(wifiIcon, enabled);
        else tintIcon(wifiIcon = getResources().getDrawable(R.drawable.wifi), enabled);

        if (enabled) wifiState = enabledText; else wifiState = disabledText;
        wifiState = (String) TextUtils.ellipsize(wifiState, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        if (bluetoothIcon != null) tintIcon(bluetoothIcon, enabled);
        else tintIcon(bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth), enabled);

        if (enabled) bluetoothState = enabledText; else bluetoothState = disabledText;
        bluetoothState = (String) TextUtils.ellipsize(bluetoothState, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END);
        invalidate();
    }

    public final void tintIcon(Drawable icon, boolean enabled) {
        if (icon != null) {
            if (enabled) {
                // The enabled colour is "#" plus colorHex, parsed by
                // LayoutHelpers.appendParseColor; the disabled colour is plain white.
                icon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        // The size is reset on every draw because the title step at the end leaves textPaint at
        // width/20.
        textPaint.setTextSize(width / 30f);

        // ── Wi-Fi col ──
        drawIcon(canvas, leftIconX, iconY, iconRadius, wifiIcon);
        // The icon and its text share the same x, and with CENTER alignment each state string sits
        // centred under its icon.
        canvas.drawText(wifiState, leftIconX, textBaseline, textPaint);

        // ── Bluetooth col ──
        drawIcon(canvas, width / 3 + iconGap, iconY, iconRadius, bluetoothIcon);
        canvas.drawText(bluetoothState, width / 3f + iconGap, textBaseline, textPaint);

        // ── Cellular col ──
        drawIcon(canvas, width - width / 3 - iconGap, iconY, iconRadius, dataIcon);
        canvas.drawText(dataState, width - width / 3f - iconGap, textBaseline, textPaint);

        // ── Airplane col ──
        drawIcon(canvas, width - leftIconX, iconY, iconRadius, airplaneIcon);
        canvas.drawText(airplaneState, width - leftIconX, textBaseline, textPaint);

        // ── Top title ──
        textPaint.setTextSize(width / 20f);
        // The title is centred on width/2 at 26% of the height (104 at height 400), drawn at
        // width/20 (30 px at width 600).
        canvas.drawText(titleText, width / 2f, height * 26 / 100f, textPaint);
    }
}
