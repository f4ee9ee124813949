/*
 * Click handler that moves the owning home page's settings pager to that page's pageIndex, and
 * does nothing when the pager is null. Both switch branches act the same, so position does not
 * change the result. pageIndex is read when the click happens, not when the listener is made.
 */
package app.home;

import android.view.View;

import pager.PagerView;

public final class PagerTabListener implements View.OnClickListener {
    public final HomePage owner;
    public final int position;

    public PagerTabListener(HomePage homePage, int position) {
        this.position = position;
        this.owner = homePage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        HomePage homePage = this.owner;
        switch (position) {
            case 0:
                PagerView pagerView = homePage.settings.pager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.pageIndex);
                    return;
                }
                return;
            default:
                PagerView pagerView2 = homePage.settings.pager;
                if (pagerView2 != null) {
                    pagerView2.setCurrentItem(homePage.pageIndex);
                    return;
                }
                return;
        }
    }
}
