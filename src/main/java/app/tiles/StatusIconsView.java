/*
 * Draws a square tile made of a filled square, a filled diamond and black dashed spokes and
 * outline, with four network status icons (wifi, bluetooth, airplane and data) placed on a thirds
 * grid over it. The constructor works out every size from the width and height passed in and
 * stores them in fields that onDraw and drawSquare read. It also builds the one Paint and Path
 * that both methods reuse. The NetworkStatusCallbacks setters recolour an icon and call invalidate
 * so onDraw paints it again. On the home screen the icons come from LauncherState.labelCache,
 * tinted white; elsewhere a StatusIconUpdater is posted and a ButtonTouchListener is attached.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

public final class StatusIconsView extends RelativeLayout implements NetworkStatusCallbacks {
    public final Context context;
    /**
     * These stay null when the constructor stops early, which is why each setter and onDraw checks
     * an icon before using it.
     */
    public Drawable wifiIcon, bluetoothIcon, airplaneIcon, dataIcon;
    /**
     * All of these are whole pixels set once in the constructor; with widthSize 300 and heightSize
     * 300, unit is 5, iconSize 90, centerX and centerY 150, padding 2, iconHalf 40, leftX and topY
     * 100, and rightX and bottomY 200.
     */
    public int unit, centerX, centerY, iconSize, padding, iconHalf, leftX, rightX, topY, bottomY;
    /**
     * inactiveColor is kept without a leading '#'; every use of either colour passes a
     * StringBuilder holding '#' together with the colour string.
     */
    public String activeColor, inactiveColor;
    public Path path;
    public Paint paint;
    /**
     * Built once in the constructor, then taken off paint and put back on it during each onDraw.
     */
    public DashPathEffect dashPathEffect;

    // Touch state for tap detection
    public float touchX, touchY;
    public boolean wifiPressed, bluetoothPressed;

    public StatusIconsView(Context context, int widthSize, int heightSize, String color, boolean isHome) {
        super(context);
        this.context = context;

        // Early exit if dimensions are invalid
        if (widthSize == 0 && heightSize == 0) {
            // This point is reached only when both sizes are zero, and setup stops here: paint
            // stays null so onDraw draws nothing, and the icons stay null so the setters only
            // invalidate. A non-home view still gets its touch listener.
            if (!isHome) {
                setOnTouchListener(new ButtonTouchListener(this, context, context, 7));
            }
            return;
        }

        // Initialize dimensions
        unit = widthSize / 60;
        // unit above uses integer division, so any width under 60 gives a unit of 0, and padding,
        // iconHalf, the stroke width and both dash intervals become 0 as well.
        this.activeColor = color;
        this.inactiveColor = "004019";

        // Calculate responsive sizes based on widget dimensions
        centerY = heightSize / 2;
        // iconSize is the half-side of the square drawn by drawSquare, so the square spans 60% of
        // the width; with width 300 it runs from x 60 to 240.
        iconSize = (widthSize * 30) / 100;  // 30% of width
        centerX = widthSize / 2;
        padding = unit / 2;

        // Initialize drawing objects
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Icon positioning
        iconHalf = unit * 8;
        // Icon centres sit on the one-third and two-thirds lines of each axis, so with width 300
        // the left and right columns are at x 100 and 200.
        leftX = widthSize / 3;
        rightX = (widthSize * 2) / 3;
        topY = heightSize / 3;
        bottomY = (heightSize * 2) / 3;

        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        dataIcon = getResources().getDrawable(R.drawable.data);

        // The dash pattern draws 2 units and then skips 1, for example 10 pixels on and 5 off when
        // unit is 5, and starts 0.8 pixels into the pattern.
        float[] in = {(unit * 2), unit};
        dashPathEffect = new DashPathEffect(in, 0.8F);
        paint.setPathEffect(dashPathEffect);

        // On the home screen the resource drawables loaded above are replaced by the cached label
        // icons, tinted white; the cast requires each cache entry to be an IconLabel.
        if (isHome) {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            DrawableCompat.setTint(wifiIcon, Color.WHITE);

            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            DrawableCompat.setTint(airplaneIcon, Color.WHITE);

            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);

            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            DrawableCompat.setTint(dataIcon, Color.WHITE);
        } else {
            // Outside the home screen, a StatusIconUpdater built with this view is posted to run
            // 350 ms later on a Handler bound to the current thread's looper.
            Handler handler = new Handler();
            StatusIconUpdater mStatusIconUpdaterTask = new StatusIconUpdater(this, 27);
            handler.postDelayed(mStatusIconUpdaterTask, 350L);

            // Add touch listener for tap detection
            setOnTouchListener(new ButtonTouchListener(this, context, context, 7));
        }

    }

    @Override
    public void setDataEnabled(boolean enable) {
        // Enabling lays the colour parsed from inactiveColor over the icon with SRC_ATOP, so only
        // the icon's opaque pixels change; disabling turns them white. The three setters below
        // follow the same pattern for their own icons.
        if (dataIcon != null) {
            if (enable) {
                dataIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), inactiveColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                dataIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
        invalidate();
    }

    @Override
    public void setWifiEnabled(boolean enable) {
        if (wifiIcon != null) {
            if (enable) {
                wifiIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), inactiveColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                wifiIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
        invalidate();
    }

    @Override
    public void setAirplaneEnabled(boolean enable) {
        if (airplaneIcon != null) {
            if (enable) {
                airplaneIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), inactiveColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                airplaneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean enable) {
        if (bluetoothIcon != null) {
            if (enable) {
                bluetoothIcon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), inactiveColor), PorterDuff.Mode.SRC_ATOP);
            } else {
                bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
        invalidate();
    }

    /**
     * Required override; the view draws no text, so there is nothing to apply.
     */
    @Override
    public void setTypeface(Typeface type) {
        // Empty
    }

    @Override
    public void refresh() {
        // Empty
    }


    /**
     * Outlines a square of half-side size centred on (centerX, centerY) using the shared path,
     * drawn with whatever style, colour and effect paint holds at that moment; onDraw calls it
     * once filled and once dashed.
     */
    public void drawSquare(Canvas canvas, int size) {
        path.reset();
        path.moveTo(centerX - size, centerY - size);
        path.lineTo(centerX + size, centerY - size);
        path.lineTo(centerX + size, centerY + size);
        path.lineTo(centerX - size, centerY + size);
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint is null only when the constructor returned early because both sizes were zero.
        if (paint == null) {
            return;
        }
        // Removes the dash effect left on paint by the previous draw or by the constructor, so the
        // fills are drawn solid.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), activeColor, paint);

        // A solid square in activeColor forms the bottom layer of the tile.
        drawSquare(canvas, iconSize);

        // Filled inner diamond
        paint.setColor(Color.parseColor("#206a5d"));
        path.reset();
        // The LayoutHelpers calls supply two points of this path; the lineTo calls place the other
        // two at centerX minus and plus half of iconSize, for example at x 105 and 195 when
        // iconSize is 90 and centerX is 150.
        LayoutHelpers.moveToLessQuotient(iconSize, 2.0F, centerY, path, centerX);
        path.lineTo(centerX - (iconSize / 2.0F), centerY);
        LayoutHelpers.lineToQuotient(iconSize, 2.0F, centerY, path, centerX);
        path.lineTo((iconSize / 2.0F) + centerX, centerY);
        path.close();
        canvas.drawPath(path, paint);

        // second part

        paint.setStyle(Paint.Style.STROKE);
        // Stroke pass: lines are unit pixels wide and dashed, so both the spokes and the repeated
        // square outline below are drawn as black dashes over the fills.
        paint.setStrokeWidth(unit);
        paint.setColor(Color.BLACK);
        paint.setPathEffect(dashPathEffect);

        // Dashed spokes from the inner diamond to the square's edges
        path.reset();
        // The path starts at the top middle of the square. Its lineTo calls reach the left edge at
        // centerX - iconSize and come back, then reach the bottom middle at centerY + iconSize;
        // the LayoutHelpers calls add the points in between.
        path.moveTo(centerX, centerY - iconSize);
        LayoutHelpers.lineToLessQuotient(iconSize, 2.0F, centerY, path, centerX);
        path.lineTo(centerX - (iconSize / 2.0F), centerY);
        path.lineTo(centerX - iconSize, centerY);
        path.lineTo(centerX - (iconSize / 2.0F), centerY);
        LayoutHelpers.lineToQuotient(iconSize, 2.0F, centerY, path, centerX);
        path.lineTo(centerX, centerY + iconSize);
        LayoutHelpers.lineToQuotient(iconSize, 2.0F, centerY, path, centerX);
        path.lineTo((iconSize / 2.0F) + centerX, centerY);
        LayoutHelpers.lineToLessQuotient(iconSize, 2.0F, centerY, path, centerX);
        canvas.drawPath(path, paint);

        // Draws the square again with the dashed stroke, as its border.
        drawSquare(canvas, iconSize);

        // icons
        if (wifiIcon != null) {
            // Each icon box is 2 * iconHalf wide and 2 * (iconHalf + padding) tall, centred on its
            // grid point; with unit 5 the wifi box spans x 60 to 140 and y 58 to 142. The icons
            // are drawn last so the pattern never covers them.
            wifiIcon.setBounds(leftX - iconHalf, topY - iconHalf - padding, leftX + iconHalf, topY + iconHalf + padding);
            wifiIcon.draw(canvas);
        }

        if (bluetoothIcon != null) {
            bluetoothIcon.setBounds(rightX - iconHalf, topY - iconHalf - padding, rightX + iconHalf, topY + iconHalf + padding);
            bluetoothIcon.draw(canvas);
        }

        if (airplaneIcon != null) {
            airplaneIcon.setBounds(leftX - iconHalf, bottomY - iconHalf - padding, leftX + iconHalf, bottomY + iconHalf + padding);
            airplaneIcon.draw(canvas);
        }

        if (dataIcon != null) {
            dataIcon.setBounds(rightX - iconHalf, bottomY - iconHalf - padding, rightX + iconHalf, bottomY + iconHalf + padding);
            dataIcon.draw(canvas);
        }
    }
}
