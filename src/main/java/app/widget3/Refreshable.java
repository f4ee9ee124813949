/*
 * Contract for widgets whose font, date text and redraw timing callers control.
 */
package app.widget3;

import android.graphics.Typeface;

public interface Refreshable {
    void setTypeface(Typeface typeface);
    void reloadDate();
    void scheduleInvalidate();
}
