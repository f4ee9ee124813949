/*
 * Draws four side-by-side network tiles for Wi-Fi, Bluetooth, mobile data and flight mode. Each
 * tile is a coloured column with a white circle centred on its bottom edge, an icon inside that
 * circle and a label written upward along the column. An inactive copy takes icons and statuses
 * from LauncherState.labelCache, while a live view schedules a StatusIconUpdater and installs a
 * TouchHandler. The NetworkStatusCallbacks setters recolour an icon through tintStatus, keep an
 * ellipsized status string and invalidate.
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

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import androidx.core.graphics.drawable.DrawableCompat;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

/**
 * Tiles to draw network info
 */
@SuppressWarnings("deprecation")
public final class NetworkTileView extends RelativeLayout implements NetworkStatusCallbacks {
    public final Paint mPaint;
    public final Context context;
    public final String[] colors;
    public final TextPaint mPaintText;
    public boolean active;
    public float cellHeight;
    public float cellSize;
    public final Path rr;
    public String wifiStatus;
    public String bluetoothStatus;
    public String dataStatus;
    public String airplaneStatus;
    public boolean attached;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public final float size;
    public final float height;
    /**
     * One sixtieth of size; it sets the label text size of 4 units in drawTile.
     */
    public final float unit;
    public String wifiLabel;
    public String bluetoothLabel;
    public String dataLabel;
    public String flightModeLabel;
    public String enabledLabel;
    public String disabledLabel;
    public Typeface typeface;

    /**
     * size is the total width shared by the four tiles, and height is the full drawing height.
     */
    public NetworkTileView(Context context, float size, float height, Typeface typeface, boolean inActive) {
        super(context);
        this.context = context;
        this.size = size;
        this.height = height;
        this.typeface = typeface;
        this.wifiStatus = "";
        this.bluetoothStatus = "";
        this.dataStatus = "";
        this.airplaneStatus = "";
        this.unit = size / 60;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Fixed palette; onDraw uses only indices 3 to 6, one per tile.
        colors = new String[]{"#edc83a", "#ed7001", "#ec447d", "#25c9ed", "#9190e7", "#00D59A", "#b2ec84"};
        rr = new Path();
        wifiLabel = context.getResources().getString(R.string.wifi);
        bluetoothLabel = context.getResources().getString(R.string.bluetooth);
        dataLabel = context.getResources().getString(R.string.mobile_data);
        flightModeLabel = context.getResources().getString(R.string.flightMode);
        enabledLabel = context.getResources().getString(R.string.enabled);
        disabledLabel = context.getResources().getString(R.string.disabled);
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);

        // Every key read here must be present in labelCache, or the field access throws
        // NullPointerException. The data icon is tinted black while the others are tinted white.
        if (inActive) {
            this.wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            this.wifiStatus = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            DrawableCompat.setTint(wifiIcon, Color.WHITE);
            this.airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            this.airplaneStatus = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            DrawableCompat.setTint(airplaneIcon, Color.WHITE);
            this.bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            this.bluetoothStatus = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);
            this.dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            this.dataStatus = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;
            DrawableCompat.setTint(dataIcon, Color.BLACK);
        } else {
            Handler h = new Handler();
            // new Handler() binds to the constructing thread's Looper; the updater runs 350 ms
            // later.
            StatusIconUpdater updater = new StatusIconUpdater(this, 8);
            HashMap states = LauncherState.stateMap;
            h.postDelayed(updater, 350L);
        }

        if (!inActive) {
            // Only live views get a touch handler.
            this.setOnTouchListener(new TouchHandler(this, context, size, height, context, 25));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Reloads the label strings from resources; unlike the gauge view, it does not post the
        // status updater again.
        this.wifiLabel = context.getResources().getString(R.string.wifi);
        this.bluetoothLabel = context.getResources().getString(R.string.bluetooth);
        this.dataLabel = context.getResources().getString(R.string.mobile_data);
        this.flightModeLabel = context.getResources().getString(R.string.flightMode);
        this.enabledLabel = context.getResources().getString(R.string.enabled);
        this.disabledLabel = context.getResources().getString(R.string.disabled);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // All four setters here use the enabled argument directly, recolouring the icon through
        // tintStatus.
        airplaneStatus = tintStatus(airplaneStatus, airplaneIcon, enabled, R.drawable.airplane);
        // Truncated to half of size, measured with mPaintText's current settings.
        airplaneStatus = (String) TextUtils.ellipsize(airplaneStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
        dataStatus = tintStatus(dataStatus, dataIcon, enabled, R.drawable.data);
        dataStatus = (String) TextUtils.ellipsize(dataStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        wifiStatus = tintStatus(wifiStatus, wifiIcon, enabled, R.drawable.wifi);
        wifiStatus = (String) TextUtils.ellipsize(wifiStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        bluetoothStatus = tintStatus(bluetoothStatus, bluetoothIcon, enabled, R.drawable.bluetooth);
        bluetoothStatus = (String) TextUtils.ellipsize(bluetoothStatus, mPaintText, (size / 2), TextUtils.TruncateAt.END);
        invalidate();
    }

    /**
     * Draws one column from x = left to right, down to height - size / 8; icon is the half-side of
     * the square icon bounds. For example, with size 400 and height 300, the first tile spans 0 to
     * 100 with its bottom at 250.
     */
    public final void drawTile(Canvas c, float left, String color, float right, float icon, String infoLabel, Drawable dicon) {
        rr.reset();
        mPaint.setColor(Color.parseColor(color));
        rr.moveTo(left, 0);
        rr.lineTo(right, 0);
        rr.lineTo(right, height - size / 8);
        rr.lineTo(right, height - size / 8);
        rr.lineTo(left, height - size / 8);
        rr.lineTo(left, 0);
        c.drawPath(rr, mPaint);
        mPaint.setColor(Color.WHITE);
        // The circle, of radius size / 8, is centred on the column's bottom edge and half a tile
        // in from left, because a tile is size / 4 wide; in the example it sits at (50, 250).
        c.drawCircle(left + size / 8, height - size / 8, size / 8, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(4 * unit);
        mPaint.setTypeface(typeface);
        mPaint.setTextAlign(Paint.Align.CENTER);
        rr.reset();
        // The label path runs up from the circle centre to the top, so the text reads bottom to
        // top, centred along the column.
        rr.moveTo(left + size / 8, height - size / 8);
        rr.lineTo(left + size / 8, 0);
        c.drawTextOnPath(infoLabel, rr, 0, unit * 3 / 2, mPaint);
        mPaint.setColor(Color.BLACK);
        if (dicon != null) {
            float tileLeft = (int) left;
            // The bounds form a square of side 2 * icon around the circle centre, after left is
            // truncated to int. For the first tile in the example, with icon 40, they are 10, 210,
            // 90, 290.
            dicon.setBounds((int) (size / 8 + tileLeft - icon), (int) ((int) height - size / 8 - icon), (int) (size / 8 + tileLeft + icon), (int) ((int) height - size / 8 + icon));
            dicon.draw(c);
        }
    }

    /**
     * Returns enabledLabel with a red SRC_ATOP filter on the icon, or disabledLabel with a black
     * one. A null drawable falls back to resId in the local variable only. If both are null,
     * status is returned unchanged.
     */
    public final String tintStatus(String status, Drawable drawable, boolean enabled, int resId) {
        Drawable drawableIcon = drawable;
        if (drawableIcon == null) {
            drawableIcon = getResources().getDrawable(resId);
        }
        String statusInfo = status;
        if (drawableIcon != null) {
            if (enabled) {
                statusInfo = enabledLabel;
                drawableIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            } else {
                statusInfo = disabledLabel;
                drawableIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return statusInfo;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tiles split size into quarters and use colors 3 through 6. The icon half-size is
        // size / 10, so each icon is 80% of a tile's width.
        drawTile(canvas, 0f, colors[3], size / 4, size / 10, wifiLabel, wifiIcon);
        drawTile(canvas, size / 4, colors[4], size * 2 / 4, size / 10, bluetoothLabel, bluetoothIcon);
        // toUpperCase uses the default locale.
        drawTile(canvas, size * 2 / 4, colors[5], size * 3 / 4, size / 10, dataLabel.toUpperCase(), dataIcon);
        drawTile(canvas, size * 3 / 4, colors[6], size, size / 10, flightModeLabel, airplaneIcon);
    }
}
