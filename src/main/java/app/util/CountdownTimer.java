package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A one-shot timer on its own named thread: once started, it tells its listener when the delay
 * has passed, unless it is cancelled first.
 */
public final class CountdownTimer {

    /** Told once, on the timer's thread, when the delay has passed. */
    public interface Listener {
        void onTimeout();
    }

    private final long delayMillis;
    private final Listener listener;
    private final ScheduledExecutorService executor;
    private ScheduledFuture<?> pending;

    public CountdownTimer(String name, long delayMillis, Listener listener) {
        this.delayMillis = delayMillis;
        this.listener = listener;
        this.executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(name));
    }

    public synchronized void start() {
        if (pending == null && !executor.isShutdown()) {
            pending = executor.schedule(listener::onTimeout, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** Stops a pending countdown; mayInterrupt also interrupts a listener that is running. */
    public synchronized void cancel(boolean mayInterrupt) {
        if (pending != null) {
            pending.cancel(mayInterrupt);
        }
        executor.shutdown();
    }
}
