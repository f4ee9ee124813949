/*
 * Click listener whose action value picks a behaviour. Action 0 empties and hides the shared
 * dialog container and sets window bar colours. Action 1 gates a theme reset behind the device
 * credential. Any other value shows the first page and restarts the launcher. Actions other than 0
 * cast the activity to Launcher.
 */
package app.folder;

import android.app.Activity;
import android.app.KeyguardManager;
import android.view.View;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

import com.alvaria.infographic.launcher.Launcher;

public final class LauncherActionListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public LauncherActionListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                // The container is static shared state and may be unset.
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.removeAllViews();
                    // The emptied container takes no layout space.
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setWindowBarColors(activity, "00000000", "02000000");
                return;
            case 1:
                // Ask for the device credential first when the lock screen is secured
                KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService("keyguard");
                if (keyguardManager != null) {
                    if (keyguardManager.isKeyguardSecure()) {
                        // The result returns to the activity's onActivityResult under request code
                        // 1005.
                        activity.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), 1005);
                        return;
                    }
                    // Without a secure lock screen the reset happens at once.
                    Launcher launcher = (Launcher) activity;
                    LauncherUtils.showFirstPage(launcher);
                    launcher.resetToDefaultTheme();
                    return;
                }
                return;
            default:
                Launcher homeLauncher = (Launcher) activity;
                LauncherUtils.showFirstPage(homeLauncher);
                homeLauncher.restartLauncher();
                return;
        }
    }
}
