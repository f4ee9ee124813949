package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.alvaria.infographic.launcher.R;

/**
 * One row of four status icons (Wi-Fi, Bluetooth, airplane, mobile data) in equal columns of
 * width px, centred on centerY. Each icon is a square of half-side unit * 3, the same square
 * ButtonTouchListener (KIND_QUAD) hit-tests, and StatusIconUpdater (kind 26) tints them from the
 * live state.
 */
public final class QuadIconView extends RelativeLayout {
    public final Context context;
    /** Width of one column: a quarter of the view width. */
    public final float width;
    public final float unit;
    public final float centerY;
    public final String colorHex;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable airplaneIcon;
    public Drawable dataIcon;
    // Per-gesture state for ButtonTouchListener: the down point and the tap / long-press flags.
    public float touchX;
    public float touchY;
    public boolean pressed;
    public boolean longPressed;

    /**
     * colorHex is six hex digits without '#'. For a 600 x 150 view the columns are 150 wide,
     * the icons centred at 75, 225, 375 and 525 on y 75, each 60 px square.
     */
    public QuadIconView(Context context, float viewWidth, float viewHeight, String colorHex) {
        super(context);
        setWillNotDraw(false);
        this.context = context;
        this.colorHex = colorHex;
        width = viewWidth / 4;
        unit = viewWidth / 60;
        centerY = viewHeight / 2;
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        dataIcon = getResources().getDrawable(R.drawable.data);
    }

    /** An enabled icon takes the theme colour, a disabled one white. A null icon is skipped. */
    public final void tintIcon(Drawable icon, boolean enabled) {
        if (icon != null) {
            DrawableCompat.setTint(icon, enabled ? Color.parseColor("#" + colorHex) : Color.WHITE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable[] icons = {wifiIcon, bluetoothIcon, airplaneIcon, dataIcon};
        int half = (int) (unit * 3);
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != null) {
                int cx = (int) (width * (2 * i + 1) / 2);
                icons[i].setBounds(cx - half, (int) centerY - half, cx + half, (int) centerY + half);
                icons[i].draw(canvas);
            }
        }
    }
}
