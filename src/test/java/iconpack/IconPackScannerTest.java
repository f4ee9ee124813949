/*
 * A Robolectric test that installs fake icon packs and a plain app on the shadow package manager,
 * starts the launcher, opens the icon pack settings screen and picks a pack. packResources gives
 * that pack its Resources through the static ShadowPackageManager.resources map. It answers the
 * appfilter lookup with inline XML that maps the Clock activity to one drawable. The pick is
 * checked in LauncherState.appIcons, and again after freshProcess resets the static icon-pack
 * fields and the launcher starts anew, so the stored preference alone must bring the choice back.
 * tearDown undoes every static the test touches, since statics outlive the test's application.
 */
package iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
import android.view.View;
import android.widget.TextView;

import com.alvaria.infographic.launcher.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.iconpack.AppSettings;
import org.xmlpull.v1.XmlPullParser;
import settings.SettingsScreensTest;
import testing.Device;
import testing.Views;

import static org.robolectric.Shadows.shadowOf;

/** The icon pack screen of a started launcher lists the installed packs; the chosen one gives the apps its icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackScannerTest {

    private Context context;
    /**
     * Shadow of the application's package manager; the packs and the Clock activity are registered
     * through it.
     */
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        // The choice's icon reload runs on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        packages = shadowOf(context.getPackageManager());
        // Cleared so the launcher builds its database anew rather than reuse one from an earlier
        // test.
        LauncherDatabase.instance = null;
    }

    @After
    public void tearDown() {
        // Null puts back the default executor for later tests.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // The map is static; without clearing it, the pack's Resources would reach later tests.
        ShadowPackageManager.resources.clear();
        Prefs.INSTANCE.prefs.edit().clear().commit();
        freshProcess();
    }

    /** The icon pack state a new process has. */
    private static void freshProcess() {
        // Without this reset, the static choice left by the pick would make the restart check pass
        // without the launcher reading the preferences.
        AppSettings.iconPackName = "com.alvaria.infographic.launcher";
        AppSettings.iconPackEnabled = false;
        // Null forces the launcher to build its icon map again.
        LauncherState.appIcons = null;
    }

    /** The pack's resources: an appfilter giving Clock's activity the pack drawable "clock_icon". */
    private static Resources packResources(Resources base, Drawable clockIcon) {
        // Reuses the base's assets, metrics and configuration, so only the three overridden
        // lookups differ from the app's own resources.
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pack) {
                // "appfilter" gives id 1, "clock_icon" gives id 2, and any other name gives 0, the
                // value getIdentifier uses for "not found".
                return name.equals("appfilter") ? 1 : name.equals("clock_icon") ? 2 : 0;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // Each call makes a new parser over the same XML, so the filter can be read more
                // than once.
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader("<resources><item component=\"ComponentInfo{com.clock/com.clock.Main}\" drawable=\"clock_icon\"/></resources>"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // XmlResourceParser is an interface extending XmlPullParser, so a dynamic proxy
                // forwards each call by name and parameter types to the plain pull parser. close
                // is answered with null because XmlPullParser has no close method, and the lookup
                // would throw NoSuchMethodException.
                return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                        new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close")
                                ? null : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                // Returning the very same Drawable instance for id 2 is what lets the test use
                // assertSame.
                return id == 2 ? clockIcon : super.getDrawable(id, theme);
            }
        };
    }

    /** Installs the package with its activities, each answering the action that follows it. */
    private void installPack(String packageName, String... activitiesAndActions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers the package itself; the activities are added to it below.
        packages.installPackage(info);
        // The varargs come in pairs, activity then action; an odd count would make the action
        // index run past the end.
        for (int i = 0; i < activitiesAndActions.length; i += 2) {
            ComponentName component = new ComponentName(packageName, activitiesAndActions[i]);
            ActivityInfo activityInfo = packages.addActivityIfNotPresent(component);
            // Gives the activity the package's ApplicationInfo, so a lookup from the activity
            // leads back to its package.
            activityInfo.applicationInfo = info.applicationInfo;
            IntentFilter filter = new IntentFilter(activitiesAndActions[i + 1]);
            // The DEFAULT category lets the activity match queries that require CATEGORY_DEFAULT,
            // as implicit intents do.
            filter.addCategory("android.intent.category.DEFAULT");
            packages.addIntentFilterForActivity(component, filter);
        }
    }

    /**
     * Counts TextViews whose text equals the label exactly; contentEquals compares characters, so
     * a styled CharSequence still counts.
     */
    private static int shown(View screen, String label) {
        int count = 0;
        for (TextView text : Views.find(screen, TextView.class)) {
            count += label.contentEquals(text.getText()) ? 1 : 0;
        }
        return count;
    }

    private static Launcher start() {
        Launcher launcher = Device.launch().get();
        // Waits on the app loader so the icon map and app lists are in place before the test acts.
        Device.awaitAppLoader();
        return launcher;
    }

    @Test
    public void theInstalledPacksAreListedOnceAndTheChosenOneGivesTheAppsItsIconsAlsoAfterARestart() {
        // A pack answering two launchers' actions from two activities, another pack, and an app that is no pack.
        installPack("com.example.packone", "com.example.packone.Theme", "org.adw.launcher.THEMES",
                "com.example.packone.Nova", "com.novalauncher.THEME");
        installPack("com.example.packtwo", "com.example.packtwo.Icons", "com.gau.go.launcherex.theme");
        // An activity answering only VIEW answers no pack action, so this app must not be listed.
        installPack("com.example.plainapp", "com.example.plainapp.Main", "android.intent.action.VIEW");
        Drawable clockIcon = new ColorDrawable(0xff123456);
        // The launcher reaches packone's resources, and thus the appfilter, through this map.
        ShadowPackageManager.resources.put("com.example.packone", packResources(context.getResources(), clockIcon));
        ComponentName clock = new ComponentName("com.clock", "com.clock.Main");
        // Clock is a launchable app, the one the pack's appfilter maps to its own drawable.
        packages.addActivityIfNotPresent(clock);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(clock, main);
        Device.withApps(5);
        Launcher launcher = start();

        View screen = SettingsScreensTest.tapRow(launcher, "ICONPACK").getView();
        assertEquals(1, shown(screen, "com.example.packone"));
        assertEquals(1, shown(screen, "com.example.packtwo"));
        assertEquals(0, shown(screen, "com.example.plainapp"));
        View packOne = Views.textView(screen, "com.example.packone");
        ((View) packOne.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // Icon keys have the form activity class, then "##", then package.
        assertSame(clockIcon, LauncherState.appIcons.get("com.clock.Main##com.clock"));

        // The next process reads the stored choice as the launcher starts.
        freshProcess();
        // A new device app list and launch before the second check, as a new process would have.
        Device.withApps(5);
        start();

        assertSame(clockIcon, LauncherState.appIcons.get("com.clock.Main##com.clock"));
    }
}
