package iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

/** The icon pack screen lists the installed packs that IconPackScanner finds. */
@RunWith(RobolectricTestRunner.class)
public class IconPackScannerTest {

    private Context context;
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        packages = shadowOf(context.getPackageManager());
    }

    private void installPack(String packageName, String activity, String... actions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packages.installPackage(info);
        ComponentName component = new ComponentName(packageName, activity);
        ActivityInfo activityInfo = packages.addActivityIfNotPresent(component);
        activityInfo.applicationInfo = info.applicationInfo;
        for (String action : actions) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory("android.intent.category.DEFAULT");
            packages.addIntentFilterForActivity(component, filter);
        }
    }

    @Test
    public void installedPacksAreKeyedByPackageAndTheirActivity() throws Exception {
        installPack("com.example.packone", "com.example.packone.Theme", "org.adw.launcher.THEMES");
        installPack("com.example.packtwo", "com.example.packtwo.Icons", "com.novalauncher.THEME");
        installPack("com.example.plainapp", "com.example.plainapp.Main", "android.intent.action.VIEW");

        HashMap<String, String> packs = IconPackScanner.findIconPacks(context);

        assertEquals(2, packs.size());
        assertTrue(packs.containsKey("com.example.packone##com.example.packone.Theme"));
        assertTrue(packs.containsKey("com.example.packtwo##com.example.packtwo.Icons"));
    }

    @Test
    public void aPackAnsweringSeveralLaunchersIsListedOnce() throws Exception {
        installPack("com.example.multi", "com.example.multi.Theme",
                "org.adw.launcher.THEMES", "com.novalauncher.THEME", "com.gau.go.launcherex.theme");

        HashMap<String, String> packs = IconPackScanner.findIconPacks(context);

        assertEquals(1, packs.size());
        // The part before "##" is what the icon pack screen stores and the app loader compares.
        assertEquals("com.example.multi", packs.keySet().iterator().next().split("##", 2)[0]);
    }

    @Test
    public void withNoPackInstalledTheMapIsEmpty() {
        assertTrue(IconPackScanner.findIconPacks(context).isEmpty());
    }
}
