/*
 * Sends an error message and its throwable to Android's log under the tag "Ads"; the private
 * constructor leaves only the static call.
 */
package logging;

import android.util.Log;

/**
 * The ad client's error log, as LauncherAsyncTask's badge-URL task uses it: a message and the
 * failure that caused it go to the error log.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
