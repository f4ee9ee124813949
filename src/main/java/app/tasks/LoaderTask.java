/*
 * Runs off the UI thread, reads the AppInfo at position from the folder adapter's items and loads
 * its icon through LauncherUtils with the adapter's context and package manager. It stores the
 * icon on the AppInfo, then posts the view update to the adapter's activity. The holder and
 * position are fixed when the task is made, so the UI step compares them with the holder's current
 * position before drawing.
 */
package app.tasks;

import android.graphics.drawable.Drawable;

import app.folder.AppInfo;
import app.folder.AppListAdapter;
import app.folder.AppViewHolder;
import app.gesture.LauncherUtils;

/**
 * Loads the icon of the folder editor's row at position on a worker thread, keeps it on the
 * AppInfo so later binds use it at once, and shows it in the holder on the UI thread if the holder
 * still shows that position. The int is the loader's kind; AppListAdapter passes 11.
 */
public final class LoaderTask implements Runnable {
    public final AppListAdapter adapter;
    public final int position;
    public final AppViewHolder holder;
    public final int kind;

    public LoaderTask(AppListAdapter adapter, int position, AppViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The items list can change before the task runs, so a position that is now out of range
        // ends it without loading.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        AppInfo app = (AppInfo) adapter.items.get(position);
        final Drawable icon = LauncherUtils.loadAppIcon(adapter.context, app.activityName, app.packageName, adapter.packageManager, null);
        // Cached even when the row has scrolled away, so a later bind of the same AppInfo can show
        // the icon at once.
        app.icon = icon;
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A holder recycled for another row fails this check, so the icon is never placed
                // on the wrong entry.
                if (holder.getAdapterPosition() == position) {
                    holder.iconView.setImageDrawable(icon);
                }
            }
        });
    }
}
