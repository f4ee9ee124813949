/*
 * Click handler that calls resetPagerScale, then swaps a new WallpaperSetting fragment into the
 * launcher through LauncherUtils.replaceFragment.
 */
package com.alvaria.infographic.launcher;

import android.view.View;

import app.gesture.LauncherUtils;
import ui.click.WallpaperSetting;

/**
 * The edit-mode "wallpaper" button: leaves edit mode and opens the wallpaper list.
 */
public final class WallpaperSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public WallpaperSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        launcher.resetPagerScale();
        // A new fragment is built on every click, so nothing carries over from an earlier opening.
        LauncherUtils.replaceFragment(launcher, new WallpaperSetting());
    }
}
