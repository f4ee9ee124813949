/*
 * Runs three steps in order on click. It deletes the package's row from the hidden-apps table in
 * the shared LauncherDatabase, removes every matching entry from the adapter's list and redraws
 * it, then clears and hides the static overlay on HiddenAppsFragment. The package name is fixed at
 * construction, so one listener serves one app.
 */
package app.unhide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.database.LauncherDatabase;
import app.hiddenapps.HiddenAppsFragment;
import app.launcher.ui.AppEntry;
import launcher.hideapp.HiddenAppAdapter;

/**
 * "Unhide app" in a hidden app's long-press panel. The app's row leaves TAB_HIDDEN_APPS, its entry
 * is unpinned (the same object the hidden-apps screen saves from, so a later save keeps it
 * visible) and dropped from the grid, and the panel closes.
 */
public final class UnhideClickListener implements View.OnClickListener {
    /** The app's package: AppEntry.packageName, stored in COL_HIDDEN_APPS_PACKG. */
    public final String packageName;
    public final HiddenAppAdapter adapter;
    public final Activity activity;
    public final Context context;

    public UnhideClickListener(String packageName, HiddenAppAdapter adapter, Activity activity, Context context) {
        this.packageName = packageName;
        this.adapter = adapter;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Uses a bound argument for the package, and removes every row with that package.
        LauncherDatabase.getInstance().writableDb.delete("TAB_HIDDEN_APPS", "COL_HIDDEN_APPS_PACKG=?", new String[]{packageName});
        // Walking backwards keeps removal from shifting entries not yet checked, so duplicates of
        // the same package are all removed.
        for (int i = adapter.apps.size() - 1; i >= 0; i--) {
            AppEntry entry = adapter.apps.get(i);
            if (packageName.equals(entry.packageName)) {
                entry.pinned = false;
                adapter.apps.remove(i);
            }
        }
        // Notified even when nothing matched, so the list always redraws once.
        adapter.notifyDataSetChanged();
        // The overlay is a static field and may be null; when it is, only the database and list
        // change.
        if (HiddenAppsFragment.overlayView != null) {
            HiddenAppsFragment.overlayView.removeAllViews();
            HiddenAppsFragment.overlayView.setVisibility(View.GONE);
        }
    }
}
