/*
 * Static helpers with the same signatures as VersionSource. The local lookup uses reflection on a
 * class whose name is built from the module id.
 */
package support;

import android.content.Context;

/**
 * Module version lookup. The local version is the MODULE_VERSION of the module's descriptor class
 * bundled in the app, 0 when there is none; no platform module service runs here, so the remote
 * version is always 0.
 */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int getLocalVersion(Context context, String moduleId) {
        try {
            // The application context's class loader is used, so the lookup sees the app's bundled
            // classes whichever context is passed in.
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            // MODULE_VERSION is read as a static field, hence the null target.
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
