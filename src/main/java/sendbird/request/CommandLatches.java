/*
 * Lets threads block until the command queue goes live. awaitLive registers a one-shot
 * CountDownLatch under the latches lock and then waits with a timeout. setLive(true) sets the
 * volatile flag first, and only then does releaseAll count down every registered latch. Because
 * awaitLive rechecks the flag inside the same lock that releaseAll uses to take its snapshot, each
 * waiter either sees the flag or is in the snapshot.
 */
package sendbird.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.context2.SyncContext;
import app.context.ContextConfig;

import kotlin.collections.CollectionsKt;

public final class CommandLatches {
    public final SyncContext connection;
    public final ArrayList latches = new ArrayList();
    public volatile boolean queueLive;

    public CommandLatches(SyncContext connectionContext) {
        this.connection = connectionContext;
    }

    // Blocks until the queue goes live or the configured timeouts run out.
    public final void awaitLive(boolean wait) {
        try {
            if (wait && !this.queueLive) {
                CountDownLatch countDownLatch = new CountDownLatch(1);
                synchronized (this.latches) {
                    // This recheck under the lock closes the gap between the unlocked check above
                    // and registering the latch.
                    if (this.queueLive) {
                        return;
                    }
                    this.latches.add(countDownLatch);
                }
                ContextConfig timeoutConfig = this.connection.config;
                // The limit is the sum of both settings, so 10 and 5 give 15 seconds. On timeout
                // the method returns normally without saying whether the queue is live, so callers
                // re-read queueLive, as SendRunnable does.
                countDownLatch.await(timeoutConfig.connectionTimeoutSeconds + timeoutConfig.extraTimeoutSeconds, TimeUnit.SECONDS);
            }
        } catch (Throwable thrown) {
            // An InterruptedException from await leaves unchanged through sneakyThrow, though the
            // method declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    public final void releaseAll() {
        Iterable iterable;
        synchronized (this.latches) {
            // Copying and clearing under the lock and counting down outside it means each latch is
            // released once, and no lock is held while waiters wake.
            iterable = CollectionsKt.toList(this.latches);
            this.latches.clear();
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ((CountDownLatch) it.next()).countDown();
        }
    }

    public final synchronized void setLive(boolean live) {
        this.queueLive = live;
        // Setting false releases nobody, so later waiters block until the next setLive(true) or
        // their timeout.
        if (live) {
            releaseAll();
        }
    }

    /**
     * The generic cast is erased at runtime, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
