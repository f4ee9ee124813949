/*
 * Dispatches a click on the case number given at construction; only case 4 acts. It swaps the
 * boost screen's clean button for its loading layout, sends six tiles in from a ring around the
 * centre one after another, ends other apps' background processes, and then starts a BoostTask on
 * the screen. endBackgroundProcesses is static and needs only a context.
 */
package listeners;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import app.home2.BoostScreen;
import app.home2.BoostTask;
import app.home2.LauncherUi;
import app.ui.PatternView;

/**
 * Click handler whose case id, fixed by its creator, picks what a click does. Case 4 is the memory
 * boost page's clean button (host: the BoostScreen).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object host;
    public final int caseId;

    public ClickListener(Object host, int caseId) {
        this.host = host;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 4: {
                // The clean button hides while the boost runs; the result's done button brings it
                // back (DialogClickListener type 1).
                BoostScreen screen = (BoostScreen) host;
                screen.cleanButton.setVisibility(View.GONE);
                screen.loadingLayout.setVisibility(View.VISIBLE);
                // The six app tiles fly from a ring around the spinners into its centre, one after
                // the other, while their background processes are ended.
                PatternView[] tiles = {screen.appIcon1, screen.appIcon2, screen.appIcon3,
                        screen.appIcon4, screen.appIcon5, screen.appIcon6};
                // Uses the loading layout's size from its last layout pass; the setVisibility call
                // above does not measure it again at once.
                int centerX = screen.loadingLayout.getWidth() / 2;
                int centerY = screen.loadingLayout.getHeight() / 2;
                // The radius is 40% of LauncherUi.themeSettings.tabIndex in integer arithmetic,
                // e.g. 200 for a value of 500.
                int radius = LauncherUi.themeSettings.tabIndex * 40 / 100;
                for (int i = 0; i < tiles.length; i++) {
                    // The six tiles sit 60 degrees apart, starting at angle 0 to the right of the
                    // centre. With radius 200, tile 1 starts at (cx + 100, cy + 173), below the
                    // centre, since screen y grows downward.
                    double angle = Math.PI * 2 * i / tiles.length;
                    int startX = centerX + (int) (radius * Math.cos(angle));
                    int startY = centerY + (int) (radius * Math.sin(angle));
                    tiles[i].setVisibility(View.VISIBLE);
                    // Each tile's delay argument is 400 larger than the one before, running from 0
                    // for the first tile to 2000 for the sixth.
                    BoostScreen.slideAndFade(startX, centerX, startY, centerY, tiles[i], i * 400);
                }
                endBackgroundProcesses(LauncherUi.appContext);
                new BoostTask(screen).execute();
                break;
            }
            default:
                break;
        }
    }

    /** Ends the background processes of every installed app other than this one. */
    public static void endBackgroundProcesses(Context context) {
        // Goes through every installed package visible to this app, one at a time, and skips this
        // app's own package so the launcher's process is left alone; killBackgroundProcesses needs
        // the KILL_BACKGROUND_PROCESSES permission.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if (!app.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
    }
}
