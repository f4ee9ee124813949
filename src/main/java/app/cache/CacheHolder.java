/*
 * Lazily creates one shared StringResolver and hands it to every caller; INSTANCE's monitor guards
 * creation, so concurrent first calls still build only one.
 */
package app.cache;

import android.content.Context;

import app.dialog.StringResolver;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public StringResolver loader = null;

    public static StringResolver getLoader(Context context) {
        CacheHolder cacheHolder = INSTANCE;
        StringResolver loader;
        synchronized (cacheHolder) {
            if (cacheHolder.loader == null) {
                // The application context is preferred when present, so the shared resolver is
                // built from the app-wide context rather than the caller's.
                cacheHolder.loader = new StringResolver(context.getApplicationContext() != null ? context.getApplicationContext() : context, 2);
            }
            loader = cacheHolder.loader;
        }
        return loader;
    }
}
