/*
 * Prepares the Robolectric device a launcher test runs on, then starts the launcher.
 * LauncherState, LauncherDatabase.instance and the preferences outlive a test, so fresh or
 * withApps must run before launch or homeScreen. withMemory must also run first wherever the home
 * widgets read memory or storage. launch and homeScreen both drain the main looper after setup,
 * but only launch accepts the terms. awaitAppLoader is for tests that need the app list the
 * launcher fills in on a worker thread.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import app.database.LauncherDatabase;
import app.gesture.IconReloadTask;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

/** A device to start the launcher on: apps installed, and no app layout left from an earlier test. */
public final class Device {
    private Device() {
    }

    /**
     * Registers count launchable activities, com.example.app0.Main up to
     * com.example.app{count-1}.Main, each with a MAIN/LAUNCHER filter so launcher queries return
     * them; count 3 gives app0, app1 and app2.
     */
    public static void withApps(int count) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (int i = 0; i < count; i++) {
            ComponentName app = new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main");
            packages.addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(app, filter);
        }
        // The launcher's state is static: the app layout an earlier test loaded would outlive its application.
        LauncherState.appList = null;
        // recentApps must be null again too: awaitAppLoader waits for it to turn non-null, and a
        // list left from an earlier test would end that wait at once.
        LauncherState.recentApps = null;
    }

    /** The apps installed, and neither the launcher data nor the preferences that an earlier test left. */
    public static void fresh(int apps) {
        LauncherDatabase.instance = null;
        withApps(apps);
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    /**
     * 4 GB of memory (1 GB free) and 4 GB of storage (1 GB free): the home pages' memory and storage
     * widgets divide by the device's sizes.
     */
    public static void withMemory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The long literal matters: 4096 × 1048576 is 2^32 bytes, which in int arithmetic would
        // wrap to 0.
        memory.totalMem = 4096L * 1048576;
        memory.availMem = 1024L * 1048576;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        // Robolectric's StatFs blocks are 4096 bytes: 1048576 blocks give 4 GB in all, and 262144
        // free and available blocks give 1 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
    }

    /** Starts the launcher, runs what its start posted and accepts the terms it shows. */
    public static ActivityController<Launcher> launch() {
        // setup() runs create, start, postCreate, resume and visible; the idle then runs what
        // those steps posted, so the terms can be on screen for acceptTerms.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper();
        acceptTerms();
        return controller;
    }

    /**
     * The screen of the launcher started on a fresh device with ten apps and the theme, once its widgets
     * have read the device; the screens started until then are taken off the list.
     */
    public static View homeScreen(int theme) {
        fresh(10);
        Prefs.INSTANCE.putInt2(R.string.pref_key__theme_number, theme);
        View screen = Robolectric.buildActivity(Launcher.class).setup().get().getWindow().getDecorView();
        // The widgets read the device (battery, radios) 350 ms after they are built.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The loop has no body: each check of the condition pops one activity the launcher
        // started, so a test's later getNextStartedActivity sees only its own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return screen;
    }

    /**
     * Waits for the worker thread that Launcher starts to load the installed apps (it also moves
     * Robolectric's clock while it waits for the home icons), then runs what it handed to the UI thread.
     */
    public static void awaitAppLoader() {
        try {
            // Waits up to 2000 × 5 ms, about 10 s of real time, for the worker to set recentApps;
            // if it never does, the loop just ends.
            for (int i = 0; i < 2000 && LauncherState.recentApps == null; i++) {
                Thread.sleep(5);
            }
            // Then joins, for up to 10 s each, every thread whose stack is inside IconReloadTask
            // right now; break stops at the first matching frame, so each thread is joined once.
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().equals(IconReloadTask.class.getName())) {
                        thread.getKey().join(10_000);
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // This comes after the joins, so what the worker posted to the main looper is already
        // queued and runs here.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps Continue on the terms that the launcher shows until they are accepted (the preferences,
     * which outlive a test, may hold an earlier acceptance).
     */
    public static void acceptTerms() {
        // If dialogLayout is still null, the search finds nothing and button is null, so nothing
        // is tapped.
        View button = Views.textView(LauncherState.dialogLayout, RuntimeEnvironment.getApplication().getString(R.string.continu));
        // performClick calls the listener directly; unlike Views.tap, the looper is not idled
        // afterwards.
        if (button != null && LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
            button.performClick();
        }
    }
}
