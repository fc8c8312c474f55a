/*
 * Wraps a ThrowingRunnable as a Callable that runs it, returns null and lets any exception
 * propagate.
 */
package ads2;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final ThrowingRunnable runnable;

    @Override
    public final Object call() throws Exception {
        this.runnable.run();
        return null;
    }

    public RunnableCallable(ThrowingRunnable runnable) {
        this.runnable = runnable;
    }
}
