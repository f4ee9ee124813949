/*
 * Reloads the installed apps into LauncherState.recentApps, then posts a follow-up to the main
 * looper. Mode 0 first blocks in the loader's awaitRetryList, sleeping in 100 ms steps, then posts
 * a WidgetUpdater; other modes post a CallbackTask that rebuilds the all-apps list.
 */
package app.gesture;

import android.os.Handler;
import android.os.Looper;

import app.weather.widget.WidgetUpdater;

public final class IconReloadTask implements Runnable {
    public final int mode;
    public final LauncherLoader owner;

    public IconReloadTask(LauncherLoader owner, int type) {
        mode = type;
        this.owner = owner;
    }

    public final void run() {
        switch (mode) {
        case 0:
            LauncherState.recentApps = LauncherUtils.loadInstalledApps();
            owner.awaitRetryList(0);
            (new Handler(Looper.getMainLooper())).post(new WidgetUpdater(this, 29));
            break;
        default:
            LauncherState.recentApps = LauncherUtils.loadInstalledApps();
            (new Handler(Looper.getMainLooper())).post(new CallbackTask(this, 0));
        }
    }

}
