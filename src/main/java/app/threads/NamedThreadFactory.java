/*
 * Wraps the platform default thread factory so each new thread keeps the default setup but gets a
 * name built from the given prefix and a running counter.
 */
package app.threads;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory factory;

    public final String prefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.prefix = prefix;
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        Intrinsics.checkNotNullExpressionValue(defaultThreadFactory, "defaultThreadFactory()");
        this.factory = defaultThreadFactory;
        this.threadCount = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        Thread newThread = this.factory.newThread(r);
        // Names run prefix-0, prefix-1 and so on, and getAndIncrement keeps the numbers unique
        // even when threads are created concurrently; for example, prefix "io" gives "io-0" and
        // then "io-1".
        newThread.setName(this.prefix + "-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
