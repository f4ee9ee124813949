/*
 * Holds static UI state for the home page, namely the context, the activity, the theme settings
 * and the preferences, and builds small views from that state. Each constructor call overwrites
 * all four statics. AppListFragment constructs it before laying out the home page, so
 * createHomeButton() and every reader of the statics depend on a constructor call having happened
 * first.
 */
package app.home2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;

public final class LauncherUi {
    public static Context appContext;
    public static Activity mainActivity;
    public static final ArrayList pendingItems = new ArrayList();
    public int counter = 0;
    public static PanelState themeSettings;
    public static Prefs launcherPrefs;

    /**
     * Writes only statics, so the newest instance's arguments replace those of any earlier one.
     * themeSettings refers to the current LauncherState.layoutConfig object, not a copy of it.
     */
    public LauncherUi(RelativeLayout rootLayout, Context appContext, Activity mainActivity, Prefs launcherPrefs) {
        LauncherUi.appContext = appContext;
        this.mainActivity = mainActivity;
        this.themeSettings = LauncherState.layoutConfig;
        this.launcherPrefs = launcherPrefs;
    }

    /**
     * Full-width bar 2 px tall, placed at vertical offset y.
     */
    public static RelativeLayout createWhiteBar(int y) {
        RelativeLayout launcherBar = new RelativeLayout(appContext);
        LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, 2, launcherBar);
        launcherBar.setY(y);
        launcherBar.setBackgroundColor(Color.parseColor("#ffffff"));
        return launcherBar;
    }

    public static RelativeLayout createHomeButton(Context context, int x, int y) {
        int baseHeight = 100;
        // The button is a square with btnWidth on both sides, and it reads themeSettings, so
        // themeSettings must already be set.
        int btnWidth = LayoutHelpers.scaleDivide(themeSettings.pageIndex, 90, baseHeight, 6, baseHeight);

        RelativeLayout mainLayout = new RelativeLayout(context);
        LayoutHelpers.setLayoutSize(btnWidth, btnWidth, mainLayout);
        mainLayout.setX(x);
        mainLayout.setY(y);
        LauncherUtils.setGroupBackground(mainLayout, themeSettings.themeColor, "00000000", 0, themeSettings.itemCount);

        ImageView iconToFetchView = new ImageView(context);
        RelativeLayout.LayoutParams toFetchViewLP = new RelativeLayout.LayoutParams(-1, -1);
        iconToFetchView.setLayoutParams(toFetchViewLP);
        // The rule is added after the params are set on the view, and it still applies because the
        // view holds that same params object.
        toFetchViewLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconToFetchView.setImageResource(R.drawable.home);
        mainLayout.addView(iconToFetchView);

        mainLayout.setOnClickListener(new ActionClickListener(0));

        return mainLayout;
    }
}
