/*
 * Builds one page of the launcher's pager and picks its content from tabIndex and the static
 * Launcher.launcherConfig: the app-list page in dock or side style, a decorated page, the home
 * page with its tabbed ViewPager, or an empty page. onCreate() reads the index, onCreateView()
 * inflates the matching layout and onActivityCreated() fills it, so all three must agree on the
 * branch tests. On the app-list page the fragment registers packageReceiver and owns an
 * AllAppsController. onResume(), isSwipeEnabled() and isBackEnabled() use that controller to close
 * search or to reload apps from preference flags. PanelStateListener and PanelTouchHandler call
 * back into the fragment through its public fields.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.launcher.ui.AllAppsController;
import app.receiver.ConnectivityReceiver;
import app.future.LayoutHelpers;
import app.widget.IconLabelView;

public class AppListFragment extends BaseScreenFragment {
    /**
     * Root of the inflated layout; onActivityCreated() looks up children in it and adds the views
     * it builds to it.
     */
    public RelativeLayout rootView;
    /**
     * Set only on the dock page. PanelStateListener reads it to show the list on EXPANDED and hide
     * it on COLLAPSED, so it must be assigned before the slide listener is added.
     */
    public RelativeLayout allAppsPanel;
    /**
     * Page position taken from the "val" argument; it is compared against launcherConfig.maxItems,
     * then rowCount, then 0 to pick the page type.
     */
    public int tabIndex;
    /**
     * Registered only on the dock and side pages, and unregistered in onDestroy() under the same
     * condition.
     */
    public final ConnectivityReceiver packageReceiver = new ConnectivityReceiver(this,5);
    /**
     * The parent view's context, captured in onCreateView(); PanelTouchHandler also reads it
     * through this field.
     */
    public Context context;
    /**
     * One filter shared by all instances; the static block at the end of the class completes its
     * actions and scheme.
     */
    public static final IntentFilter packageFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * Backs the package removed and package added flags that onResume() reads and clears through
     * getBoolean2 and putBoolean2.
     */
    public Prefs launcherPrefs;
    /**
     * Holds the hosting activity, which is passed to AllAppsController and LauncherUi.
     */
    public FragmentActivity fragmentManager;
    /**
     * Null except on the dock and side pages, which is why the search-closing paths check it
     * first.
     */
    public AllAppsController appListController;
    /**
     * Static, so it reflects whichever instance last ran onResume() or onPause().
     */
    public static boolean resumed;

    @Override
    public final void onResume() {
        resumed = true;
        super.onResume();
        // && binds tighter than ||, so this reads as (dock and index matches) or (side and index
        // matches), the same test used in onCreateView(), onActivityCreated() and onDestroy().
        if (Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.launcherConfig.maxItems == this.tabIndex || Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.launcherConfig.maxItems == tabIndex) {
            // While LauncherState.isFirstRun is true, each resume of the list page closes the
            // controller's search.
            if (LauncherState.isFirstRun) {
                if (appListController != null) {
                    appListController.closeSearch();
                }
            }
            // The added flag is read only inside this block, so a set added flag on its own
            // triggers no reload until the removed flag is also set.
            if (launcherPrefs.getBoolean2(R.string.pref_key__is_package_removed, false)) {
                // When darkModeFlag is set, only that flag is cleared and the removed flag stays
                // true, so the reload happens on the next pass through onResume().
                if (!LauncherState.initialized) {
                    launcherPrefs.putBoolean2(R.string.pref_key__is_package_removed, false);
                    // The flag is cleared before the reload, so a reload that throws is not
                    // retried on every later resume. A removal reloads with true and an addition
                    // with false.
                    appListController.reloadApps(true);
                } else {
                    LauncherState.initialized = Boolean.FALSE;
                }
                if (launcherPrefs.getBoolean2(R.string.pref_key__is_package_added, false)) {
                    launcherPrefs.putBoolean2(R.string.pref_key__is_package_added, false);
                    appListController.reloadApps(false);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        resumed = false;
        super.onPause();
    }

    /**
     * Returns true when it consumed the swipe. A visible overlay in LauncherState.dialogLayout
     * takes priority: it is emptied and hidden, and if it was the folder list the shared pager is
     * shown again. Only when no overlay is visible does it fall back to closing first-run search;
     * false means neither case applied.
     */
    @Override
    public final boolean isSwipeEnabled() {
        if (LauncherState.dialogLayout != null && LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
            LauncherState.dialogLayout.removeAllViews();
            LauncherState.dialogLayout.setVisibility(View.GONE);
            // Only the folder-list overlay restores the pager; any other overlay leaves the
            // pager's visibility as it is.
            if (LauncherState.dialogLayout.getTag(R.string.TAG_WHICH_DIALOG) != null && LauncherState.dialogLayout.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST")) {
                if (LauncherState.layoutConfig != null) {
                    if (LauncherState.layoutConfig.pager != null) {
                        LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
                    }
                }
            }
            return true;
        } else if (LauncherState.isFirstRun) {
            if (appListController != null) {
                appListController.closeSearch();
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same first-run search check as the second branch of isSwipeEnabled(), without the
     * overlay step; true means back was consumed.
     */
    @Override
    public final boolean isBackEnabled() {
        if (LauncherState.isFirstRun) {
            if (appListController != null) {
                appListController.closeSearch();
                return true;
            }
        }
        return false;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the page defaults to index 1. With arguments that lack "val",
        // Bundle.getInt returns 0, which selects the home page in onActivityCreated() unless
        // maxItems or rowCount is also 0.
        Bundle args = getArguments();
        if (args != null) {
            tabIndex = args.getInt("val");
        } else {
            tabIndex = 1;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The inflated layout must match the branch onActivityCreated() takes, because it looks up
        // views by id in it.
        if (Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.launcherConfig.maxItems == this.tabIndex) {
            // Example: with listType THEME_APP_LIST_TYPE_DOCK and maxItems 2, tabIndex 2 gets the
            // dock layout and every other index gets fragment_zero, including the decorated and
            // home pages.
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, parent, false);
        } else if (Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.launcherConfig.maxItems == this.tabIndex) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, parent, false);
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_zero, parent, false);
        }
        // context is null without a parent; onActivityCreated() uses it for every view it creates
        // and for receiver registration.
        context = parent != null ? parent.getContext() : null;
        return rootView;
    }

    /**
     * Runs after onCreateView(), so rootView and context are already set. It repeats the page
     * tests in the same order: dock, side, rowCount match, then index 0. A page that matches none
     * keeps the empty fragment_zero layout with only the touch handler.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = getActivity();
        // The cast requires the host activity to be a Launcher.
        launcherPrefs = ((Launcher) getActivity()).preferences;
        if (Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.launcherConfig.maxItems == tabIndex) {
            RelativeLayout dockSeat = rootView.findViewById(R.id.dockSeat);
            // The seat is exactly dockHeight tall, the same height given to the collapsed panel
            // below, so the seat fills the visible strip.
            dockSeat.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LauncherState.layoutConfig.dockHeight));

            ImageView arrow = new ImageView(context);
            // The arrow is a square twice layoutConfig.itemCount wide, with a top margin of three
            // times itemCount. For example, itemCount 20 gives a 40 by 40 arrow placed 60 below
            // the top. Rotating the down arrow by 180 makes it point up.
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(LauncherState.layoutConfig.itemCount * 2, LauncherState.layoutConfig.itemCount * 2);
            arrowParams.setMargins(0, LauncherState.layoutConfig.itemCount * 3, 0, 0);
            arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrow.setLayoutParams(arrowParams);
            arrow.setImageResource(R.drawable.arrow_down);
            arrow.setRotation(180.0f);
            dockSeat.addView(arrow);

            // Stored in the static Launcher.slidingPanel, which PanelTouchHandler later expands.
            // The layout must contain sliding_layout_base because the panel is used on the next
            // line.
            Launcher.slidingPanel = rootView.findViewById(R.id.sliding_layout_base);
            Launcher.slidingPanel.setPanelHeight(LauncherState.layoutConfig.dockHeight);
            Launcher.slidingPanel.setShadowHeight(0);
            if (Launcher.slidingPanel != null) {
                // Starting collapsed matches the alpha 0 given to the list below, because
                // PanelStateListener only changes the two on later state changes.
                Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            allAppsPanel = rootView.findViewById(R.id.slidingLayoutAllApps);
            allAppsPanel.setAlpha(0.0f);

            RelativeLayout baseDock = rootView.findViewById(R.id.fragmentHomeBase);
            // Mode 1 makes a cancelled gesture on the dock expand the panel unless
            // LauncherState.isAnimating is set.
            baseDock.setOnTouchListener(new PanelTouchHandler(this, context, 1));
            SlidingUpPanelLayout slidingPanel = Launcher.slidingPanel;
            PanelStateListener stateListener = new PanelStateListener(this, dockSeat);
            slidingPanel.addPanelSlideListener(stateListener);
            appListController = new AllAppsController(rootView, context, fragmentManager);
            appListController.initViews();

            baseDock.addView(Launcher.launcherConfig.decorate(dockSeat));

            // A failed registration is logged and ignored; onDestroy() then tolerates the missing
            // registration in its own catch.
            try {
                context.registerReceiver(packageReceiver, packageFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.launcherConfig.maxItems == tabIndex) {
            appListController = new AllAppsController(rootView, context, fragmentManager);
            if (Launcher.widgetHolder != null) {
                // The controller becomes the widget holder's folder callback before initViews();
                // the null check lets the side page build when widgetHolder is not set.
                Launcher.widgetHolder.folderCallback = appListController;
            }
            appListController.initViews();
            try {
                context.registerReceiver(packageReceiver, packageFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Launcher.launcherConfig.rowCount == tabIndex) {
            // decorate(null) may return null, and in that case the page stays empty.
            RelativeLayout layout = Launcher.launcherConfig.decorate(null);
            if (layout != null) {
                rootView.addView(layout);
            }
        } else if (tabIndex == 0) {
            // The constructor stores the context, the activity, the prefs and
            // LauncherState.layoutConfig in LauncherUi's statics, which every line below reads, so
            // it must run first.
            LauncherUi themeManager = new LauncherUi(rootView, context, fragmentManager, launcherPrefs);
            PanelState t = LauncherUi.themeSettings;
            String color = t.themeColor;
            int width = t.tabIndex;
            int unit = t.itemCount;
            int height = t.pageIndex;

            RelativeLayout content = new RelativeLayout(LauncherUi.appContext);
            content.setBackgroundColor(Color.TRANSPARENT);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(content);

            // pagerWidth comes from LauncherState.layoutConfig, the same object the constructor
            // placed in themeSettings. The pager and the tab bar split the page height 93 to 7;
            // for example, pageIndex 2000 gives an 1860 pager above a 140 bar aligned to the
            // bottom.
            int pagerWidth = LauncherState.layoutConfig.tabIndex;
            int pagerHeight = LauncherUi.themeSettings.pageIndex * 93 / 100;
            ViewPager pager = new ViewPager(LauncherUi.appContext);
            pager.setLayoutParams(new RelativeLayout.LayoutParams(pagerWidth, pagerHeight));
            // Keeps up to six pages on each side of the current one alive instead of rebuilding
            // them on each swipe.
            pager.setOffscreenPageLimit(6);
            pager.setBackgroundColor(Color.TRANSPARENT);
            pager.setId(View.generateViewId());
            content.addView(pager);

            RelativeLayout tabBar = new RelativeLayout(LauncherUi.appContext);
            int tabBarHeight = LauncherUi.themeSettings.pageIndex * 7 / 100;
            RelativeLayout.LayoutParams tabBarParams = new RelativeLayout.LayoutParams(pagerWidth, tabBarHeight);
            tabBar.setLayoutParams(tabBarParams);
            tabBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // An alpha byte is prefixed, so themeColor must be six hex digits.
            tabBar.setBackgroundColor(Color.parseColor("#4D" + LauncherUi.themeSettings.themeColor));
            content.addView(tabBar);

            // All tabs share these sizes. For example, width 1080, height 2000 and unit 40 give
            // padding 10, icons of 270 by 100, and labels of 154 by 40 with a bottom margin of 20.
            // The same LayoutParams objects are set on every tab's views, so changing one changes
            // all five.
            int padding = unit / 4;
            RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 4, height * 5 / 100);
            int labelWidth = width / 7;
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, height * 2 / 100);
            labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            labelParams.setMargins(0, 0, 0, padding * 2);
            // The adapter must be set before setupWithViewPager(), which creates the tabs from its
            // pages; getTabAt(0) through getTabAt(4) below need at least five pages.
            pager.setAdapter(new HomePagerAdapter(themeManager));
            pager.setCurrentItem(0);

            PanelState config = LauncherUi.themeSettings;
            int tabsWidth = config.tabIndex;
            int tabsHeight = config.pageIndex / 10;
            TabLayout tabs = new TabLayout(LauncherUi.appContext, null);
            tabs.setLayoutParams(new RelativeLayout.LayoutParams(tabsWidth, tabsHeight));
            tabs.setTabMode(TabLayout.MODE_FIXED);
            tabs.setX(0.0f);
            tabs.setSelectedTabIndicatorColor(Color.parseColor("#" + LauncherUi.themeSettings.themeColor));
            // An indicator height of 0 hides the bar, so the selected tab shows only through the
            // icon tints that TabIconTinter receives.
            tabs.setSelectedTabIndicatorHeight(0);
            tabs.setupWithViewPager(pager);
            tabBar.addView(tabs);

            RelativeLayout musicTab = new RelativeLayout(LauncherUi.appContext);
            musicTab.setLayoutParams(fillParams);
            musicTab.setBackgroundColor(Color.TRANSPARENT);
            tabs.getTabAt(0).setCustomView(musicTab);
            ImageView musicIcon = new ImageView(LauncherUi.appContext);
            musicIcon.setLayoutParams(iconParams);
            musicIcon.setImageResource(R.drawable.music);
            // The music icon starts tinted with the theme color because tab 0 is selected first;
            // the notes icon gets white and the others get no tint.
            musicIcon.setColorFilter(Color.parseColor("#" + color));
            musicIcon.setPadding(padding, padding, padding, padding);
            musicTab.addView(musicIcon);
            // For example, height 2000 gives a text size of 76.
            int labelTextSize = height / 26;
            IconLabelView musicLabel = new IconLabelView(labelWidth, labelTextSize, 1, LauncherUi.appContext, LauncherUi.themeSettings.typeface);
            musicLabel.setBackgroundColor(Color.TRANSPARENT);
            musicLabel.setLayoutParams(labelParams);
            musicLabel.setGravity(Gravity.CENTER);
            // Launcher.widgetHolder must be non-null on the home page, since none of these
            // addLoadListener calls checks it.
            Launcher.widgetHolder.addLoadListener(musicLabel);
            musicTab.addView(musicLabel);

            RelativeLayout quotesTab = new RelativeLayout(LauncherUi.appContext);
            quotesTab.setLayoutParams(fillParams);
            quotesTab.setBackgroundColor(Color.TRANSPARENT);
            tabs.getTabAt(1).setCustomView(quotesTab);
            ImageView quotesIcon = new ImageView(LauncherUi.appContext);
            quotesIcon.setLayoutParams(iconParams);
            quotesIcon.setImageResource(R.drawable.quotes);
            quotesIcon.setPadding(padding, padding, padding, padding);
            quotesTab.addView(quotesIcon);
            IconLabelView quotesLabel = new IconLabelView(labelWidth, labelTextSize, 3, LauncherUi.appContext, LauncherUi.themeSettings.typeface);
            quotesLabel.setLayoutParams(labelParams);
            quotesLabel.setGravity(Gravity.CENTER);
            quotesLabel.setBackgroundColor(Color.TRANSPARENT);
            Launcher.widgetHolder.addLoadListener(quotesLabel);
            quotesTab.addView(quotesLabel);

            RelativeLayout filesTab = new RelativeLayout(LauncherUi.appContext);
            filesTab.setLayoutParams(fillParams);
            filesTab.setBackgroundColor(Color.TRANSPARENT);
            tabs.getTabAt(2).setCustomView(filesTab);
            ImageView filesIcon = new ImageView(LauncherUi.appContext);
            filesIcon.setLayoutParams(iconParams);
            filesIcon.setImageResource(R.drawable.file_manager);
            filesIcon.setPadding(padding, padding, padding, padding);
            filesTab.addView(filesIcon);
            IconLabelView filesLabel = new IconLabelView(labelWidth, labelTextSize, 0, LauncherUi.appContext, LauncherUi.themeSettings.typeface);
            filesLabel.setLayoutParams(labelParams);
            filesLabel.setGravity(Gravity.CENTER);
            filesLabel.setBackgroundColor(Color.TRANSPARENT);
            filesTab.addView(filesLabel);
            Launcher.widgetHolder.addLoadListener(filesLabel);

            RelativeLayout notesTab = new RelativeLayout(LauncherUi.appContext);
            LayoutHelpers.applyLayoutParams(-1, -1, notesTab, 0);
            tabs.getTabAt(3).setCustomView(notesTab);
            ImageView notesIcon = new ImageView(LauncherUi.appContext);
            notesIcon.setLayoutParams(iconParams);
            notesIcon.setImageResource(R.drawable.notes);
            notesIcon.setPadding(padding, padding, padding, padding);
            notesTab.addView(notesIcon);
            notesIcon.setColorFilter(Color.WHITE);
            IconLabelView notesLabel = new IconLabelView(labelWidth, labelTextSize, 2, LauncherUi.appContext, LauncherUi.themeSettings.typeface);
            notesLabel.setLayoutParams(labelParams);
            notesLabel.setGravity(Gravity.CENTER);
            notesLabel.setBackgroundColor(Color.TRANSPARENT);
            Launcher.widgetHolder.addLoadListener(notesLabel);
            notesTab.addView(notesLabel);

            RelativeLayout searchTab = new RelativeLayout(LauncherUi.appContext);
            searchTab.setLayoutParams(fillParams);
            searchTab.setBackgroundColor(Color.TRANSPARENT);
            tabs.getTabAt(4).setCustomView(searchTab);
            ImageView searchIcon = new ImageView(LauncherUi.appContext);
            searchIcon.setLayoutParams(iconParams);
            searchIcon.setImageResource(R.drawable.com_google_android_googlequicksearchbox);
            searchIcon.setPadding(padding, padding, padding, padding);
            searchTab.addView(searchIcon);
            // The search label passes width / 6 to its constructor instead of labelWidth, yet
            // takes the shared labelParams like the other labels.
            IconLabelView searchLabel = new IconLabelView(width / 6, labelTextSize, 4, LauncherUi.appContext, LauncherUi.themeSettings.typeface);
            searchLabel.setLayoutParams(labelParams);
            searchLabel.setGravity(Gravity.CENTER);
            searchLabel.setBackgroundColor(Color.TRANSPARENT);
            searchTab.addView(searchLabel);
            Launcher.widgetHolder.addLoadListener(searchLabel);

            // Selecting item 0 again and marking tab 0's view selected after all custom views
            // exist makes the first tab appear chosen before any page change happens.
            pager.setCurrentItem(0);
            tabs.getTabAt(0).view.setSelected(true);
            // The listener is added last, so none of the setup above triggers tint changes.
            pager.addOnPageChangeListener(new TabIconTinter(themeManager, notesIcon, searchIcon, quotesIcon, filesIcon, musicIcon, color));
        }
        // Every page root gets a mode-0 handler, so a single tap anywhere calls
        // Launcher.scalePagerDown.
        rootView.setOnTouchListener(new PanelTouchHandler(this, context, 0));
    }


    @Override
    public final void onDestroy() {
        if (Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.launcherConfig.maxItems == tabIndex || Launcher.launcherConfig.listType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.launcherConfig.maxItems == tabIndex) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example after a failed registration; the catch logs it so
                // super.onDestroy() still runs.
                context.unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    static {
        // Runs once when the class loads, so the filter is complete before any onActivityCreated()
        // registers it.
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        packageFilter.addDataScheme("package");
    }
}
