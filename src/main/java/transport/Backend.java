/*
 * Sends a batch request to a backend and transforms individual events.
 */
package transport;

import com.google.android.datatransport.runtime.EventInternal;

public interface Backend {
   BackendResponseBase send(BackendRequestBase request);

   EventInternal transformEvent(EventInternal event);
}
