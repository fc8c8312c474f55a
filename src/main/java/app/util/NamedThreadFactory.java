package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that names threads from a fixed prefix and resets daemon status and priority,
 * plus a helper that builds a single-thread scheduler on it.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadGroup group;
    public final AtomicInteger counter = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String name) {
        namePrefix = name;
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
    }

    @Override
    public Thread newThread(Runnable r) {
        String name = namePrefix;
        int number = counter.getAndIncrement();
        // The first thread gets the bare prefix and later ones get a suffix, so prefix "io" gives
        // io, io-2, io-3.
        if (number > 1) {
            name = name + "-" + number;
        }
        Thread t = new Thread(group, r, name, 0);
        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }

    public static ScheduledExecutorService newSingleThreadScheduler(String name) {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(name));
    }
}
