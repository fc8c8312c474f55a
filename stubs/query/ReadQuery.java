// Stand-in (part P4; the help-centre SDK's cache queries, not served): a read of the CacheStore by one
// operation, given as a completed promise of what it found (no value when nothing is cached).
package query;

import java.util.Map;
import java.util.function.Function;

import promise.Promise;
import promise.SettablePromise;

public final class ReadQuery {
    public static final class Builder<T> {
        public Function<Map<String, Object>, T> op;

        public Builder<T> select(Function<Map<String, Object>, T> op) {
            this.op = op;
            return this;
        }

        public Promise<T> run(Map<String, Object> database) {
            return SettablePromise.of(op.apply(database));
        }
    }
}
