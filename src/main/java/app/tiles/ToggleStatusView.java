/*
 * Draws a column of four circled status icons, from top to bottom Wi-Fi, Bluetooth, mobile data
 * and airplane mode, each with a centred enabled or disabled line beneath it. The constructor
 * fixes the geometry from the width and height. In preview it takes the icons from
 * LauncherState.labelCache and sets each status from a live LauncherUtils query; otherwise it
 * schedules a StatusIconUpdater 350 ms later. Each set*Enabled callback tints one icon, rebuilds
 * its status string and invalidates, while onDraw only reads the icon and string fields.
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

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class ToggleStatusView extends RelativeLayout implements NetworkStatusCallbacks {

    public final Context context;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public Drawable bluetoothIcon;
    public final String colorHex;
    public final int viewWidth;
    public final int circleRadius;
    public final int strokeWidth;
    public String bluetoothStatus = "";
    public Drawable dataIcon;
    public Drawable wifiIcon;
    public String wifiStatus = "";
    public Drawable airplaneIcon;
    public final int textBaseline;
    public final int centerX;
    public final int rowSpacing;
    public Typeface typeface;
    public String enabledText;
    public String dataStatus = "";
    public String disabledText;
    public String airplaneStatus = "";
    public boolean selected;
    public boolean enabled;
    public float offset;
    public float scale;

    public ToggleStatusView(Context context, float width, float height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.viewWidth = (int) width;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // A sixtieth of the width, truncated. It is both the circle's stroke width and the amount
        // drawStatusIcon adds to the circle radius.
        this.strokeWidth = (int) (width / 60);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(
            Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(strokeWidth);

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // A sixth of the width: 40 px for a 240 px wide view. onDraw never changes the size, so
        // the ellipsizing measures text at the size it is drawn.
        textPaint.setTextSize(width / 6.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // For a 240 x 600 view: radius 600 / 15 = 40, baseline 7 * 40 / 4 = 70 below an icon
        // centre, centre x 120, and row spacing (int)(10 + 60) = 70.
        this.circleRadius = (int) (height / 15.0f);
        this.textBaseline = (7 * circleRadius) / 4;
        this.centerX = (int) (width / 2);
        this.rowSpacing = (int) (height / 60.0f + height
            / 10.0f);

        this.enabledText = context.getResources().getString(R.string.enabled);
        this.disabledText = context.getResources().getString(R.string.disabled);

        // The resource drawables are the defaults; preview replaces them with cached icons.
        this.wifiIcon = getResources().getDrawable(R.drawable.wifi);
        this.bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        this.dataIcon = getResources().getDrawable(R.drawable.data);
        this.airplaneIcon = getResources().getDrawable(R.drawable.airplane);

        // Only live views take touch input.
        if (!preview) {
            setOnTouchListener(new ButtonTouchListener(this, context, context, 2));
        }

        if (preview) {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            wifiStatus = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            airplaneStatus = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            bluetoothStatus = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            dataStatus = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;

            // Each status comes from the live LauncherUtils check, and the cached icon is tinted
            // to match. All four cache keys must exist, because every lookup is dereferenced
            // directly.
            if (LauncherUtils.isWifiEnabled(context)) {
                wifiStatus = enabledText;
                tintIcon(wifiIcon, true);
            } else {
                wifiStatus = disabledText;
                tintIcon(wifiIcon, false);
            }
            // Each status is ellipsized to the full view width. Because it is drawn centred at
            // centerX, a string that fits stays inside the view.
            wifiStatus = (String) TextUtils.ellipsize(wifiStatus, textPaint, width, TextUtils.TruncateAt.END);

            if (LauncherUtils.isBluetoothEnabled()) {
                bluetoothStatus = enabledText;
                tintIcon(bluetoothIcon, true);
            } else {
                bluetoothStatus = disabledText;
                tintIcon(bluetoothIcon, false);
            }
            bluetoothStatus = (String) TextUtils.ellipsize(bluetoothStatus, textPaint, width, TextUtils.TruncateAt.END);

            if (LauncherUtils.isAirplaneModeOn(context)) {
                airplaneStatus = enabledText;
                tintIcon(airplaneIcon, true);
            } else {
                airplaneStatus = disabledText;
                tintIcon(airplaneIcon, false);
            }
            airplaneStatus = (String) TextUtils.ellipsize(airplaneStatus, textPaint, width, TextUtils.TruncateAt.END);

            if (LauncherUtils.isMobileDataEnabled(context)) {
                dataStatus = enabledText;
                tintIcon(dataIcon, true);
            } else {
                dataStatus = disabledText;
                tintIcon(dataIcon, false);
            }
            dataStatus = (String) TextUtils.ellipsize(dataStatus, textPaint, width, TextUtils.TruncateAt.END);
        } else {
            Handler handler = new Handler();
            // The updater gets this view and the value 10, and runs 350 ms later on the looper of
            // the constructing thread.
            StatusIconUpdater updater = new StatusIconUpdater(this, 10);
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350);
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Strings that were already ellipsized were measured before this typeface was applied, and
        // are measured again only when their setter runs.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Re-reads the enabled and disabled words for the current configuration. Existing status
        // strings keep their wording until a setter rebuilds them.
        this.enabledText = this.context.getResources().getString(R.string.enabled);
        this.disabledText = this.context.getResources().getString(R.string.disabled);
        Handler handler = new Handler();
        StatusIconUpdater updater = new StatusIconUpdater(this, 10);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350);

        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // Both the tint and the new string appear only at the next onDraw that invalidate
        // triggers.
        tintIcon(airplaneIcon, enabled);
        airplaneStatus = enabled ? enabledText : disabledText;

        airplaneStatus = (String) TextUtils.ellipsize(airplaneStatus, textPaint, viewWidth, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
        tintIcon(dataIcon, enabled);
        dataStatus = enabled ? enabledText : disabledText;

        dataStatus = (String) TextUtils.ellipsize(dataStatus, textPaint, viewWidth, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        wifiStatus = enabled ? enabledText : disabledText;

        wifiStatus = (String) TextUtils.ellipsize(wifiStatus, textPaint, viewWidth, TextUtils.TruncateAt.END);

        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        bluetoothStatus = enabled ? enabledText : disabledText;

        bluetoothStatus = (String) TextUtils.ellipsize(bluetoothStatus, textPaint, viewWidth, TextUtils.TruncateAt.END);

        invalidate();
    }

    public final void tintIcon(Drawable icon, boolean enabled) {
        if (icon != null) {
            if (enabled) {
                // SRC_ATOP paints the filter colour over the icon's opaque pixels only, keeping
                // its shape and alpha. Enabled icons get the theme colour built from colorHex
                // through LayoutHelpers, disabled ones get white, and a null icon is left as it
                // is.
                icon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public final void drawStatusIcon(Canvas canvas, int centerX, int centerY, int radius, Drawable icon) {
        // The circle's radius is strokeWidth more than the icon's half size. An icon of radius 40
        // with a 4 px stroke gets a 44 px circle whose inner edge at 42 px lies 2 px clear of the
        // icon.
        canvas.drawCircle(centerX, centerY, radius + strokeWidth, strokePaint);
        if (icon != null) {
            icon.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            icon.draw(canvas);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final TextPaint tp = textPaint;
        // The typeface is applied on every draw because setTypeface only stores it.
        tp.setTypeface(typeface);

        // Icons sit at odd multiples of rowSpacing, each with its text one baseline below it. A
        // 240 x 600 view gets icon centres at 70, 210, 350 and 490 and text at 140, 280, 420 and
        // 560.
        drawStatusIcon(canvas, centerX, rowSpacing, circleRadius, wifiIcon);
        canvas.drawText(wifiStatus, centerX, rowSpacing + textBaseline, tp);

        drawStatusIcon(canvas, centerX, rowSpacing * 3, circleRadius, bluetoothIcon);
        canvas.drawText(bluetoothStatus, centerX, (rowSpacing * 3) + textBaseline, tp);

        drawStatusIcon(canvas, centerX, rowSpacing * 5, circleRadius, dataIcon);
        canvas.drawText(dataStatus, centerX, (rowSpacing * 5) + textBaseline, tp);

        drawStatusIcon(canvas, centerX, rowSpacing * 7, circleRadius, airplaneIcon);
        canvas.drawText(airplaneStatus, centerX, (rowSpacing * 7) + textBaseline, tp);
    }
}
