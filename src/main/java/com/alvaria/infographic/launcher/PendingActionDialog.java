/*
 * Static helper that passes the shared layout settings in LauncherState.layoutConfig on to
 * LauncherUtils.showRatingPrompt.
 */
package com.alvaria.infographic.launcher;

import android.content.Context;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;

/**
 * Shown by a back press while LauncherState.pendingBackAction is set: the pending rating prompt,
 * in the home screen's size, font and theme colour.
 */
public final class PendingActionDialog {
    /**
     * Not instantiable; show is the only entry point.
     */
    private PendingActionDialog() {}

    public static void show(Context context, Launcher activity, Prefs prefs) {
        // layoutConfig is read without a null check, so it must already be filled before a back
        // press can reach this call.
        PanelState views = LauncherState.layoutConfig;
        LauncherUtils.showRatingPrompt(views.tabIndex, views.maxLength, activity, activity, views.typeface, prefs, views.themeColor);
    }
}
