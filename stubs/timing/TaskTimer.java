// Stand-in for the chat SDK's (not served) one-shot timer (the socket pinger's ping and pong
// timers): start() schedules the listener's onTimeout after the delay on the timer's own thread;
// cancel() drops it if it has not run yet.
package timing;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskTimer {
    public interface Listener {
        void onTimeout();
    }

    public final String name;
    public final long delayMillis;
    public final Listener listener;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> pending;

    public TaskTimer(String name, long delayMillis, Listener listener) {
        this.name = name;
        this.delayMillis = delayMillis;
        this.listener = listener;
    }

    public synchronized void start() {
        cancel(false);
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "TaskTimer-" + name);
            thread.setDaemon(true);
            return thread;
        });
        pending = executor.schedule(listener::onTimeout, delayMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel(boolean mayInterrupt) {
        if (pending != null) {
            pending.cancel(mayInterrupt);
            pending = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public String toString() {
        return "TaskTimer(name=" + name + ", delay=" + delayMillis + ")";
    }
}
