package app.memory.widget;

import android.graphics.Typeface;

/**
 * Operations shared by the widget views.
 */
public interface InfographicItem {
    /** Applies a new typeface. */
    void setTypeface(Typeface typeface);

    /** Reloads the localized labels. */
    void refreshLabels();

    /** Posts a delayed update of the widget. */
    void scheduleRedraw();
}
