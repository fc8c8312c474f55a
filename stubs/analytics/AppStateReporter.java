// Stand-in (help-centre SDK, not served): reports the app going to the foreground or background and the network coming or going
// to the analytics session.
package analytics;

import appstate.AppStateMonitor;
import device.ConnectionWatcher;
import events.AppStateEvent;
import knowledge.ui.SystemMonitor;

public final class AppStateReporter implements AppStateMonitor.Listener, ConnectionWatcher.Listener, SystemMonitor.Listener {
    public final AppStateMonitor appStateMonitor;
    public final String analyticsSessionId;
    public SdkSession session;
    public ConnectionWatcher connectionWatcher;
    public SystemMonitor systemMonitor;

    public AppStateReporter(AppStateMonitor appStateMonitor, String analyticsSessionId) {
        this.appStateMonitor = appStateMonitor;
        this.analyticsSessionId = analyticsSessionId;
    }

    private void report(String state) {
        SdkSession current = session;
        if (current != null) current.report(new AppStateEvent("KB", analyticsSessionId, state));
    }

    @Override
    public void onAppStateChanged(boolean foreground) {
        report(foreground ? "foreground" : "background");
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        report(connected ? "online" : "offline");
    }

    @Override
    public void onLowMemory() {
        report("low_memory");
    }
}
