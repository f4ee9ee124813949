/*
 * Holds public mutable fields with no methods of its own: grid cell and icon sizes, text styling,
 * timing values, page and tab indexes, and references to a pager, a container and three view
 * objects. ThemeConfig.bindState receives an instance, so code holding the same instance shares
 * these values by reference.
 */
package app.gesture;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.utils.CustomViewPager;

import app.grid.PlayerLayoutBase;
import app.notes.NotesScreenBase;
import app.quotes.QuoteViewBase;

/**
 * Mutable holder for shared view references and display values of the
 * launcher UI.
 */
public final class PanelState {

    public int widthDp;
    public int maxLength;
    public int pageIndex;
    public int dockHeight;
    public int delay;
    public int cellWidth;
    public int cellHeight;

    public String fontColor;
    public Typeface typeface;
    public int textSize;
    public String themeColor;
    public String iconShapeColor;

    public int duration;
    public int tabIndex;

    public boolean visible;

    public int iconImageWidth;
    public int iconImageHeight;

    public CustomViewPager pager;

    public RelativeLayout container;

    public QuoteViewBase renderer;
    public NotesScreenBase adapter;
    public PlayerLayoutBase listener;

    public int itemCount;
}
