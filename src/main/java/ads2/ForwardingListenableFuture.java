/*
 * Future wrapper that forwards listener registration to the wrapped StatsResult, so listeners
 * added here are attached to the delegate.
 */
package ads2;

import java.util.concurrent.Executor;

public class ForwardingListenableFuture<V> extends FutureBase<Object> implements StatsResult<Object> {
    public final StatsResult<V> delegate;

    public ForwardingListenableFuture(StatsResult<V> statsResult) {
        this.delegate = statsResult;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
}
