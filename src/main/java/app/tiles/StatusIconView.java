/*
 * Draws four status icons inside octagon frames: Wi-Fi and Bluetooth along the top, mobile data
 * and airplane mode along the bottom. Each icon is tinted in the theme colour when its feature is
 * on and white when it is off. The constructor derives every size from the width and height. In
 * preview it swaps in icons from LauncherState.labelCache; otherwise it schedules a
 * StatusIconUpdater 350 ms later and attaches a TouchControlListener. Each set*Enabled callback
 * tints one drawable through tintIcon and invalidates, and onDraw draws whatever drawables the
 * fields hold.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class StatusIconView extends RelativeLayout implements NetworkStatusCallbacks {

    public final Context context;
    public final String colorHex;
    public final Paint paint;

    public Drawable airplaneIcon;
    public final Path path;
    public final int viewWidth;
    public Drawable wifiIcon;
    public final int strokeSize;
    public final int iconSize;
    public final int iconOffset;
    public final int bottomOffset;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public boolean singleTap;
    public boolean longPressTap;
    public float xPos;
    public float yPos;

    public StatusIconView(Context context, float width, float height, String colorHex, boolean preview) {
        super(context);
        this.context = context;
        this.viewWidth = (int) width;

        this.colorHex = colorHex;

        // A sixtieth of the width, truncated: a 300 px wide view gets 5. The stroke width (5 / 3
        // px), the icon half size (20) and the octagon size all follow from it.
        this.strokeSize = (int) (width / 60);

        this.path = new Path();

        this.wifiIcon = getResources().getDrawable(R.drawable.wifi);
        this.bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        this.dataIcon = getResources().getDrawable(R.drawable.data);
        this.airplaneIcon = getResources().getDrawable(R.drawable.airplane);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeSize / 3f);

        iconSize = strokeSize * 4;
        iconOffset = (int) (width / 12f);
        // The base line for the bottom row, four stroke sizes above the bottom edge: 300 - 20 =
        // 280 for a 300 x 300 view. onDraw subtracts the corner inset from it again.
        bottomOffset = (int) (height - (strokeSize * 4));

        // These icons replace the resource drawables loaded above. Each lookup is dereferenced
        // directly, so the WIFI, AIRPLANE, BLUETOOTH and MOBILE_DATA entries must exist.
        if (preview) {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
        } else {
            Handler handler = new Handler();
            // The updater gets this view and the value 2, and runs 350 ms later on the looper of
            // the constructing thread.
            StatusIconUpdater updater = new StatusIconUpdater(this, 2);
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350);
            setOnTouchListener(new TouchControlListener(this, context, context, width, 0));
        }
    }

    // octagonal frame around the icon
    public final void drawIcon(Canvas canvas, int x, int y, int size, Drawable icon) {
        Path iconPath = path;
        Paint iconPaint = paint;
        // half is the octagon's half-width, one stroke size more than the icon's half size, and
        // the bevels start half / 2 from the centre. Size 20 with stroke 5 gives an octagon 50 px
        // across with 12.5 px bevels.
        int half = size + strokeSize;
        float startX = x;
        float startY = y;
        iconPath.reset();
        iconPath.moveTo(startX - half / 2f, startY - half);
        iconPath.lineTo(startX + half / 2f, startY - half);
        iconPath.lineTo(startX + half, startY - half / 2f);
        iconPath.lineTo(startX + half, startY + half / 2f);
        iconPath.lineTo(startX + half / 2f, startY + half);
        iconPath.lineTo(startX - half / 2f, startY + half);
        LayoutHelpers.lineToPair(iconPath, startX - half, startY + half / 2f, startX - half, startY - half / 2f);
        canvas.drawPath(iconPath, iconPaint);
        if (icon != null) {
            // The icon's bounds reach size on each side of (x, y), leaving a strokeSize gap to the
            // flat sides of the frame.
            icon.setBounds(x - size, y - size, x + size, y + size);
            icon.draw(canvas);
        }
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // The tint follows the state that LauncherUtils reports when the call is made; the data
        // and Bluetooth setters work the same way, while setWifiEnabled tints from its argument.
        boolean isEnabled = LauncherUtils.isAirplaneModeOn(context);
        tintIcon(R.drawable.airplane, airplaneIcon, isEnabled);

        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean enabled) {
        final boolean isEnabled = LauncherUtils.isMobileDataEnabled(context);
        tintIcon(R.drawable.data, dataIcon, isEnabled);

        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        final boolean isEnabled = enabled;
        tintIcon(R.drawable.wifi, wifiIcon, isEnabled);

        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        final boolean isEnabled = LauncherUtils.isBluetoothEnabled();
        tintIcon(R.drawable.bluetooth, bluetoothIcon, isEnabled);

        invalidate();
    }

    public final void tintIcon(int fallbackRes, Drawable icon, boolean enabled) {
        // DrawableCompat.setTint changes the drawable it is given, so the colour shows the next
        // time that field is drawn: colorHex when enabled, white otherwise.
        Drawable drawable = icon != null ? icon : getResources().getDrawable(fallbackRes);
        if (drawable != null) {
            if (enabled) {
                DrawableCompat.setTint(drawable, Color.parseColor("#" + colorHex));
            } else {
                DrawableCompat.setTint(drawable, Color.WHITE);
            }
        }

    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons sit iconOffset in from the corners. A 300 x 300 view puts the centres at (25, 25),
        // (275, 25), (25, 255) and (275, 255).
        int inset = iconOffset;

        drawIcon(canvas, inset, inset, iconSize, wifiIcon);
        drawIcon(canvas, viewWidth - inset, inset, iconSize, bluetoothIcon);
        drawIcon(canvas, inset, bottomOffset - inset, iconSize, dataIcon);
        drawIcon(canvas, viewWidth - inset, bottomOffset - inset, iconSize, airplaneIcon);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }
}
