/*
 * Uploads the stored events of one transport context as a single batch. uploadBatch loads the
 * events inside the synchronization guard and sends them to the backend named by the context
 * outside the guard. It then hands the response to PersistTask, again inside the guard. The fields
 * are public so that tasks given the uploader can reach them; for example, RetryTask uses
 * scheduler to schedule the next attempt.
 */
package uploader;

import logging.Logging;
import android.content.Context;
import app.data2.EventStore;
import persistence.PersistedEvent;
import time.Clock;
import loading.BatchLoadTask;
import transport.Backend;
import transport.BackendRegistry;
import transport.BackendRequest;
import transport.BackendResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class EventUploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final Scheduler scheduler;
    public final Executor executor;
    public final SynchronizationGuard guard;

    public final Clock clock;

    public EventUploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, Scheduler scheduler, Executor executor, SynchronizationGuard guard, Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }

    public final void uploadBatch(TransportContext transportContext, int attempt) {
        Backend backend = backendRegistry.get(transportContext.getBackendName());

        SynchronizationGuard.CriticalTask persistedBatch =
                new BatchLoadTask(this, transportContext);

        Iterable<PersistedEvent> persistedEvents = (Iterable<PersistedEvent>) guard.execute(persistedBatch);
        // An empty batch ends the call with no send and no PersistTask. The loop below calls
        // iterator() again, so the Iterable must be able to iterate more than once.
        if (!persistedEvents.iterator().hasNext()) {
            return;
        }

        BackendResponse backendResponse;
        if (backend == null) {
            Logging.log("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
            // With no registered backend, nothing is sent. A fatal error response takes the place
            // of a send result, and PersistTask receives it like any other response.
            backendResponse = BackendResponse.fatalError();
        } else {
            List eventInternals = new ArrayList<>();
            for (PersistedEvent persistedEvent : persistedEvents) {
                eventInternals.add(persistedEvent.getEvent());
            }
            byte[] extra = transportContext.getExtras();
            // Only each event's getEvent value goes into the request, together with the context's
            // extras bytes; the third argument is null.
            BackendRequest backendRequest = new BackendRequest(eventInternals, extra, null);
            backendResponse = backend.send(backendRequest);
        }
        final PersistTask persistTask = new PersistTask(this, backendResponse, persistedEvents, transportContext, attempt);

        guard.execute(persistTask);
    }
}
