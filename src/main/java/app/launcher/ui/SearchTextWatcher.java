/*
 * On every text change, the static filter rebuilds a result list from a source list. The owner's
 * adapter is then told to redraw. Mode 0 filters LauncherState.recentApps into the controller's
 * pendingApps and notifies controller.listener. Any other mode reaches the fragment through a
 * SearchClickListener, filters its appList into filteredApps, points appListAdapter at that list
 * and notifies it. Only onTextChanged does work; the before and after hooks are empty.
 */
package app.launcher.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;
import java.util.Locale;

import app.allapps.AllAppsFragment;
import app.allapps.SearchClickListener;
import app.gesture.LauncherState;

/**
 * Filters an app list as the search text changes: the apps whose label contains the text,
 * ignoring case, in list order; an empty text keeps every app. Mode 0 serves an
 * AllAppsController (all apps into pendingApps, shown by its search adapter), mode 1 the
 * AllAppsFragment of a SearchClickListener (appList into filteredApps, shown by appListAdapter).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int mode;

    public SearchTextWatcher(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /** Puts into result the apps of from whose label contains query, ignoring case. */
    public static void filter(List from, String query, List result) {
        // The result is cleared first, so a null source leaves it empty rather than holding the
        // previous matches.
        result.clear();
        if (from == null) {
            return;
        }
        // The query is trimmed and lower-cased with the default locale, the same as each label. So
        // "  Cam " matches "Camera", and a text of only spaces matches like an empty one.
        String wanted = query.trim().toLowerCase(Locale.getDefault());
        for (Object item : from) {
            AppEntry entry = (AppEntry) item;
            // An empty query is contained in every string, so every entry with a label matches. An
            // entry with a null label never matches, even then.
            if (entry.label != null && entry.label.toLowerCase(Locale.getDefault()).contains(wanted)) {
                result.add(entry);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            case 0: {
                AllAppsController controller = (AllAppsController) owner;
                // The controller's source is LauncherState.recentApps, and matches land in
                // pendingApps. That list is modified in place, so whatever adapter shows it sees
                // the new contents on notify.
                filter(LauncherState.recentApps, text.toString(), controller.pendingApps);
                if (controller.listener != null) {
                    controller.listener.notifyDataSetChanged();
                }
                break;
            }
            default: {
                AllAppsFragment fragment = ((SearchClickListener) owner).fragment;
                filter(fragment.appList, text.toString(), fragment.filteredApps);
                if (fragment.appListAdapter != null) {
                    // The adapter is re-pointed at filteredApps before notifying, so it shows the
                    // filtered list even if it held appList before. Nothing here restores appList;
                    // an empty query simply refills filteredApps with every labelled app.
                    fragment.appListAdapter.apps = fragment.filteredApps;
                    fragment.appListAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable text) {
    }
}
