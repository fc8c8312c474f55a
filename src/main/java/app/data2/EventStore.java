package app.data2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.c_2;

import java.io.Closeable;

/**
 * Interface for an event storage mechanism.
 */
public interface EventStore extends Closeable {
    long getLastEventId(c_2 transportContext);

    boolean hasPendingEvents(c_2 transportContext);

    Iterable<PersistedEventData> loadEvents(c_2 transportContext);

    Iterable<c_2> loadAllTransportContexts();

    /**
     * The returned PersistedEventData is the type that recordFailure and deleteEvents take back.
     */
    PersistedEventData persist(c_2 transportContext, EventInternal event);

    void recordFailure(Iterable<PersistedEventData> events);

    void deleteEvents(Iterable<PersistedEventData> events);

    /**
     * nextCallTime is recorded per transport context.
     */
    void recordNextCallTime(c_2 transportContext, long nextCallTime);

    int deleteExpired();
}
