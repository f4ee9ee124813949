package app.gesture;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide launcher state in static fields. Every component reads and writes the same copies,
 * which persist for as long as the process runs.
 */
public abstract class LauncherState {
    public static RelativeLayout rootLayout;
    public static PanelState panelState;
    public static Boolean initialized = false;
    public static boolean loaded = false;
    public static boolean dragging = false;
    public static boolean refreshPending = false;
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
    public static ArrayList pendingItems;
    public static ArrayList extraItems;
    public static ArrayList savedItems;
    public static List appItems;
    public static RelativeLayout dialogLayout;
    public static RelativeLayout overlayLayout;
    public static View selectedView;
    public static HashSet idSet = null;
    public static HashMap stateMap = null;
    public static HashMap cacheMap = null;
    public static HashMap lookupMap = null;
    public static HashMap extraMap = null;
}
