/*
 * Abstract read-only view of a stored event: its id, the TransportContext it belongs to and the
 * event itself.
 */
package app.data2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Represents a persisted event.
 */
public abstract class PersistedEventData {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
