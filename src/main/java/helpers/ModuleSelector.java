/*
 * Declares one call that takes a context, a module id and a source of the module's versions, and
 * returns a SelectionResult describing the choice.
 */
package helpers;

import android.content.Context;

import support.SelectionResult;
import support.VersionSource;

/** A policy that picks the local or the remote copy of a module from their versions. */
public interface ModuleSelector {
    SelectionResult checkInstalledVersion(Context context, String moduleId, VersionSource versions);
}
