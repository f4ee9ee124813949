/*
 * Posts action to AnimationPickerFragment.uiHandler each time the timer fires, and counts the runs
 * in that fragment's static sequence field.
 */
package app.infographic2;

import java.util.Timer;
import java.util.TimerTask;

import app.weather.widget.WidgetUpdater;

public final class DelayedPostTask extends TimerTask {

    public final Runnable action;
    public final Timer timer;

    @Override
    public final void run() {
        AnimationPickerFragment.sequence++;
        AnimationPickerFragment.uiHandler.post(action);
        // Once the shared count is 2 or more, the timer is cancelled, which drops every task
        // scheduled on it.
        if (AnimationPickerFragment.sequence >= 2) {
            timer.cancel();
        }
    }

    public DelayedPostTask(final WidgetUpdater action, final Timer timer) {
        this.action = action;
        this.timer = timer;
    }

}
