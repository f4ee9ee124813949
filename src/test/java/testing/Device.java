package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import app.gesture.LauncherState;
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
    }
}
