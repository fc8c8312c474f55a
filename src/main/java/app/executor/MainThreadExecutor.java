/*
 * Holds two executors. execute hands each runnable to a SerialExecutor built around the executor
 * given to the constructor. mainExecutor instead posts runnables through a Handler bound to the
 * main looper, independently of that serial path.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import app.concurrent.SerialExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements TaskExecutor {
    public final SerialExecutor serialExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Posts tasks to the main thread's looper.
    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            MainThreadExecutor.this.mainHandler.post(runnable);
        }
    };

    public MainThreadExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
