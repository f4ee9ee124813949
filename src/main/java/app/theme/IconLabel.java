/*
 * Holds a label string and a drawable icon in final fields that the constructor sets once.
 */
package app.theme;

import android.graphics.drawable.Drawable;

public final class IconLabel {
    public final Drawable icon;
    public final String label;

    public IconLabel(String label, Drawable icon) {
        this.icon = icon;
        this.label = label;
    }
}
