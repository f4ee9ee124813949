/*
 * Receives broadcasts and dispatches on mode. Only mode 5 does anything: it turns package-change
 * broadcasts into flags in the AppListFragment's launcherPrefs, for the page to act on later.
 * Every other mode ignores every intent.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvaria.infographic.launcher.R;

import app.gesture.Prefs;
import app.home2.AppListFragment;

/**
 * Receiver of the launcher pages. mode picks what it serves; mode 5 is the app list page
 * (owner: its AppListFragment), which is told of installed and removed apps through the
 * package-added and package-removed prefs. The page reads them in onResume and reloads its list.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int mode;

    public ConnectivityReceiver(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The owner is cast only inside the mode-5 branch, so other modes never depend on its
        // type.
        switch (mode) {
            case 5: {
                Prefs prefs = ((AppListFragment) owner).launcherPrefs;
                String action = intent.getAction();
                // Actions other than the two checked here, such as a package being replaced, leave
                // the prefs untouched.
                if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    prefs.putBoolean2(R.string.pref_key__is_package_added, true);
                    // The page reads the added flag only while the removed flag (the list changed) is set.
                    prefs.putBoolean2(R.string.pref_key__is_package_removed, true);
                } else if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                    // ACTION_PACKAGE_FULLY_REMOVED is sent only when an app is really uninstalled,
                    // not while an update briefly removes it. So an update does not mark the list
                    // as changed here, and removal never sets the added flag.
                    prefs.putBoolean2(R.string.pref_key__is_package_removed, true);
                }
                break;
            }
            default:
                break;
        }
    }
}
