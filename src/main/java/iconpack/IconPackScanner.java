/*
 * Queries the package manager once per theme action and merges the matching activities into a
 * single map; a set of the package names already seen decides which entries are kept. The actions
 * are tried in array order, so the order of ICON_PACK_ACTIONS decides which activity a pack
 * answering several actions is listed under.
 */
package iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the installed icon packs: apps with an activity for one of the theme actions that
 * launchers publish icon packs under.
 */
public final class IconPackScanner {

    /**
     * The actions icon packs declare for ADW, Nova, Go, Apex and Teslacoil launchers.
     */
    public static final String[] ICON_PACK_ACTIONS = {
            "org.adw.launcher.THEMES",
            "com.novalauncher.THEME",
            "com.gau.go.launcherex.theme",
            "com.anddoes.launcher.THEME",
            "com.teslacoilsw.launcher.THEME"
    };

    /**
     * Keys are "package##activity", the activity being the pack's own one that answered the
     * action; values are the pack's label. A pack answering several actions is listed once.
     */
    public static HashMap<String, String> findIconPacks(Context context) {
        HashMap<String, String> packs = new HashMap<>();
        HashSet<String> packages = new HashSet<>();
        PackageManager pm = context.getPackageManager();
        for (String action : ICON_PACK_ACTIONS) {
            // GET_META_DATA asks for each matching activity's meta-data to be loaded along with
            // the results.
            List<ResolveInfo> found = pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA);
            for (ResolveInfo info : found) {
                String packageName = info.activityInfo.packageName;
                // HashSet.add returns false for a package already seen, so only the first matching
                // activity of each package is put. Example: if com.example.icons answers both the
                // ADW and the Nova action, only the activity found by the ADW query is listed.
                if (packages.add(packageName)) {
                    // loadLabel returns a CharSequence, which String.valueOf turns into the stored
                    // String.
                    packs.put(packageName + "##" + info.activityInfo.name, String.valueOf(info.loadLabel(pm)));
                }
            }
        }
        return packs;
    }
}
