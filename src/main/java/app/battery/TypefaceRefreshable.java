/*
 * Methods the battery views implement to restart delayed updates, reload text and swap typeface.
 */
package app.battery;

import android.graphics.Typeface;

public interface TypefaceRefreshable {
    void startAnimation();

    void refreshLabel();

    void setTypeface2(Typeface typeface);
}
