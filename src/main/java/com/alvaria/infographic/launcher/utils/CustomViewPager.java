/*
 * Adds one switch to the base pager that controls all of its touch handling. The flag starts true,
 * changes only through setPagingEnabled, and is read again on every touch event, so a change takes
 * effect from the next event.
 */
package com.alvaria.infographic.launcher.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pager.PagerView;

/**
 * The launcher's home pager (R.id.pager in activity_launcher). Swiping can be switched off, as
 * while the app drawer panel is expanded.
 */
public class CustomViewPager extends PagerView {

    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so with paging off the superclass never sees the event and
        // reports no interception, which leaves the gesture to the children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
