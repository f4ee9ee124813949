/*
 * Callbacks the gauge views share: new typeface, label reset, delayed refresh.
 */
package ram.widget;

import android.graphics.Typeface;

public interface TypefaceListener {

    void setTypeface(Typeface typeface);

    void resetLabel();

    void postRefresh();
}
