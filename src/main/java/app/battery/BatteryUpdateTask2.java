/*
 * Refreshes a BatteryArcView from the current battery level by storing the percentage, its text
 * and an arc sweep of 3.6 degrees per percent (75 gives 270). Mode 0 only invalidates. Any other
 * mode instead starts a one-second ValueAnimator from 0 to the level, replacing view.animator,
 * with a ProgressUpdateListener attached.
 */
package app.battery;

import android.animation.ValueAnimator;

import app.gesture.LauncherUtils;
import app.anim.ProgressUpdateListener;

import app.future.LayoutHelpers;

public final class BatteryUpdateTask2 implements Runnable {

    public final int mode;
    public final BatteryArcView view;

    public BatteryUpdateTask2(BatteryArcView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The int cast truncates any fractional level before the text and sweep are
                // derived.
                view.count = (int) LauncherUtils.getBatteryPercent(view.context);
                view.percent = LayoutHelpers.appendNumberAndText(new StringBuilder(), view.count, "%");
                view.sweepAngle = 3.6F * view.count;
                view.invalidate();
                break;
            default:
                view.count = (int) LauncherUtils.getBatteryPercent(view.context);
                view.percent = LayoutHelpers.appendNumberAndText(new StringBuilder(), view.count, "%");
                view.sweepAngle = 3.6F * view.count;

                view.animator = ValueAnimator.ofFloat(new float[]{0.0F, view.count});
                view.animator.setDuration(1000L);
                view.animator.addUpdateListener(new ProgressUpdateListener(view, 3));
                view.animator.start();
        }
    }
}
