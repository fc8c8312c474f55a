/*
 * Sends event strings either straight to the Dispatcher or, when the Storage flag batchingEnabled
 * is set, as timestamped EventMessage items posted on an EventBus2.
 */
package ads2;

import java.util.List;

import core.AdServices;

public final class BatchSender {
    public final Storage storage;
    public final Settings settings;
    public final EventBus2 eventBus;
    public final Dispatcher dispatcher;

    /**
     * The third argument, a Storage, becomes storage and the fourth, a Settings, becomes settings,
     * whatever the parameter names say.
     */
    public BatchSender(EventBus2 eventBus, Dispatcher logger, Storage settings, Settings requestFactory) {
        this.storage = settings;
        this.settings = requestFactory;
        this.eventBus = eventBus;
        this.dispatcher = logger;
    }

    public final void sendAll(List evts, int priority) {
        for (String event : (List<String>) evts) {
            send(event, priority);
        }
    }

    // Dispatches right away unless batching is enabled, in which case the event is posted to the bus.
    public final void send(String event, int trace) {
        if (!storage.batchingEnabled) {
            dispatcher.dispatchUrl(event);
            return;
        }
        // The message carries the shared clock's current time, the settings tag, the event and the
        // caller's priority.
        EventMessage item = new EventMessage(AdServices.instance.clock.currentTimeMillis(), settings.tag, event, trace);
        eventBus.post(item);
    }

    /**
     * Uses priority 2 for every event, the same as sendAll(evts, 2).
     */
    public final void sendAllDefault(List<String> evts) {
        for (String event : evts) {
            send(event, 2);
        }
    }
}
