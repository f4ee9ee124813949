package app.home;

import java.util.ArrayList;
import java.util.List;

import app.gesture.LauncherState;
import app.gesture.Prefs;

/**
 * Hooks on the stored home tile layout.
 */
public final class AppLayoutUtils {

    /**
     * Runs once LauncherDatabase.saveAppLayout has written every tile: the saved list becomes the
     * launcher's tile list, so what the home pages show is what the database holds.
     */
    public static void onAppLayoutSaved(List list, Prefs prefs) {
        LauncherState.appList = (ArrayList) list;
    }
}
