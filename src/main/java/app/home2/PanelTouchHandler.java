/*
 * Turns the gestures GestureTouchListener detects into launcher actions, with a mode chosen by
 * AppListFragment: 0 for page roots and 1 for the dock base. A single tap always calls
 * Launcher.scalePagerDown(). In mode 1, a cancelled gesture expands the shared sliding panel.
 */
package app.home2;

import android.content.Context;
import android.os.Handler;

import com.alvaria.infographic.launcher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherState;

public final class PanelTouchHandler extends GestureTouchListener {
    /**
     * Only onCancel() acts differently by mode; a single tap does the same in every mode.
     */
    public final int mode;
    public final AppListFragment owner;

    public PanelTouchHandler(AppListFragment owner, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSingleTap() {
        switch (mode) {
            case 0: {
                Launcher.scalePagerDown();
                break;
            }
            default: {
                Launcher.scalePagerDown();
            }
        }

    }

    @Override
    public final void onLongPress() {
        switch (mode) {
            case 0: {
                Context context = owner.context;
                Handler handler = Launcher.uiHandler;
                break;
            }
            default:
        }
    }

    @Override
    public final void onCancel() {
        switch (mode) {
            // Relies on Launcher.slidingPanel, which the dock branch of AppListFragment sets
            // before it creates this handler; the isAnimating check skips expansion while an
            // animation runs.
            case 1: {
                if (!LauncherState.isAnimating) {
                    Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }
            default: {

            }
        }
    }
}
