package app.util;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Stand-in for the chat SDK's (not served) cancelable executor: runs tasks on the executor it
 * wraps and keeps the futures of the tasks not yet finished, so that cancelAll can cancel them
 * (interrupting running ones when asked) before the collection that owns it shuts it down.
 */
public final class CancelableExecutor {
    public final ExecutorService executor;
    private final Set<Future<?>> futures = ConcurrentHashMap.newKeySet();

    public CancelableExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final Future<?> submit(Runnable task) {
        Future<?> future = executor.submit(task);
        futures.add(future);
        // Finished tasks are dropped so the set only holds work that can still be cancelled.
        for (Iterator<Future<?>> it = futures.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        return future;
    }

    public final void cancelAll(boolean mayInterruptIfRunning) {
        for (Future<?> future : futures) {
            future.cancel(mayInterruptIfRunning);
        }
        futures.clear();
    }

    public final void shutdown() {
        executor.shutdown();
    }
}
