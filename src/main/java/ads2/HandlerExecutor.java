/*
 * Executor that posts each runnable to a Handler, so it runs later on that handler's thread
 * instead of inline.
 */
package ads2;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler executor) {
        this.handler = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
