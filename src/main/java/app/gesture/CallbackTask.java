/*
 * Runs one of two follow-ups chosen by mode: mode 0 takes an IconReloadTask owner and, if its
 * loader has an AllAppsController, rebuilds its sections from LauncherState.recentApps and
 * refreshes the list; other modes call refresh(0) on a RefreshableView owner.
 */
package app.gesture;

import app.launcher.ui.AllAppsController;

public final class CallbackTask implements Runnable {
    public final int mode;
    public final Object target;

    public CallbackTask(Object owner, int type) {
        mode = type;
        target = owner;
    }

    public final void run() {
        int type = mode;
        Object owner = target;
        switch (type) {
        case 0:
            AllAppsController controller = ((IconReloadTask)owner).owner.folderCallback;
            if (controller != null) {
                controller.buildSections(LauncherState.recentApps);
                controller.refreshAppList();
            }
            break;
        default:
            ((y7.RefreshableView)owner).refresh(0);
            break;
        }
    }

}
