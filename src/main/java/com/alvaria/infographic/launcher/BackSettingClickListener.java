/*
 * Click handler that first calls Launcher.resetPagerScale, then hands the launcher to
 * LauncherUtils.showBannerAd.
 */
package com.alvaria.infographic.launcher;

import android.view.View;

import app.gesture.LauncherUtils;

/**
 * The edit-mode "settings" button: leaves edit mode and opens the settings screen, with its banner
 * when ads are on.
 */
public final class BackSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public BackSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        // Edit mode is left before the next screen is shown, the same order the theme and
        // wallpaper buttons use.
        launcher.resetPagerScale();
        LauncherUtils.showBannerAd(launcher);
    }
}
