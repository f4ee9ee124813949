/*
 * Draws a one-row connectivity strip: a larger network icon at the left, then Wi-Fi, Bluetooth,
 * mobile data and airplane icons in four evenly spaced columns, each with an enabled or disabled
 * label under it. The constructor fixes all geometry from the given width and height, and loads
 * icons either from resources or, in theme mode, from LauncherState.labelCache. State reaches the
 * tile in two ways: through the NetworkStatusCallbacks setters, which are handed a boolean, or
 * through refresh, which asks LauncherUtils. Each path rewrites a label, recolours an icon with
 * applyIconTint and calls invalidate, so onDraw paints the new values.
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

import app.memory.widget.StatusIconUpdater;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.gesture.LauncherUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

public final class CompactConnectivityTile extends RelativeLayout implements NetworkStatusCallbacks {

    /**
     * The theme path of the constructor can replace these icon fields. A setter that finds its
     * icon null reloads it from resources, and onDraw skips any icon that is still null.
     */
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public Drawable networkIcon;

    public final int width;
    public Typeface typeface;
    public final Context context;

    /**
     * The constructor computes these layout values once from width and height, and they are final.
     * A tile whose size changes keeps its old geometry.
     */
    public final int iconRadius;
    public final int columnGap;
    public final int firstRowY;
    public final int iconY;
    public final int halfWidth;

    public float ringWidth, labelScale;

    public final float textBaseline;

    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String dataLabel = "";
    public String airplaneLabel = "";

    /**
     * These are the label texts for the two states. refresh reloads them from resources, while the
     * setters use whatever values are held here.
     */
    public String enabledText = "";
    public String disabledText = "";
    public final TextPaint textPaint;
    public boolean isCompact, isVisible;
    public final int centerX;

    /**
     * Fits the drawable into a square of side 2 * radius centred on (cx, cy). For cx 100, cy 35
     * and radius 30, the bounds are 70,5 to 130,65. A null icon draws nothing.
     */
    public static void drawIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {
        if (icon != null) {
            int left = cx - radius;
            int top = cy - radius;
            int right = cx + radius;
            int bottom = cy + radius;

            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }
    }

    public CompactConnectivityTile(Context context, int width, int height, Typeface typeface, boolean isTheme) {
        super(context);
        this.context = context;
        this.width = width;
        this.typeface = typeface;
        // unit is width / 60 with integer division, so text size and icon radius scale with width.
        // For width 600, unit is 10, which gives text size 20 and icon radius 30. Any width under
        // 60 gives 0 for both.
        int unit = width / 60;
        halfWidth = (int) ((width / 2f));
        firstRowY = (int) ((height * 35f) / 100f);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        int textSize = unit * 2;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        iconRadius = (int) (unit * 3);
        // columnGap is 14% of the width, which is 84 px for width 600. The four columns therefore
        // span three gaps, 252 px, to the right of centerX.
        columnGap = (int) ((width * 14f) / 100f);
        // The first column's x comes from LayoutHelpers.scaleAndOffsetInt, and the other three follow at
        // columnGap steps.
        centerX = LayoutHelpers.scaleAndOffsetInt(width, 52, 100, textSize);
        // For height 100, labels sit on baseline 85, icons are centred at y 35 and the network
        // icon at y 50.
        textBaseline = height * 85 / 100f;
        iconY = (int) (height / 2f);
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        networkIcon = getResources().getDrawable(R.drawable.network);
        // LauncherState.labelCache must hold WIFI, AIRPLANE, BLUETOOTH, MOBILE_DATA and CARRIER
        // entries, or the field read throws NullPointerException.
        if (isTheme) {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            wifiLabel = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            DrawableCompat.setTint(wifiIcon, Color.WHITE);
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            airplaneLabel = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            DrawableCompat.setTint(airplaneIcon, Color.WHITE);
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            bluetoothLabel = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            dataLabel = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;
            DrawableCompat.setTint(dataIcon, Color.WHITE);
            networkIcon = ((IconLabel) LauncherState.labelCache.get("CARRIER")).icon;
        } else {
            // The no-argument Handler binds to the constructing thread's Looper, so the tile must
            // be built on a thread that has one. The StatusIconUpdater runs 350 ms later.
            android.os.Handler handler = new Handler();
            handler.postDelayed(new StatusIconUpdater(this, 14), 350L);
        }
        if (!isTheme)
            this.setOnTouchListener(new ButtonTouchListener(CompactConnectivityTile.this, context, context, 4));
    }

    /**
     * Only stores the typeface and requests a redraw. onDraw applies it to textPaint on the next
     * draw.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Re-reads both label strings and asks LauncherUtils for each radio's state, so current
     * resource values and system state are picked up without a callback. Each label is clipped
     * with a trailing ellipsis to halfWidth / 2, a quarter of the width, which is 150 px for width
     * 600.
     */
    @Override
    public void refresh() {
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);
        {
            if (LauncherUtils.isWifiEnabled(context)) {
                wifiLabel = enabledText;
                applyIconTint(wifiIcon, true);
            } else {
                wifiLabel = disabledText;
                applyIconTint(wifiIcon, false);
            }
            wifiLabel = TextUtils.ellipsize(wifiLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            if (LauncherUtils.isBluetoothEnabled()) {
                bluetoothLabel = enabledText;
                applyIconTint(bluetoothIcon, true);
            } else {
                bluetoothLabel = disabledText;
                applyIconTint(bluetoothIcon, false);
            }
            bluetoothLabel = TextUtils.ellipsize(bluetoothLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            if (LauncherUtils.isAirplaneModeOn(context)) {
                airplaneLabel = enabledText;
                applyIconTint(airplaneIcon, true);
            } else {
                airplaneLabel = disabledText;
                applyIconTint(airplaneIcon, false);
            }
            airplaneLabel = TextUtils.ellipsize(airplaneLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            if (LauncherUtils.isMobileDataEnabled(context)) {
                dataLabel = enabledText;
                applyIconTint(dataIcon, true);
            } else {
                dataLabel = disabledText;
                applyIconTint(dataIcon, false);
            }
            dataLabel = TextUtils.ellipsize(dataLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
        }
        invalidate();
    }

    /**
     * Applies a known airplane-mode state without querying the system. A null icon is reloaded
     * first so the tint has a target. halfWidth is recomputed locally as width / 2, the same value
     * as the field, so the label is clipped to a quarter of the width as in refresh.
     */
    @Override
    public void setAirplaneEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.width / 2;
        Drawable icon;
        {
            icon = airplaneIcon;
            if (icon != null) {
                applyIconTint(airplaneIcon, enabled);
            } else {
                airplaneIcon = getResources().getDrawable(R.drawable.wifi);
                applyIconTint(airplaneIcon, enabled);

            }
            if (enabled) {
                airplaneLabel = enabledText;
            } else {
                airplaneLabel = disabledText;
            }
            airplaneLabel = TextUtils.ellipsize(airplaneLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            invalidate();
        }
    }

    @Override
    public void setDataEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.width / 2;
        Drawable icon;
        {
            icon = dataIcon;
            if (icon != null) {
                applyIconTint(dataIcon, enabled);
            } else {
                dataIcon = getResources().getDrawable(R.drawable.wifi);
                applyIconTint(dataIcon, enabled);

            }
            if (enabled) {
                dataLabel = enabledText;
            } else {
                dataLabel = disabledText;
            }
            dataLabel = TextUtils.ellipsize(dataLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            invalidate();
        }
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.width / 2;
        Drawable icon;
        {
            icon = wifiIcon;
            if (icon != null) {
                applyIconTint(wifiIcon, enabled);
            } else {
                wifiIcon = getResources().getDrawable(R.drawable.wifi);
                applyIconTint(wifiIcon, enabled);

            }
            if (enabled) {
                wifiLabel = enabledText;
            } else {
                wifiLabel = disabledText;
            }
            wifiLabel = TextUtils.ellipsize(wifiLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            invalidate();
        }
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.width / 2;
        Drawable icon;
        {
            icon = bluetoothIcon;
            if (icon != null) {
                applyIconTint(bluetoothIcon, enabled);
            } else {
                bluetoothIcon = getResources().getDrawable(R.drawable.wifi);
                applyIconTint(bluetoothIcon, enabled);

            }
            if (enabled) {
                bluetoothLabel = enabledText;
            } else {
                bluetoothLabel = disabledText;
            }
            bluetoothLabel = TextUtils.ellipsize(bluetoothLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            invalidate();
        }

    }

    /**
     * Uses an SRC_ATOP colour filter, which keeps the icon's shape and replaces its colour: black
     * when enabled, white when disabled. Each call replaces the previous filter, so the last state
     * applied wins. Null icons are ignored.
     */
    public void applyIconTint(Drawable icon, boolean enabled) {
        if (icon != null) {
            if (enabled)
                icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

            else
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        }
    }

    /**
     * Draws the network icon first. It then draws the four columns in the fixed order Wi-Fi,
     * Bluetooth, mobile data, airplane, at centerX + k * columnGap for k from 0 to 3.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable icon = networkIcon;
        int radius = iconRadius;
        if (icon != null) {
            int cx = (int) ((width * 11f) / 100f);
            int cy = (int) (iconY);
            // The network icon uses 1.5 times the normal radius. With radius 30, it fills a 90 px
            // square centred at 11% of the width and at iconY, half the height.
            int radius1 = (int) ((radius * 3f) / 2f);
            icon.setBounds(cx - radius1, cy - radius1, cx + radius1, cy + radius1);
            // The network icon is re-tinted white on every draw, whatever colour was applied to it
            // before.
            DrawableCompat.setTint(icon, Color.WHITE);
            icon.draw(canvas);
        }
        Paint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        icon = wifiIcon;
        int centerX = this.centerX;
        int firstRowY = this.firstRowY;
        drawIcon(canvas, centerX, firstRowY, radius, icon);
        canvas.drawText(wifiLabel, centerX, textBaseline, textPaint);
        int columnGap = this.columnGap;
        drawIcon(canvas, centerX + columnGap, firstRowY, radius, bluetoothIcon);
        canvas.drawText(bluetoothLabel, centerX + columnGap, textBaseline, textPaint);
        drawIcon(canvas, centerX + columnGap * 2, firstRowY, radius, dataIcon);
        canvas.drawText(dataLabel, centerX + columnGap * 2, textBaseline, textPaint);
        drawIcon(canvas, centerX + columnGap * 3, firstRowY, radius, airplaneIcon);
        canvas.drawText(airplaneLabel, centerX + columnGap * 3, textBaseline, textPaint);
    }
}
