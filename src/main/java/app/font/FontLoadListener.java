/*
 * Callback pair reporting either a loaded Typeface or a failed font load.
 */
package app.font;

import android.graphics.Typeface;

public interface FontLoadListener {
    void onFontLoaded(Typeface typeface);
    void onFontFailed();
}
