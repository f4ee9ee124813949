/*
 * Handles clicks on the theme preview screen, picking the action from the type given at
 * construction. Type 0 moves the launcher to its second page and type 1 dismisses the overlay. Any
 * other type also dismisses the overlay, clears the shown-message flag and, after a theme apply
 * has locked the launcher state, restarts the launcher.
 */
package app.theme;

import android.view.View;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final ThemePreviewFragment host;
    /**
     * Action selector: only 0 and 1 have their own branch, and every other value takes the default
     * branch.
     */
    public final int type;

    public ActionClickListener(ThemePreviewFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        String themeColor;
        switch (type) {
            case 0:
                LauncherUtils.showSecondPage(host.launcher);
                break;
            case 1:
                // The overlay is created by ThemeApplyTask's layout step, so before that it can be
                // null and the dismissal is skipped.
                if (host.overlayLayout != null) {
                    host.overlayLayout.removeAllViews();
                    // The window bars are then reset to the fragment background to
                    // match.
                    host.overlayLayout.setVisibility(View.GONE);
                    themeColor = host.backgroundColor;
                    LauncherUtils.setWindowBarColors(host.activity, themeColor, themeColor);
                }
                break;
            default:
                if (host.overlayLayout != null) {
                    host.overlayLayout.removeAllViews();
                    host.overlayLayout.setVisibility(8);
                    themeColor = host.backgroundColor;
                    LauncherUtils.setWindowBarColors(host.activity, themeColor, themeColor);
                }
                if (host.messageShown) {
                    host.messageShown = false;
                }
                // ThemeApplyTask sets this flag in mode 0, so dismissing the dialog after an apply
                // restarts the launcher and returns it to the first page.
                if (LauncherState.isLocked) {
                    host.launcher.restartLauncher();
                    LauncherUtils.showFirstPage(host.launcher);
                }
                break;
        }
    }
}
