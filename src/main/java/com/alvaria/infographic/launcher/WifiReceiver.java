/*
 * Pushes the current Wi-Fi on/off state into the status widget's theme on every broadcast.
 */
package com.alvaria.infographic.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gesture.LauncherLoader;
import app.gesture.LauncherUtils;

/**
 * Registered by Launcher while started, for Wi-Fi state changes. The status widget shows the new
 * state.
 */
public final class WifiReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null holder, or a holder without a theme, drops the broadcast.
        LauncherLoader holder = Launcher.widgetHolder;
        if (holder != null && holder.theme != null) {
            // The intent's extras are ignored; the state is queried again through
            // LauncherUtils.isWifiEnabled.
            holder.theme.setWifiEnabled(LauncherUtils.isWifiEnabled(context));
        }
    }
}
