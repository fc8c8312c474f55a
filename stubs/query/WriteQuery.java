// Stand-in (part P4; the help-centre SDK's cache queries, not served): writes to the CacheStore, applied
// together in one commit, given as a completed promise.
package query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import promise.Promise;
import promise.SettablePromise;

public final class WriteQuery {
    public static final class Builder {
        public final List<Consumer<Map<String, Object>>> ops = new ArrayList<>();

        public Builder put(Consumer<Map<String, Object>> op) {
            ops.add(op);
            return this;
        }

        public Promise<Boolean> commit(Map<String, Object> database) {
            synchronized (database) {
                for (Consumer<Map<String, Object>> op : ops) op.accept(database);
            }
            return SettablePromise.of(true);
        }
    }
}
