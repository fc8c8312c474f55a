// Stand-in for the support-chat SDK (not served): names the chat service's background
// threads and makes them daemons.
package concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "chat-service-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
