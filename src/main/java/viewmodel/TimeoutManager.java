package viewmodel;

import android.os.Handler;
import android.os.Looper;

/** Runs a task once after a delay on the main thread, unless it is cancelled first. */
public final class TimeoutManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(Runnable task, int delayMs) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
