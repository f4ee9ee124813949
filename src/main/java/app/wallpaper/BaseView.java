/*
 * Base of every wallpaper view: a RelativeLayout switched on for drawing, with palettes and
 * opacity left to subclasses, and prepare asking for a fresh layout pass.
 */
package app.wallpaper;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * A drawn wallpaper or template, which pages also use as the container of their widgets. Each
 * one offers its palettes (colour strings, picked by the colour index it is built with) and says
 * whether it paints every pixel of its bounds opaquely.
 */
public abstract class BaseView extends RelativeLayout {

    public BaseView(Context context) {
        super(context);
        // A layout skips onDraw unless told otherwise, and every wallpaper draws there.
        setWillNotDraw(false);
    }

    /**
     * PlaceholderTemplate calls this from its constructor, before any subclass field is assigned,
     * so an override must not read instance state.
     */
    public abstract List<String[]> getPossibleColorList();

    @Override
    public abstract boolean isOpaque();

    /**
     * Marks the view for a fresh measure and layout, which a preview then runs at its bitmap's
     * size before drawing it off screen.
     */
    public void prepare() {
        forceLayout();
    }
}
