/*
 * Stand-in for an SDK's internal event hub that app.concurrent.TimeHelper registers event
 * handlers with (Analytics.handlers); no registry serves it.
 */
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.EventHandler;

public final class Analytics {
    public static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    private Analytics() {
    }
}
