/*
 * Future that overrides only the timed get, passing the call to the base class and casting the
 * result to V. Because of erasure the cast checks nothing, so a value of the wrong type fails only
 * where the caller uses it.
 */
package ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimedFuture<V> extends BaseFuture<V> implements FutureCore.Trusted<V> {

    @Override
    public final V get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (V) super.get(timeout, unit);
    }
}
