/*
 * Keeps the dock seat and the all-apps list in step with the sliding panel: collapsed shows the
 * seat and lets the home pager page, while expanded shows the list and locks the pager. Other
 * states and slide progress change nothing. Launcher.panelSlideOffset records 0 or 1 for the last
 * of these two states reached.
 */
package app.home2;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.gesture.LauncherState;

public final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final AppListFragment owner;
    public final RelativeLayout panelView;

    public PanelStateListener(AppListFragment owner, RelativeLayout panelView) {
        this.owner = owner;
        this.panelView = panelView;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
        // AppListFragment assigns this field before it adds this listener, so the field is set by
        // the time any state change arrives.
        RelativeLayout p = owner.allAppsPanel;
        if (state.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            p.setAlpha(0.0f);
            panelView.setAlpha(1.0f);
            panelView.setClickable(true);
            panelView.setVisibility(View.VISIBLE);
            Launcher.panelSlideOffset = 0.0f;
            if (LauncherState.layoutConfig != null && LauncherState.layoutConfig.pager != null) {
                LauncherState.layoutConfig.pager.setPagingEnabled(true);
            }
        } else if (state.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            p.setAlpha(1.0f);
            panelView.setVisibility(View.GONE);
            panelView.setAlpha(0.0f);
            panelView.setClickable(false);
            Launcher.panelSlideOffset = 1.0f;
            if (LauncherState.layoutConfig != null && LauncherState.layoutConfig.pager != null) {

                // While the list is expanded, paging is turned off so that horizontal swipes do
                // not move the pager behind it.
                LauncherState.layoutConfig.pager.setPagingEnabled(false);
            }
        }
    }
}
