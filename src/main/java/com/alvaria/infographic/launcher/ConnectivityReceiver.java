/*
 * Passes the current network type to the widget holder's updateStatus on every connectivity
 * broadcast.
 */
package com.alvaria.infographic.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gesture.LauncherLoader;
import app.gesture.LauncherUtils;

/**
 * Registered by Launcher while started, for connectivity changes. The status widget shows the
 * current network.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unlike the other status receivers this needs no theme; only a null holder drops the
        // update.
        LauncherLoader holder = Launcher.widgetHolder;
        if (holder != null) {
            // The network type is queried when the broadcast arrives; the intent itself is not
            // read.
            holder.updateStatus(LauncherUtils.getNetworkType());
        }
    }
}
