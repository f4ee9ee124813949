/*
 * Handles touches on a date banner widget: kind 0 drives a DateBannerView and every other kind a
 * DateYearBannerView. On ACTION_DOWN, onPreTouch records the touch position in the view and clears
 * its pressed and animating flags. onSingleTap and onLongPress set those flags, and onSingleTap
 * also calls Launcher.scalePagerDown. On ACTION_UP, the recorded start, the up position and both
 * flags go to isTapGesture. The calendar app opens only when that returns true and the start point
 * lies in the central half of the view on both axes.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;

public final class WidgetTouchListener extends GestureTouchListener {
    public final int kind;
    public final RelativeLayout view;
    public final Context context;
    public final Activity activity;

    /**
     * The first context goes to the superclass; the second is the one stored and later passed to
     * launchCalendarApp.
     */
    public WidgetTouchListener(RelativeLayout view, Context context, Context context2, Activity activity, int kind) {
        super(context);
        this.kind = kind;
        this.view = view;
        this.context = context2;
        this.activity = activity;
    }

    @Override
    public final void onSingleTap() {
        // Setting pressed feeds the flag that isTapGesture receives on ACTION_UP; the next
        // ACTION_DOWN clears it.
        switch (kind) {
            case 0:
                ((DateBannerView) view).pressed = true;
                Launcher.scalePagerDown();
                break;
            default:
                ((DateYearBannerView) view).pressed = true;
                Launcher.scalePagerDown();
                break;
        }
    }

    @Override
    public final void onLongPress() {
        // The animating flag set here is another input to isTapGesture on ACTION_UP, and
        // ACTION_DOWN resets it to false.
        switch (kind) {
            case 0: {
                ((DateBannerView) view).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            default: {
                ((DateYearBannerView) view).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
        }
    }

    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        Context context = this.context;
        Activity activity = this.activity;
        RelativeLayout setting = this.view;
        switch (kind) {
            case 0:
                // Moves, cancels and every other action return without effect.
                int action = event.getAction();
                // A down event stores event x in startY and event y in startX and clears both
                // flags. An up event tests the tap, and any other action returns without effect.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        return;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DateBannerView setting2 = (DateBannerView) setting;
                    if (LauncherUtils.isTapGesture(setting2.startY, touchX, setting2.startX, touchY, setting2.pressed, setting2.animating)) {
                        // Only taps in the central half of the view open the calendar
                        if (setting2.startY <= setting2.width / 4.0f || setting2.startY >= setting2.width - (setting2.width / 4.0f)) {
                            return;
                        }
                        // The same rule on the other axis compares startX with height: with height
                        // 200, the recorded value must be above 50 and below 150.
                        if ((setting2.startX <= setting2.height / 4.0f) || !(setting2.startX < setting2.height - (setting2.height / 4.0f))) {
                            return;
                        }
                        // Reached only when isTapGesture returned true and both range checks
                        // passed.
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                } else {
                    ((DateBannerView) setting).startY = event.getX();
                    ((DateBannerView) setting).startX = event.getY();
                    ((DateBannerView) setting).pressed = false;
                    ((DateBannerView) setting).animating = false;
                }
                break;
            default:
                // Mirrors kind 0 step for step on the fields of a DateYearBannerView.
                int action2 = event.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP) {
                        return;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DateYearBannerView setting3 = (DateYearBannerView) setting;
                    if (LauncherUtils.isTapGesture(setting3.startY, touchX, setting3.startX, touchY, setting3.pressed, setting3.animating)) {
                        // With width 400, the recorded startY must lie strictly between 100 and
                        // 300.
                        if (setting3.startY <= setting3.width / 4.0f || setting3.startY >= setting3.width - (setting3.width / 4.0f)) {
                            return;
                        }
                        if ((setting3.startX <= setting3.height / 4.0f) || !(setting3.startX < setting3.height - (setting3.height / 4.0f))) {
                            return;
                        }
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                } else {
                    ((DateYearBannerView) setting).startY = event.getX();
                    ((DateYearBannerView) setting).startX = event.getY();
                    ((DateYearBannerView) setting).pressed = false;
                    ((DateYearBannerView) setting).animating = false;
                }
                break;
        }
    }
}
