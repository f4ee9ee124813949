/*
 * Turns touches on a TodayWidget into actions, keeping the down position and two flags on that
 * widget. ACTION_DOWN records the point and clears the flags, and the gesture callbacks set them.
 * On ACTION_UP, if LauncherUtils.isTapGesture accepts the movement and flags, a press that began
 * in the upper half opens the calendar app and one that began in the lower half opens alarms.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import com.alvaria.infographic.launcher.Launcher;

public final class TapActionListener extends GestureTouchListener {

    public final float width;
    public final float height;

    public final Context context;
    public final Activity activity;

    public final TodayWidget owner;

    public TapActionListener(TodayWidget owner, Context context, float width, float height, Context applicationContext, Activity activity) {
        super(context);
        this.owner = owner;
        this.width = width;
        this.height = height;
        // The stored context is the separate applicationContext argument, not the one passed to
        // the superclass.
        this.context = applicationContext;
        this.activity = activity;
    } // End.

    @Override
    public final void onSingleTap() {
        // This flag, like tapped in onLongPress, is passed to isTapGesture on ACTION_UP.
        owner.launched = true;
        Launcher.scalePagerDown();
    } // End.

    @Override
    public final void onLongPress() {
        owner.tapped = true;
        // The value is not used.
        Handler handler = Launcher.uiHandler;
    } // End.

    @Override
    public final void onPreTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchX = e.getX();
                owner.touchY = e.getY();
                owner.launched = false;
                owner.tapped = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = e.getX();
                float currentY = e.getY();
                if (LauncherUtils.isTapGesture(owner.touchX, currentX, owner.touchY, currentY, owner.launched, owner.tapped)) {
                    // Regions use the down position, not the up one, with strict bounds. For
                    // height 200, a down at y 50 opens the calendar, y 150 opens alarms, and
                    // exactly 0, 100 or 200 opens neither.
                    if (owner.touchX > 0 && owner.touchX < width && owner.touchY > 0 && owner.touchY < height / 2f)
                        LauncherUtils.launchCalendarApp(activity, context);
                    if (owner.touchX > 0 && owner.touchX < width && owner.touchY > height / 2f && owner.touchY < height)
                        LauncherUtils.openAlarms(context);
                }
                break;
        } // End Of Switch Case.
    } // End.

} // End.
