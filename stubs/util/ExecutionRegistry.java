/* Stand-in for the messaging SDK's request deduplicator: the requests in flight, by key; a
   finished request's continuation removes its key. */
package util;

import java.util.HashMap;
import java.util.Map;

public final class ExecutionRegistry {
    public final Map<Object, Object> records = new HashMap<>();
}
