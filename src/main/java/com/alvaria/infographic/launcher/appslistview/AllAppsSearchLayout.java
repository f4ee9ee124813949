/*
 * Holds a single static Activity reference that every call to setSearchActivity overwrites.
 */
package com.alvaria.infographic.launcher.appslistview;

import android.app.Activity;

/**
 * The app lists' search bar: the screen that shows it registers its activity here when it builds
 * the bar (AllAppsController, AllAppsFragment).
 */
public final class AllAppsSearchLayout {
    /** The activity whose app list search bar was built last. */
    public static Activity searchActivity;

    /**
     * Not instantiable; the class only carries static state.
     */
    private AllAppsSearchLayout() {
    }

    public static void setSearchActivity(Activity activity) {
        // A later call replaces the earlier activity, and passing null clears it.
        searchActivity = activity;
    }
}
