package iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.iconpack.AppSettings;
import org.xmlpull.v1.XmlPullParser;

import static org.robolectric.Shadows.shadowOf;

/** The icon pack screen lists the installed packs that IconPackScanner finds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class IconPackScannerTest {

    private Context context;
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        packages = shadowOf(context.getPackageManager());
        LauncherDatabase.instance = null;
    }

    @After
    public void tearDown() {
        ShadowPackageManager.resources.clear();
        AppSettings.iconPackName = "com.alvaria.infographic.launcher";
        AppSettings.iconPackEnabled = false;
    }

    /** The pack's resources: an appfilter giving Clock's activity the pack drawable "clock_icon". */
    private static Resources packResources(Resources base, Drawable clockIcon) {
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pack) {
                return name.equals("appfilter") ? 1 : name.equals("clock_icon") ? 2 : 0;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader("<resources><item component=\"ComponentInfo{com.clock/com.clock.Main}\" drawable=\"clock_icon\"/></resources>"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                        new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close")
                                ? null : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                return id == 2 ? clockIcon : super.getDrawable(id, theme);
            }
        };
    }

    @Test
    public void aStoredIconPackGivesTheAppsItsIconsWhenTheLauncherStartsAgain() {
        installPack("com.example.packone", "com.example.packone.Theme", "org.adw.launcher.THEMES");
        Drawable clockIcon = new ColorDrawable(0xff123456);
        ShadowPackageManager.resources.put("com.example.packone", packResources(context.getResources(), clockIcon));
        ComponentName clock = new ComponentName("com.clock", "com.clock.Main");
        packages.addActivityIfNotPresent(clock);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(clock, main);
        // Chosen on an earlier run; this run's icon pack state is as a new process has it.
        context.getSharedPreferences("com.alvaria.infographic.launcher", Context.MODE_PRIVATE).edit()
                .putString(context.getString(R.string.pref_key__icon_pack_name), "com.example.packone").commit();
        AppSettings.iconPackName = "com.alvaria.infographic.launcher";
        AppSettings.iconPackEnabled = false;

        LauncherState.recentApps = LauncherUtils.loadInstalledApps();

        assertEquals(clockIcon, LauncherState.folderMap.get("com.clock.Main##com.clock"));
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
