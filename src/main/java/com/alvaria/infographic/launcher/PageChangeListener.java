/*
 * Hides the soft keyboard whenever the home pager moves to another page; scroll progress and
 * scroll state changes are ignored.
 */
package com.alvaria.infographic.launcher;

import androidx.viewpager.widget.ViewPager;

import app.gesture.LauncherUtils;

/**
 * Listens to the home pager. Moving to another page closes the soft keyboard a page's search field
 * may have opened.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Launcher launcher;

    public PageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        // onPageSelected also fires for page changes made in code with setCurrentItem, so those
        // close the keyboard too.
        LauncherUtils.hideKeyboard(launcher);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
