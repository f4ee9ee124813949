/*
 * Runs off the UI thread, reads the entry at position from the adapter's apps list and loads its
 * icon through LauncherUtils with the adapter's context and package manager. It stores the icon on
 * the entry, then posts the view update to the adapter's activity. The holder and position are
 * captured when the task is made, so the UI step checks them against the holder's current position
 * before drawing.
 */
package app.loader;

import android.graphics.drawable.Drawable;

import app.allapps.AppListAdapter;
import app.allapps.AppViewHolder;
import app.gesture.LauncherUtils;
import app.launcher.ui.AppEntry;

/**
 * Loads the icon of the app at position on a worker thread, keeps it on the entry so later binds
 * use it at once, and shows it in the holder on the UI thread if the holder still shows that
 * position. The int is the loader's kind; AppListAdapter passes 10.
 */
public final class ImageLoader implements Runnable {
    public final AppListAdapter adapter;
    public final int position;
    public final AppViewHolder holder;
    public final int kind;

    public ImageLoader(AppListAdapter adapter, int position, AppViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The list can change between scheduling and running, so a position no longer in range
        // ends the task without loading anything.
        if (position < 0 || position >= adapter.apps.size()) {
            return;
        }
        AppEntry entry = (AppEntry) adapter.apps.get(position);
        final Drawable icon = LauncherUtils.loadAppIcon(adapter.context, entry.activityName, entry.packageName, adapter.packageManager, null);
        // The icon is cached on the entry even if the holder has since moved on, so the next bind
        // of this app can show it without another load.
        entry.icon = icon;
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A recycled holder now showing another row fails this check and keeps its own
                // icon, so an icon is never drawn on the wrong app.
                if (holder.getAdapterPosition() == position) {
                    holder.iconView.setImageDrawable(icon);
                }
            }
        });
    }
}
