/*
 * Holds only a main-thread handler, so the repeating step always runs on the main thread whichever
 * thread created the driver.
 */
package app.grid;

import android.os.Handler;
import android.os.Looper;

/**
 * Something animated one step a second: app.weather.widget.WidgetUpdater kind 26 calls step() and
 * then posts itself on handler again one second later, until it is removed from the handler.
 */
public abstract class AnimationDriver {
    /**
     * Stopping the animation means removing the posted runnable from this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void step();
}
