/*
 * Orders entries alphabetically by label using the default-locale Collator. Modes 0 and 1 compare
 * AppEntry objects and any other mode compares AppInfo objects; both constructor branches create
 * the same collator, and the inner switches return the same comparison in each case.
 */
package app.hiddenapps;

import app.launcher.ui.AppEntry;

import app.folder.AppInfo;

import java.text.Collator;
import java.util.Comparator;

public final class NameComparator implements Comparator {
  public final int mode;
  public final Collator collator;

  public NameComparator(int mode) {
    this.mode = mode;
    switch (mode) {
      case 0:
        this.collator = Collator.getInstance();
        break;
      default:
        this.collator = Collator.getInstance();
        break;
    }
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    switch (this.mode) {
      case 0:
        // Objects of the wrong type for the mode throw ClassCastException here.
        AppEntry launcherEntry = (AppEntry) obj;
        AppEntry launcherEntry2 = (AppEntry) obj2;
        switch (this.mode) {
          case 0:
            return collator.compare(launcherEntry.label, launcherEntry2.label);
          default:
            return collator.compare(launcherEntry.label, launcherEntry2.label);
        }
      case 1:
        AppEntry launcherEntry3 = (AppEntry) obj;
        AppEntry launcherEntry4 = (AppEntry) obj2;
        switch (this.mode) {
          case 0:
            return collator.compare(launcherEntry3.label, launcherEntry4.label);
          default:
            return collator.compare(launcherEntry3.label, launcherEntry4.label);
        }
      default:
        AppInfo appInfo = (AppInfo) obj;
        AppInfo appInfo2 = (AppInfo) obj2;
        return collator.compare(appInfo.label, appInfo2.label);
    }
  }
}
