// Stand-in for the support-chat SDK (not served): runs the chat session's network work off the
// main thread.
package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class BackgroundExecutor implements Executor {
    public final ExecutorService executor;

    public BackgroundExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
