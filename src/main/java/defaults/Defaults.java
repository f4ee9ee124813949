/*
 * Keeps one Component, created when Defaults is loaded and never replaced, since the field is
 * final.
 */
package defaults;

import core.Component;

/** Holds the shared default instances. */
public final class Defaults {
    public static final Component shared = new Component();
}
