/*
 * One instance is created lazily by getInstance and shared, and getString is its only read path.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/* Reads values from the sign-in SharedPreferences file.
 *
 * Access to the shared instance and to the preferences is guarded by locks.
 */
public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * The null check and creation run under instanceLock so concurrent first calls create one
     * instance, built from the application context rather than the caller's.
     */
    public static SignInPrefs getInstance(Context context) {
        p3.a_2.q(context);
        ReentrantLock guard = instanceLock;
        guard.lock();
        try {
            if (instance == null) {
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            guard.unlock();
        }
    }

    public final String getString(String param_key) {
        ReentrantLock guard = lock;
        guard.lock();
        try {
            // Returns null when the key is absent.
            return prefs.getString(param_key, null);
        } finally {
            guard.unlock();
        }
    }
}
