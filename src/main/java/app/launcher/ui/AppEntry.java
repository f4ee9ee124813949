/*
 * Plain holder for one app: label, package and activity names, icon and pinned and hidden flags,
 * all public and set directly.
 */
package app.launcher.ui;

import android.graphics.drawable.Drawable;

public final class AppEntry {
    public String label;
    public String packageName;
    public String activityName;
    public boolean pinned;
    public boolean hidden;
    public Drawable icon;

    /**
     * Key for appIcons: activity and package joined by "##".
     */
    public final String key() {
        return this.activityName + "##" + this.packageName;
    }
}
