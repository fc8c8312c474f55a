package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import app.camera.ActionRunnable;

/**
 * Runs tasks after a delay on the main thread; a task stays in pendingTasks (keyed by its hash
 * code) until it has run, and cancel drops it before then.
 */
public final class TaskScheduler {
    public final ConcurrentHashMap<Integer, Runnable> pendingTasks = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void schedule(Runnable runnable, long delayMillis) {
        ActionRunnable task = new ActionRunnable(runnable, this, 4);
        pendingTasks.put(Integer.valueOf(runnable.hashCode()), task);
        handler.postDelayed(task, delayMillis);
    }

    public final void cancel(Runnable runnable) {
        Runnable task = pendingTasks.remove(Integer.valueOf(runnable.hashCode()));
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
