/*
 * Handles touches for three gauge widgets, choosing by `variant` which view class to cast to and
 * which of its fields to use. On ACTION_DOWN the touch position goes into two float fields of the
 * view and two boolean flags are cleared. `onSingleTap` sets the first flag and `onLongPress` sets
 * the second. On ACTION_UP the stored down point, the up point and both flags go to
 * `LauncherUtils.isTapGesture`. If that reports a tap and the down point lies in the middle band
 * of the view, storage settings open.
 */
package ram.widget;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;

public final class GaugeTouchListener extends GestureTouchListener {
    /**
     * The bounds for the tap area are fixed when the listener is built, so they keep the sizes
     * passed in then.
     */
    public final float width, height;
    public final RelativeLayout view;
    /**
     * A value of 0 casts `view` to `RamBadge`, 1 to `RamGaugeView2` and anything else to
     * `RamBarView`; the view passed in must be of that class, or each cast in the callbacks throws
     * ClassCastException.
     */
    public final int variant;

    public GaugeTouchListener(RelativeLayout view, Context context, float width, float height,int variant) {
        super(context);
        this.variant = variant;
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onPreTouch(View v, MotionEvent event) {
        switch (variant){
            case 0:
                switch (event.getAction()) {
                    // Recording the down point and clearing both flags here gives each gesture a
                    // fresh state before the tap and long-press callbacks set them.
                    case MotionEvent.ACTION_DOWN:
                        ((RamBadge) view).touchX = event.getX();
                        ((RamBadge) view).touchY = event.getY();
                        ((RamBadge) view).released = false;
                        ((RamBadge) view).cancelled = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        // The flags passed last carry what `onSingleTap` and `onLongPress` set
                        // since the matching ACTION_DOWN.
                        boolean isSingleTap = LauncherUtils.isTapGesture(((RamBadge) view).touchX, x, ((RamBadge) view).touchY, y, ((RamBadge) view).released, ((RamBadge) view).cancelled);
                        // Tests the down position, not the up one: x must be strictly between 0
                        // and width and y strictly inside the middle half, so for height 200 only
                        // 50 < y < 150 opens settings.
                        if (isSingleTap && ((RamBadge) view).touchX > 0 && ((RamBadge) view).touchX < width
                                && ((RamBadge) view).touchY > height / 4 && ((RamBadge) view).touchY < height - height / 4) {
                            LauncherUtils.openStorageSettings(((RamBadge) view).context);
                        }
                        break;
                }
                break;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((RamGaugeView2) view).ringRadius = event.getX();
                        ((RamGaugeView2) view).ringOffset = event.getY();
                        ((RamGaugeView2) view).animating = false;
                        ((RamGaugeView2) view).loaded = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        boolean isSingleTap = LauncherUtils.isTapGesture(((RamGaugeView2) view).ringRadius, x, ((RamGaugeView2) view).ringOffset, y, ((RamGaugeView2) view).animating, ((RamGaugeView2) view).loaded);
                        if (isSingleTap && ((RamGaugeView2) view).ringRadius > 0 && ((RamGaugeView2) view).ringRadius < width
                                && ((RamGaugeView2) view).ringOffset > height / 4 && ((RamGaugeView2) view).ringOffset < height - height / 4) {
                            LauncherUtils.openStorageSettings(((RamGaugeView2) view).context);
                        }
                        break;
                }
                break;
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((RamBarView) view).scratchB = event.getX();
                        ((RamBarView) view).scratchA = event.getY();
                        ((RamBarView) view).dirty = false;
                        ((RamBarView) view).visible = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        boolean isSingleTap = LauncherUtils.isTapGesture(((RamBarView) view).scratchB, x, ((RamBarView) view).scratchA, y, ((RamBarView) view).dirty, ((RamBarView) view).visible);
                        if (isSingleTap && ((RamBarView) view).scratchB > 0 && ((RamBarView) view).scratchB < width
                                && ((RamBarView) view).scratchA > height / 4 && ((RamBarView) view).scratchA < height - height / 4) {
                            LauncherUtils.openStorageSettings(((RamBarView) view).context);
                        }
                        break;
                }
                break;
        }

    }

    @Override
    public final void onSingleTap() {
        // Sets the first flag before scaling the pager down, so the next ACTION_UP hands it to
        // `isTapGesture`.
        switch (variant){
            case 0:
                ((RamBadge) view).released = true;
                Launcher.scalePagerDown();
                break;
            case 1:
                ((RamGaugeView2) view).animating = true;
                Launcher.scalePagerDown();
                break;
            default:
                ((RamBarView) view).dirty = true;
                Launcher.scalePagerDown();
                break;
        }

    }

    @Override
    public final void onLongPress() {
        // Sets the second flag, which the next ACTION_UP hands to `isTapGesture`.
        switch (variant){
            case 0: {
                ((RamBadge) view).cancelled = true;
                // static read of the launcher's handler; the value is not used
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 1: {
                ((RamGaugeView2) view).loaded = true;
                // static read of the launcher's handler; the value is not used
                Handler handler = Launcher.uiHandler;
                break;
            }
            default: {
                ((RamBarView) view).visible = true;
                // static read of the launcher's handler; the value is not used
                Handler handler = Launcher.uiHandler;
                break;
            }
        }

    }
}
