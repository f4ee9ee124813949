/*
 * Keeps launcher-wide state in static fields that classes read and write directly, such as the
 * dialog overlay, the last tapped tile and the loaded app lists; the values live as long as the
 * process.
 */
package app.gesture;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.item.QuoteRecord;

public abstract class LauncherState {
    public static RelativeLayout mainContainer;
    public static PanelState layoutConfig;
    public static Boolean initialized = false;
    public static boolean appsLoaded = false;
    public static boolean isDragging = false;
    public static boolean pendingBackAction = false;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static boolean editing = false;
    public static boolean stateChanged = false;
    public static boolean listChanged = false;
    /**
     * While true, IconClickListener ignores both taps and long presses.
     */
    public static boolean clickLocked = false;
    public static boolean layoutChanged = false;
    public static boolean dataChanged = false;
    public static ArrayList installedApps;
    public static ArrayList<QuoteRecord> appList;
    public static ArrayList pendingIcons;
    public static ArrayList hiddenApps;
    /**
     * Replaced wholesale by IconReloadTask from LauncherUtils.loadInstalledApps and read by
     * CallbackTask when it rebuilds the all-apps sections.
     */
    public static ArrayList recentApps;
    /**
     * The shared overlay that IconClickListener clears and refills with a folder panel or a
     * long-press dialog, then shows.
     */
    public static RelativeLayout dialogLayout;
    public static RelativeLayout overlayLayout;
    /**
     * Set by IconClickListener for each tile it handles; the long-press dialogs snapshot this view
     * for their header icon.
     */
    public static View lastClickedView;
    public static HashSet selectedPackages = null;
    public static HashMap stateMap = null;
    public static HashMap<String, app.theme.IconLabel> labelCache = null;
    public static HashMap appLabels = null;
    public static HashMap appIcons = null;
    public static HashMap badgeCounts = null;
    /**
     * Set from the tapped folder tile's icon settings before the folder panel is built.
     */
    public static IconSettings iconTheme;
    public static boolean pagerScaled = false;
    public static boolean keyboardVisible = false;
    public static boolean isWidgetMode = false;
    public static boolean isLocked = false;
    public static boolean isFirstRun = false;
    public static boolean isRefreshing = false;
    public static boolean isLoading = false;
    public static boolean isFolderOpen = false;
    public static boolean isAnimating = false;
    public static boolean settingsChanged = false;
    public static boolean shouldFinish = false;
    public static boolean closeSettings = false;
}
