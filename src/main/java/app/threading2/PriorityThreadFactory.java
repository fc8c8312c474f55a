/*
 * Creates threads that lower their own priority to background level before running the given task.
 */
package app.threading2;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(new Runnable() {
            @Override
            public final void run() {
                // The priority is set inside the new thread, because one-argument
                // setThreadPriority applies to the calling thread.
                try {
                    Objects.requireNonNull(PriorityThreadFactory.this);
                    // 10 is Android's background thread priority
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable th) {
                    InstabugSDKLogger.e("PriorityThreadFactory", "new thread threw an exception" + th.getMessage());
                }
                // Runs even when setting the priority failed, since the catch above only logs the
                // error.
                r.run();
            }
        });
    }
}
