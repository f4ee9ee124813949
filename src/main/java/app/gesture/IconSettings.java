/*
 * A plain mutable holder with no checks: every field is 0, null or false until the page sets it,
 * so a tile built from a fresh object has zero size, no rules and null colours. Getters and
 * setters only read and write fields, and the public fields may be used directly in the same way.
 * Since the icon view keeps drawing from this object, changing it after the view is made affects
 * later draws of that view.
 */
package app.gesture;

import android.graphics.Typeface;

/**
 * How one icon tile is built and drawn. A page fills one in for each tile it places and hands it
 * to LauncherUtils.createIconView, which lays the view out from size, height, x, y and rules and
 * wires its listeners; the icon view then draws from the same object. Percentages are of size.
 */
public class IconSettings {
    /** Width of the tile, and the side of the square the icon views draw in. */
    public int size;
    /**
     * Tile height, used alongside size when the view is laid out.
     */
    public int height;
    /** The page's spacing unit. */
    public int margin;
    /** The icon's backing shape, as percentages of size. */
    public int widthPercent;
    /**
     * Example: size 200 with widthPercent 80 and heightPercent 60 gives a 160 by 120 px shape; an
     * iconPercent of 50 would give a 100 px icon.
     */
    public int heightPercent;
    /** The app icon inside the shape. */
    public int iconPercent;
    /** The launcher's text size level, added to the base label size. */
    public int fontSize;
    /** Label colour, hex digits without '#'. */
    public String textColor;
    public Typeface typeface;
    /** Which icon view draws the tile (the type code createIconView and createWidgetByType take). */
    public int style;
    /** Theme colour of the shape, hex digits without '#'. */
    public String themeColor;
    public boolean showLabel;
    public int x;
    public int y;
    /** Size of the small app icons that a folder tile shows, as a percentage of its content. */
    public int folderIconPercent;
    /** RelativeLayout rules added to the tile's layout params. */
    public int[] rules;
    public boolean clickable;
    public boolean longClickable;

    public int getSize() {
        return size;
    }

    public int getWidthPercent() {
        return widthPercent;
    }

    public int getHeightPercent() {
        return heightPercent;
    }

    public int getIconPercent() {
        return iconPercent;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Setters only store the value; nothing is redrawn until the view itself is invalidated.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public boolean getShowLabel() {
        return showLabel;
    }
}
