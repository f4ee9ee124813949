/*
 * Abstract callback for a font load, given either the loaded Typeface with whether delivery came
 * from the main thread, or an int failure reason.
 */
package cache;

import android.graphics.Typeface;

/**
 * Receives the result of a font load: the typeface, or the reason it failed.
 */
public abstract class Preconditions {

    public abstract void onFontReady(Typeface typeface, boolean fromMainThread);

    public abstract void onFailed(int reason);
}
