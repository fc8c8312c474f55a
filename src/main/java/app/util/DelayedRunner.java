/*
 * Runs onRun repeatedly on a scheduled executor, keeping at most one pending firing. Each firing
 * clears the pending slot, runs onRun, then queues the next firing intervalMs later. schedule does
 * nothing unless running is set. cancel clears running, cancels the pending firing, hands onFinish
 * to the executor and shuts it down.
 */
package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedRunner {

    public final Runnable onRun;
    public final Runnable onFinish;
    public final Object lock = new Object();
    public final ScheduledExecutorService executor;
    public final int timeoutMs;
    public final int intervalMs;

    public final AtomicBoolean running = new AtomicBoolean();
    public ScheduledFuture<?> pendingFuture;

    public DelayedRunner(ScheduledExecutorService executor, Runnable onRun, Runnable onFinish, int timeoutMs, int intervalMs) {
        this.onRun = onRun;
        this.onFinish = onFinish;
        this.executor = executor;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
    }

    public final void schedule(int delayMs) {
        if (!running.get()) {
            return;
        }
        synchronized (lock) {
            if (pendingFuture == null) {
                pendingFuture = executor.schedule(() -> {
                    synchronized (lock) {
                        // Cleared before the reschedule below; otherwise schedule's null check
                        // would see this finished future and end the loop.
                        pendingFuture = null;
                    }
                    onRun.run();
                    schedule(intervalMs);
                }, delayMs, TimeUnit.MILLISECONDS);
            }
        }
    }

    public final void cancel() {
        // Only the caller that flips running from true to false goes on, so onFinish and shutdown
        // happen once.
        if (!running.compareAndSet(true, false)) {
            return;
        }
        synchronized (lock) {
            Future<?> future = pendingFuture;
            if (future != null) {
                future.cancel(false);
            }
        }
        if (onFinish != null) {
            executor.execute(onFinish);
        }
        executor.shutdown();
    }

    public interface Callbacks {
        public void onFire();

        public void onCancel();
    }
}
