/*
 * Click handler whose action code picks what a tap does for its home page. Action 0 moves the
 * settings pager to pageIndex when a pager exists, and 1 passes the page's context to
 * LauncherUtils.showBannerAd. Any other value builds a LaunchRequest for one fixed package and
 * passes it to LauncherUtils.launchApp with the page's context and activity.
 */
package app.home;

import android.view.View;

import app.gesture.LauncherUtils;
import app.launch.LaunchRequest;
import pager.PagerView;

public final class ToolbarActionListener implements View.OnClickListener {
    public final HomePage owner;
    public final int action;

    public ToolbarActionListener(HomePage homePage, int action) {
        this.action = action;
        this.owner = homePage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        HomePage homePage = this.owner;
        switch (action) {
            case 0:
                PagerView pagerView = homePage.settings.pager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.pageIndex);
                    return;
                }
                return;
            case 1:
                LauncherUtils.showBannerAd(homePage.context);
                return;
            // Covers every value other than 0 and 1, negatives included.
            default:
                LaunchRequest launchRequest = new LaunchRequest();
                launchRequest.packageName = "com.google.android.apps.maps";
                launchRequest.skipRecents = false;
                LauncherUtils.launchApp(homePage.context, homePage.activity, launchRequest, null);
                return;
        }
    }
}
