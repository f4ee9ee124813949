/*
 * Click handler that calls resetPagerScale, then swaps a new ThemeSettingsFragment into the
 * launcher through LauncherUtils.replaceFragment.
 */
package com.alvaria.infographic.launcher;

import android.view.View;

import app.gesture.LauncherUtils;
import app.theme.ThemeSettingsFragment;

/**
 * The edit-mode "theme" button: leaves edit mode and opens the theme list.
 */
public final class ThemeSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public ThemeSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        launcher.resetPagerScale();
        // A new fragment is built on every click, so no list state carries over from an earlier
        // opening.
        LauncherUtils.replaceFragment(launcher, new ThemeSettingsFragment());
    }
}
