/*
 * Presents a result future as a ScheduledFuture. Result methods go to the wrapped result, while
 * delay and ordering questions go to a second scheduled future.
 */
package ads2;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFutureWrapper<V>
extends ForwardingFuture<V>
implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate2;

    public DelayedFutureWrapper(final StatsResult<V> statsResult, final ScheduledFuture<?> delegate2) {
        super(statsResult);
        this.delegate2 = delegate2;
    }

    @Override
    public final boolean cancel(final boolean b) {
        // The scheduled future is cancelled only when cancelling the wrapped result returned true,
        // so a result that refused cancellation leaves the schedule untouched.
        final boolean cancel = super.cancel(b);
        if (cancel) {
            this.delegate2.cancel(b);
        }
        return cancel;
    }

    @Override
    public final int compareTo(final Object o) {
        return this.delegate2.compareTo((Delayed) o);
    }

    @Override
    public final long getDelay(final TimeUnit unit) {
        return this.delegate2.getDelay(unit);
    }
}
