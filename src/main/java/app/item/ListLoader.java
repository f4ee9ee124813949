package app.item;

import android.content.Context;

import java.util.ArrayList;

import app.database.LauncherDatabase;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.launcher.ui.AppEntry;

/**
 * Builds the home tile list from the installed launcher activities when the database holds none.
 */
public final class ListLoader {

    /** The most positions a home layout reads: theme 11 (HomePage 1) reads positions 0 to 12. */
    private static final int HOME_TILES = 13;

    /**
     * Scans the launcher activities (hidden apps left out, sorted by label), turns each into an
     * "ICON" tile numbered by its position, and stores the tiles so that later loads read them
     * from the database. Returns the new tile list, which is empty when nothing is installed.
     */
    public final ArrayList loadApps(Context context, Prefs prefs) {
        ArrayList apps = LauncherUtils.loadInstalledApps();
        ArrayList tiles = new ArrayList();
        // The home layouts read fixed positions, up to HOME_TILES - 1. With fewer apps installed,
        // the positions left take the first app, as AppLoadTask does for a removed app's tile.
        for (int i = 0; i < (apps.isEmpty() ? 0 : Math.max(apps.size(), HOME_TILES)); i++) {
            AppEntry app = (AppEntry) apps.get(i < apps.size() ? i : 0);
            tiles.add(new QuoteRecord(i, app.label, app.packageName, app.activityName, "ICON", null, null));
        }
        // saveAppLayout needs at least one tile; with none there is nothing to store.
        if (tiles.size() > 0) {
            LauncherDatabase.getInstance().saveAppLayout(tiles, prefs);
        }
        return tiles;
    }
}
