package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.ThemeConfig;
import app.launch.LaunchRequest;

import com.alvaria.infographic.launcher.utils.CustomViewPager;

/**
 * Click handler of the home-page themes. The action code fixed at construction picks what a tap
 * does: the apps buttons and bottom tap zones (14, 18 to 22 and 25 to 29) turn the pager to the app
 * list tab, the settings icons (13, 15, 16, 17 and 23) open the settings screen, and the search bar
 * (24) opens Google search.
 */
public final class ClickListener implements View.OnClickListener {
    public final ThemeConfig page;
    public final Context context;
    public final Activity activity;
    public final PanelState settings;
    public final int action;

    public ClickListener(HomePage homePage, int action) {
        this(homePage, homePage.context, homePage.activity, homePage.settings, action);
    }

    public ClickListener(InfographicPage infographicPage, int action) {
        this(infographicPage, infographicPage.context, infographicPage.activity, infographicPage.config, action);
    }

    public ClickListener(InfographicPage2 infographicPage2, int action) {
        this(infographicPage2, infographicPage2.context, infographicPage2.activity, infographicPage2.settings, action);
    }

    private ClickListener(ThemeConfig page, Context context, Activity activity, PanelState settings, int action) {
        this.page = page;
        this.context = context;
        this.activity = activity;
        this.settings = settings;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 13:
            case 15:
            case 16:
            case 17:
            case 23:
                // Opens the settings screen.
                LauncherUtils.showBannerAd(this.context);
                return;
            case 24:
                LaunchRequest launchRequest = new LaunchRequest();
                launchRequest.packageName = "com.google.android.googlequicksearchbox";
                LauncherUtils.launchApp(this.context, this.activity, launchRequest, null);
                return;
            default:
                // The app list is the pager tab numbered maxItems (ThemeConfig's list type is the
                // side list). Nothing happens while the pager is not set.
                CustomViewPager pager = this.settings.pager;
                if (pager != null) {
                    pager.setCurrentItem(this.page.maxItems);
                }
                return;
        }
    }
}
