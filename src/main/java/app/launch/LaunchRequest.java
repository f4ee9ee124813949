package app.launch;

/**
 * An app to start through LauncherUtils.launchApp/startAppActivity: its package, launcher
 * activity and shown name. With skipRecents set the launch is not added to the recent apps.
 */
public class LaunchRequest {
    public String packageName;
    public String activityName;
    public String appName;
    public boolean skipRecents;
}
