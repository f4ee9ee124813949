/*
 * Each clock widget below routes both refresh and scheduleRefresh to the same delayed redraw
 * posting.
 */
package app.clock;

import android.graphics.Typeface;

/**
 * Hooks shared by the clock widgets: new font, refresh now, and the delayed refresh that the
 * widget's own ticker repeats.
 */
public interface Refreshable {
    void setTypeface(Typeface typeface);
    void refresh();
    void scheduleRefresh();
}
