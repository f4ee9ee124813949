package app.gesture;

import android.os.SystemClock;

import app.battery.TypefaceRefreshable;

import app.clock.Refreshable;

import java.util.ArrayList;
import java.util.Iterator;

import app.memory.widget.InfographicItem;

import app.tiles.NetworkStatusCallbacks;

import ram.widget.TypefaceListener;

import app.launcher.ui.AllAppsController;

import app.font.FontLoadListener;

import app.weather.widget.WeatherWidget;

/**
 * Holds components registered for loader events. The lists are created on first add and stay null
 * until then.
 */
public final class LauncherLoader {
    public AllAppsController folderCallback;
    public Refreshable adapter;
    public app.widget3.Refreshable dataSource;
    public NetworkStatusCallbacks theme;
    public TypefaceRefreshable listener;
    public TypefaceListener config;
    public InfographicItem renderer;
    public ArrayList callbacks;
    public ArrayList retryList;
    public ArrayList loadListeners;

    // Polls every 100 ms, at most about 300 times, until retryList has been set.
    public final void awaitRetryList(int envIndex) {
        // The sleep comes before the check, so even a list that is already set costs 100 ms. Calls
        // 0 through 300 can add up to about 30 s of sleeping and 301 nested frames. The method
        // must therefore run off the main thread.
        SystemClock.sleep(100L);
        if(retryList == null && envIndex < 300) {
            this.awaitRetryList(envIndex + 1);
            return;
        }
    }

    public final void addLoadListener(FontLoadListener listener) {
        if(loadListeners == null) {
            loadListeners = new ArrayList();
        }

        loadListeners.add(listener);
    }

    public final void addCallback(WeatherWidget widget) {
        if(callbacks == null) {
            callbacks = new ArrayList();
        }

        callbacks.add(widget);
    }

    /** Redraws the clock widget, if one registered. Runs each minute and on time changes. */
    public final void updateClock() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /** Reloads the battery widget's level, if one registered. Runs each minute and on power changes. */
    public final void updateTimeWidgets() {
        if (listener != null) {
            listener.startAnimation();
        }
    }

    /** Redraws the date widget, if one registered. Runs each day and on date changes. */
    public final void updateDate() {
        if (dataSource != null) {
            dataSource.scheduleInvalidate();
        }
    }

    /**
     * Shows the network in the status widget, if one registered: mobile data counts as on when the
     * active network is mobile (ConnectivityManager.TYPE_MOBILE, 0). -1 means no network.
     */
    public final void updateStatus(int networkType) {
        if (theme != null) {
            theme.setDataEnabled(networkType == 0);
        }
    }

    /**
     * Does nothing when no widget has registered.
     */
    public final void notifyCallbacks() {
        ArrayList callbacksList = this.callbacks;
        if(callbacksList != null) {
            Iterator iterator = callbacksList.iterator();

            while(iterator.hasNext()) {
                WeatherWidget widget = (WeatherWidget)iterator.next();
                widget.scheduleRefresh();
            }
        }
    }
}
