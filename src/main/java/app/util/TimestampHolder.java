package app.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the chat SDK's (not served) change-log base timestamp of a group channel
 * collection: update keeps the latest timestamp the loaded channels reflect, so change logs are
 * asked from there.
 */
public final class TimestampHolder {
    private final AtomicLong value;

    public TimestampHolder(long initial) {
        this.value = new AtomicLong(initial);
    }

    public final Long get() {
        return value.get();
    }

    public final void update(long timestamp) {
        value.accumulateAndGet(timestamp, Math::max);
    }
}
