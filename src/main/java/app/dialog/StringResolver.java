/*
 * Holds one context and defers every lookup to it at call time. Nothing is cached, so each call
 * reads the resources again.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resolves string and drawable resources through a context's current resources, so the text
 * follows the language the launcher has applied to that context.
 */
public class StringResolver {

    private final Context context;

    public StringResolver(Context context) {
        this.context = context;
    }

    /**
     * The int is the resolver kind CacheHolder passes; every kind resolves the same way.
     */
    public StringResolver(Context context, int kind) {
        // The kind is accepted so callers can pass one, but it is not stored.
        this(context);
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public CharSequence resolve(int resId) {
        // Resources.getString returns a plain String, so any styling spans in the resource are
        // lost here.
        return getString(resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
