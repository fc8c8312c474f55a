package transport;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * Abstract form of an event batch with extra bytes, as passed to Backend.send.
 */
public abstract class BackendRequestBase {
   public abstract Iterable<EventInternal> getEvents();

   public abstract byte[] getExtras();
}
