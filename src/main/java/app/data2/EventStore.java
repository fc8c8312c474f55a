/*
 * Contract for a closeable store of events grouped by TransportContext. Events are persisted,
 * loaded, marked as failed or deleted, next call times are recorded per context, and expired
 * events are removed through deleteExpired.
 */
package app.data2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.io.Closeable;

/**
 * Interface for an event storage mechanism.
 */
public interface EventStore extends Closeable {
    long getLastEventId(TransportContext transportContext);

    boolean hasPendingEvents(TransportContext transportContext);

    Iterable<PersistedEventData> loadEvents(TransportContext transportContext);

    Iterable<TransportContext> loadAllTransportContexts();

    PersistedEventData persist(TransportContext transportContext, EventInternal event);

    void recordFailure(Iterable<PersistedEventData> events);

    void deleteEvents(Iterable<PersistedEventData> events);

    void recordNextCallTime(TransportContext transportContext, long nextCallTime);

    int deleteExpired();
}
