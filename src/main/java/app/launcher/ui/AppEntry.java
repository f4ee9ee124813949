package app.launcher.ui;

import android.graphics.drawable.Drawable;

public final class AppEntry {
    public String label;
    public String activityName;
    public String packageName;
    public boolean pinned;
    public boolean hidden;
    public Drawable icon;

    /**
     * Key for appIcons: package and activity joined by "##".
     */
    public final String key() {
        return this.packageName + "##" + this.activityName;
    }
}
