/*
 * Immutable value class that pairs a stored event with its numeric id and TransportContext. It
 * implements PersistedEventData with value-based equals, hashCode and toString.
 */
package app.data2;

import androidx.camera.core.StringBuilderFactory;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

public final class PersistedEvent extends PersistedEventData {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        // A null context or event fails here with NullPointerException, so equals and hashCode can
        // use both fields without null checks.
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(event, "Null event");
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the PersistedEventData getters, so any implementation with the same id,
        // context and event counts as equal.
        if (obj instanceof PersistedEventData) {
            PersistedEventData other = (PersistedEventData) obj;
            return id == other.getId()
                    && transportContext.equals(other.getTransportContext())
                    && event.equals(other.getEvent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Mixes in the id folded to 32 bits, then the context hash, then the event hash, XORing
        // each in and multiplying by 1000003 between steps.
        return (((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("PersistedEvent{id=").append(id).append(", transportContext=").append(transportContext)
                .append(", event=").append(event).append("}").toString();
    }
}
