/*
 * Click handler for the hidden-apps screen whose behaviour is fixed by mode. Mode 0 acts as a back
 * step: it hides a visible overlay first, otherwise saves and closes a visible picker list,
 * otherwise reloads icons on a new thread and switches the launcher to its second page. Other
 * modes only hide the overlay.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.IconReloadTask;
import app.gesture.LauncherLoader;
import app.gesture.LauncherUtils;

public final class LauncherClickListener implements View.OnClickListener {
  public final int mode;
  public final HiddenAppsFragment owner;

  public LauncherClickListener(HiddenAppsFragment hiddenAppsFragment, int mode) {
    this.mode = mode;
    this.owner = hiddenAppsFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        if ((HiddenAppsFragment.overlayView != null && HiddenAppsFragment.overlayView.getVisibility() == View.VISIBLE)) {
          HiddenAppsFragment.overlayView.setVisibility(View.GONE);
        } else if ((owner.pickerAppsList.getVisibility() == View.VISIBLE)) {
          owner.saveHiddenApps();
          owner.pickerAppsList.setVisibility(View.GONE);
          owner.addButton.setVisibility(View.VISIBLE);
        } else {
          LauncherLoader loader = Launcher.widgetHolder;
          new Thread(new IconReloadTask(loader, 1)).start();
          LauncherUtils.showSecondPage(owner.launcher);
        }
        break;
      default:
        // Unlike mode 0, this branch does not check overlayView for null.
        HiddenAppsFragment.overlayView.setVisibility(View.GONE);
        break;
    }
  }
}
