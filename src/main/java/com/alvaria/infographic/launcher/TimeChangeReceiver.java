/*
 * On each time or date broadcast, has the shared widget holder refresh its clock and date, then
 * notify its callbacks.
 */
package com.alvaria.infographic.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gesture.LauncherLoader;

/**
 * Registered by Launcher while started, for time set, time zone and date changes. The widgets
 * showing the time and date are redrawn at once instead of waiting for the next minute tick.
 */
public final class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        LauncherLoader holder = Launcher.widgetHolder;
        // No holder means no widgets have been built yet, so there is nothing to redraw.
        if (holder == null) {
            return;
        }
        holder.updateClock();
        holder.updateDate();
        // Callbacks are notified only after both values are updated, so listeners see the new
        // clock and date together.
        holder.notifyCallbacks();
    }
}
