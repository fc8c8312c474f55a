/*
 * Fails a TaskCompletionSource with an IOException whose message is TIMEOUT when run.
 */
package app.rpc;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class TimeoutRunnable implements Runnable {
    public final TaskCompletionSource callback;

    public TimeoutRunnable(TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // trySetException returns false when the task already has an outcome, so the warning is
        // logged only when this timeout actually decided it.
        if (!this.callback.trySetException(new IOException("TIMEOUT"))) {
            return;
        }
        Log.w("Rpc", "No response");
    }
}
