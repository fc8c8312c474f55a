package app.rpc;

import android.util.Log;

import app.tasks.TaskSource;

import java.io.IOException;

public final class TimeoutRunnable implements Runnable {
    public final TaskSource callback;

    public TimeoutRunnable(TaskSource callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Logs only when this timeout is what completed the task. If a result already arrived,
        // nothing happens.
        if (!this.callback.trySetException(new IOException("TIMEOUT"))) {
            return;
        }
        Log.w("Rpc", "No response");
    }
}
