// Stand-in for the bug-report SDK's APM module (not served): its service locator, which hands
// out the one app-launch handler (app/startup2/SessionReportSubmitter saves launches there).
package di;

public final class ServiceLocator {
    private static LaunchHandler launchHandler;

    public static synchronized LaunchHandler getLaunchHandler() {
        if (launchHandler == null) {
            launchHandler = new LaunchHandler();
        }
        return launchHandler;
    }
}
