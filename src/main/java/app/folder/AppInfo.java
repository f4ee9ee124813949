/*
 * Mutable holder for an app's label, names, icon, tag and selection flag.
 */
package app.folder;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String label;
    public String activityName;
    public String packageName;
    public Drawable icon;
    public String tag;
    public boolean selected;
}
