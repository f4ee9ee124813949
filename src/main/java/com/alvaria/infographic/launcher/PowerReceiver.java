/*
 * Has the widget holder reload its time widgets whenever the power cable is connected or
 * disconnected.
 */
package com.alvaria.infographic.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gesture.LauncherLoader;

/**
 * Registered by Launcher while started, for power connected and disconnected. The battery widget
 * reloads its level and charging state.
 */
public final class PowerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null widgetHolder, before the widgets exist, drops the broadcast.
        LauncherLoader holder = Launcher.widgetHolder;
        if (holder != null) {
            // Connect and disconnect take the same path; the intent's action is not checked.
            holder.updateTimeWidgets();
        }
    }
}
