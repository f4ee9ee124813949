/*
 * Click handler that opens the app-details screen for packageName, then tears down launcher
 * overlays according to mode. Mode 0 hides dialogLayout but keeps its children. Mode 1 empties and
 * hides both dialogLayout and mainContainer and shows layoutConfig.pager again. Any other mode
 * hides HiddenAppsFragment.overlayView.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.View;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.hiddenapps.HiddenAppsFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final String packageName;

    public DismissClickListener(Context context, String str, int mode) {
        this.mode = mode;
        this.context = context;
        this.packageName = str;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LauncherUtils.openAppDetails(this.context, this.packageName);
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                LauncherUtils.openAppDetails(this.context, this.packageName);
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.removeAllViews();
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }

                if (LauncherState.mainContainer != null) {
                    LauncherState.mainContainer.removeAllViews();
                    LauncherState.mainContainer.setVisibility(View.GONE);
                }

                if (LauncherState.layoutConfig != null) {
                    PanelState config = LauncherState.layoutConfig;
                    if (config.pager != null) config.pager.setVisibility(View.VISIBLE);
                }

                break;
            default:
                LauncherUtils.openAppDetails(this.context, this.packageName);
                // overlayView is static and read with no null check, so that fragment's overlay
                // must exist before this mode fires.
                HiddenAppsFragment.overlayView.setVisibility(View.GONE);
        }
    }
}
