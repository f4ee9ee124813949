/*
 * Draws four status icons (Wi-Fi, mobile data, airplane mode and Bluetooth) over four shapes
 * around the centre: two rounded panels and two quarter-circle pies, each filled from the colors
 * array. Icons start as app drawables, or as LauncherState.labelCache icons in a preview. In live
 * use, a StatusIconUpdater given this view and 19 is posted after 350 ms, and a ZoneTouchHandler
 * given 0 handles touches. The setters tint one icon white for on or gray for off and call
 * invalidate. setTypeface and refresh are empty because nothing here draws text.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

public final class StatusIconGrid extends RelativeLayout implements NetworkStatusCallbacks {
    /**
     * onDraw reads indices 0 to 3, so the array needs at least four entries. Each entry is parsed
     * exactly as given, with no '#' added, so it must be a string Color.parseColor accepts.
     */
    public final String[] colors;
    public final float height;
    public final float width;
    public final Context context;
    public boolean animating;
    public final float strokeWidth;
    public final float halfHeight;
    public final float halfWidth;
    public final Paint paint;
    /**
     * Scratch value for onDraw: it first holds the pie radius, then the distance from the centre
     * to each icon.
     */
    public float iconOffset;
    public final Path path;
    public final RectF arcRect;
    /**
     * Half the side of each icon, because drawIcon extends this far on each side of the centre.
     * Width 420 gives 60, so icons are 120 px square.
     */
    public final int iconSize;
    public Drawable wifiIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public Drawable bluetoothIcon;
    public float lastX;
    public float lastY;
    public boolean pressed;

    public StatusIconGrid(Context context, float width, float height, String[] colors, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colors = colors;

        // Also half the gap between neighbouring quadrants; width 420 gives 7, which makes a 14 px
        // gap.
        strokeWidth = width / 60;
        halfWidth = width / 2;
        halfHeight = height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arcRect = new RectF();
        iconSize = (int) (width / 7);
        wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = context.getResources().getDrawable(R.drawable.data);
        airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);

        // Preview only: labelCache must hold IconLabel entries for WIFI, AIRPLANE, BLUETOOTH and
        // MOBILE_DATA. Their icons replace the resource drawables and may be null; drawIcon skips
        // a null icon, and the setters reload the drawable.
        if(isPreview)
        {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
        }
        else
        {
            Handler handler = new Handler();
            StatusIconUpdater updater = new StatusIconUpdater(this, 19);
            // touches LauncherState so its static state is initialised
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }

        if(!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 0));
        }
    }

    /**
     * SRC_ATOP keeps the icon's shape but replaces its colour with white for on or gray for off. A
     * null drawable is ignored.
     */
    public static void tintDrawable(Drawable drawable, boolean on) {
        if (drawable != null) {
            if (on) {
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * The centre is truncated to int before unit is added or subtracted, so the bounds form a
     * 2*unit square. For example, centre (290.5, 122.5) with unit 60 gives bounds (230, 62, 350,
     * 182).
     */
    public static void drawIcon(float centerX, float centerY, int unit, Drawable icon, Canvas canvas) {
        if (icon != null) {
            icon.setBounds((int) centerX - unit, (int) centerY - unit, (int) centerX + unit, (int) centerY + unit);
            icon.draw(canvas);
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void setWifiEnabled(boolean on) {
        // If a preview left the icon null, the resource drawable is loaded first so the tint has a
        // target; the other setters do the same.
        if
                (wifiIcon == null) {
            wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        }
        tintDrawable(wifiIcon, on);
        invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setBluetoothEnabled(boolean on) {
        if (bluetoothIcon == null) {
            bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        }
        tintDrawable(bluetoothIcon, on);
        invalidate();
    }

    @Override
    public final void setDataEnabled(boolean on) {
        if (dataIcon == null) {
            dataIcon = context.getResources().getDrawable(R.drawable.data);
        }
        tintDrawable(dataIcon, on);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean on) {
        if (airplaneIcon == null) {
            airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
        }
        tintDrawable(airplaneIcon, on);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;
        String[] colors = this.colors;
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);

        float strokeWidth = this.strokeWidth;
        paint.setStrokeWidth(strokeWidth);

        Path path = this.path;
        path.reset();

        // The top-right panel in colors[0] spans x from halfWidth + strokeWidth to width -
        // strokeWidth and y from strokeWidth to halfHeight - strokeWidth. Its outer corner is a
        // quadratic curve that starts quarterHeight below the top, uses the corner itself as
        // control point, and ends quarterWidth inside the right edge.
        float top = this.halfHeight - strokeWidth;
        float quarterHeight = this.halfHeight / 4.0F;
        float quarterWidth = this.halfWidth / 4.0F;
        path.moveTo(this.halfWidth + strokeWidth, top);
        float right = this.width - strokeWidth;
        path.lineTo(right, top);
        path.lineTo(right, quarterHeight);
        path.quadTo(right, strokeWidth, this.width - quarterWidth, strokeWidth);
        path.lineTo(this.halfWidth + strokeWidth, strokeWidth);
        path.lineTo(this.halfWidth + strokeWidth, top);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        path.reset();

        // The bottom-left panel in colors[1] mirrors the top-right one and rounds its bottom-left
        // corner instead.
        float bottom = this.halfHeight + strokeWidth;
        path.moveTo(this.halfWidth - strokeWidth, bottom);
        path.lineTo(strokeWidth, bottom);
        path.lineTo(strokeWidth, this.height - quarterHeight);
        float quarterBottom = this.height - strokeWidth;
        path.quadTo(strokeWidth, quarterBottom, quarterWidth, quarterBottom);
        path.lineTo(this.halfWidth - strokeWidth, quarterBottom);
        path.lineTo(this.halfWidth - strokeWidth, bottom);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        // Both pies share the radius halfWidth - 2*strokeWidth, which is 196 for width 420. This
        // one, in colors[2], is centred at (halfWidth - strokeWidth, halfHeight - strokeWidth);
        // sweeping 180 to 270 degrees with the centre included fills its upper-left quarter.
        float arcOffset = (this.halfWidth - (strokeWidth * 2));
        this.iconOffset = arcOffset;

        RectF arcRect = this.arcRect;
        arcRect.set(this.halfWidth - strokeWidth - arcOffset, top - arcOffset, this.halfWidth - strokeWidth + arcOffset, this.halfHeight - strokeWidth + arcOffset);
        canvas.drawArc(arcRect, 180.0F, 90.0F, true, paint);

        // The colors[3] pie is centred at (halfWidth + strokeWidth, halfHeight + strokeWidth). On
        // Android's y-down canvas, sweeping 0 to 90 degrees runs clockwise from the right to the
        // bottom, which fills the lower-right quarter.
        paint.setColor(Color.parseColor(colors[3]));
        arcOffset = this.iconOffset;
        arcRect.set(this.halfWidth + strokeWidth - arcOffset, this.halfHeight + strokeWidth - arcOffset, this.halfWidth + strokeWidth + arcOffset, this.halfHeight + strokeWidth + arcOffset);
        canvas.drawArc(arcRect, 0.0F, 90.0F, true, paint);

        // The icon offset is width/4 - 3*strokeWidth, so width 420 gives 105 - 21 = 84.
        float quarterWidthValue = this.width / 4.0F;
        float arcSpacing = (3 * strokeWidth);
        this.iconOffset = quarterWidthValue - arcSpacing;
        paint.setPathEffect(null);

        float arcCenterOffset = strokeWidth / 2.0F;
        float leftBase = this.halfWidth - arcCenterOffset;
        float topBase = this.halfHeight - arcCenterOffset;
        arcOffset = this.iconOffset;

        // Icons are drawn last so they sit on top of the shapes: Wi-Fi top-right, data
        // bottom-right, airplane top-left and Bluetooth bottom-left. For a 420 by 420 view their
        // centres are (290.5,122.5), (290.5,301), (112,122.5) and (112,301).
        Drawable wifi = this.wifiIcon;
        int iconSize = this.iconSize;
        drawIcon(leftBase + arcOffset, topBase - arcOffset, iconSize, wifi, canvas);

        drawIcon(this.halfWidth + this.iconOffset - arcCenterOffset, this.halfHeight + this.iconOffset + strokeWidth, iconSize, this.dataIcon, canvas);
        drawIcon(this.halfWidth - this.iconOffset - (2 * strokeWidth), this.halfHeight - this.iconOffset - arcCenterOffset, iconSize, this.airplaneIcon, canvas);
        drawIcon(this.halfWidth - this.iconOffset - (2 * strokeWidth), this.halfHeight + this.iconOffset + strokeWidth, iconSize, this.bluetoothIcon, canvas);
    }
}
