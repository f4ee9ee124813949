package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import com.alvaria.infographic.launcher.R;
import app.gesture.IconReloadTask;
import app.gesture.LauncherState;
import java.util.Map;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A device to start the launcher on: apps installed, and no app layout left from an earlier test. */
public final class Device {
    private Device() {
    }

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
        LauncherState.recentApps = null;
    }

    /**
     * Waits for the worker thread that Launcher starts to load the installed apps (it also moves
     * Robolectric's clock while it waits for the home icons), then runs what it handed to the UI thread.
     */
    public static void awaitAppLoader() {
        try {
            for (int i = 0; i < 2000 && LauncherState.recentApps == null; i++) {
                Thread.sleep(5);
            }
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
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps Continue on the terms that the launcher shows until they are accepted (the preferences,
     * which outlive a test, may hold an earlier acceptance).
     */
    public static void acceptTerms() {
        View button = Views.textView(LauncherState.dialogLayout, RuntimeEnvironment.getApplication().getString(R.string.continu));
        if (button != null && LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
            button.performClick();
        }
    }
}
