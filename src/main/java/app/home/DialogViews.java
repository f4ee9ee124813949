package app.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import app.gesture.LauncherUtils;

/**
 * Rows of the icon long-press dialog.
 */
public final class DialogViews {

    /**
     * The same row as Preconditions.createMenuItem, on a rounded background in the theme colour
     * colorHex (hex without '#') instead of the default one.
     */
    public static View createMenuItem(Context context, Typeface typeface, int margin, int panelWidth, int itemWidth,
                                      int itemHeight, int iconRes, String label, String colorHex, int textSize) {
        View row = Preconditions.createMenuItem(context, typeface, margin, panelWidth, itemWidth, itemHeight, iconRes,
                label, textSize);
        LauncherUtils.setCornerBackground(row, colorHex, colorHex, 0, margin);
        return row;
    }
}
