/*
 * Recolours the window bars whenever an activity started for a result returns, whatever its result
 * code or data.
 */
package com.alvaria.infographic.launcher;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;

import b5.ResultHandler;

/**
 * Receives the results of activities Launcher starts through its activity launcher. Coming back,
 * the home screen's transparent bars are restored.
 */
public final class ActivityResultHandler implements ResultHandler {
    /**
     * The activity whose window bars are recoloured.
     */
    public final Activity activity;
    public final Prefs prefs;

    public ActivityResultHandler(Activity activity, Prefs prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void handleResult(ActivityResult result) {
        // The same two fixed colour strings are applied on every call, and the ActivityResult is
        // never inspected.
        LauncherUtils.setWindowBarColors(activity, "00000000", "02000000");
    }
}
