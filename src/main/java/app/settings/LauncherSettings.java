package app.settings;

/**
 * The type of LauncherUtils.settings, which the voice assistant reads and does not use.
 */
public final class LauncherSettings {
}
