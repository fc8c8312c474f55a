// Stand-in (help-centre SDK, not served): registers an event handler with the analytics hub.
package registry;

import app.analytics5.Analytics;
import listeners.EventHandler;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public static void register(EventHandler handler) {
        Analytics.listeners.add(handler);
    }
}
