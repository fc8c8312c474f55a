/*
 * Single-thread executor that reports to an optional IdleListener, passing threadName, whenever a
 * task finishes and no further work is queued.
 */
package app.threading2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class IdleNotifyingExecutor extends ThreadPoolExecutor {
    public IdleListener idleListener;

    public String threadName;

    // Notifies the listener once no task is running any more.
    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The worker finishing this task still counts as active, so a count of 1 means no other
        // task is running.
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            IdleListener idleListener2 = idleListener;
            if (idleListener2 != null) {
                idleListener2.onIdle(threadName);
            }
        }
    }

    public IdleNotifyingExecutor() {
        // One core and one maximum thread, a 15-second keep-alive, an unbounded queue, and threads
        // from PriorityThreadFactory.
        super(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory());
    }
}
