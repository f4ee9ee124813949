/*
 * Click handler whose only action is Launcher.resetPagerScale: the edit-mode buttons' shared first
 * step, with no screen opened after it.
 */
package com.alvaria.infographic.launcher;

import android.view.View;

/**
 * On the edit-mode bar itself, outside its buttons: leaves edit mode, so the home pager returns to
 * full size and the bar hides.
 */
public final class BackgroundSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public BackgroundSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        launcher.resetPagerScale();
    }
}
