// Stand-in (part P6): the default task executor behind app.dispatch2.MainThreadDispatcher (the
// tree's copy of the architecture components' task executor): a small pool for background work
// and the main-thread handler, made on first use under the lock.
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DispatcherState {
    public final Object lock = new Object();
    public final Executor executor = Executors.newFixedThreadPool(4);
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
