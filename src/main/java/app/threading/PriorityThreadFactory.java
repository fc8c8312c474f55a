/*
 * Thread factory whose threads first set their Android thread priority to 10 and then run the
 * submitted task. If setting the priority fails, the error is logged and the task still runs.
 */
package app.threading;

import android.os.Process;

import androidx.camera.core.StringBuilderFactory;

import instabug.apm.ApmLogger;

import java.util.concurrent.ThreadFactory;

import apm.CoroutineResult;

public final class PriorityThreadFactory implements ThreadFactory {

    public ApmLogger logger = CoroutineResult.getLogger();

    public final int priority = 10;

    @Override 
    public final Thread newThread(final Runnable runnable) {
        // Applies the thread priority before running the actual task.
        Runnable task = new Runnable() {
            @Override 
            public final void run() {
                try {
                    // The priority is set inside the new thread because
                    // Process.setThreadPriority(int) changes the calling thread.
                    Process.setThreadPriority(PriorityThreadFactory.this.priority);
                } catch (Throwable throwable) {
                    ApmLogger apmLogger = PriorityThreadFactory.this.logger;
                    StringBuilder message = StringBuilderFactory.newBuilder(
                            "New thread threw an exception");
                    // The message is appended right after the prefix with no separator.
                    message.append(throwable.getMessage());
                    apmLogger.logError(message.toString());
                }
                runnable.run();
            }
        };
        return new Thread(task);
    }
}
