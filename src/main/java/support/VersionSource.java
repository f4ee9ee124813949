/*
 * Two version lookups, each keyed by a module id, with the same signatures as the static methods
 * of ModuleVersions.
 */
package support;

import android.content.Context;

/** Where a module's versions come from: the copy inside the app and the one the platform serves. */
public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
