/*
 * A GridLayoutManager that can also be built from a span count alone.
 */
package com.alvaria.infographic.launcher.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout manager of the app lists. Without a context it takes the application's.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(int spanCount) {
        // Depends on MyApplication.onCreate having run; before that the static context is still
        // null.
        this(MyApplication.appContext, spanCount);
    }

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
