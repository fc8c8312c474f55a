/*
 * Gathers static helpers: saturating updates of AtomicLong counters in which Long.MAX_VALUE means
 * unbounded, executor submission that first checks for shutdown and swallows failures, a path
 * existence check, a qualifier key builder and listener registration. Instances also act as a
 * clock, backed by the system wall clock and by time elapsed since boot.
 */
package app.concurrent;

import analytics.Analytics;

import android.os.SystemClock;

import app.log2.Logger2;

import clocks.Clock;

import executors.TaskExecutor;

import ads2.Lock;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.net.URI;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import listeners.EventHandler;

import measurement.Services;

import reflect.ClassNames;

import org.koin.core.qualifier.Qualifier;

import timing.Resolver;

public final class TimeHelper implements ValueProvider, Clock, Resolver {
    public static final int zero = 0;
    public static final TimeHelper INSTANCE = new TimeHelper();
    public static final Lock lock = new Lock();
    public static final TimeHelper clockInstance = new TimeHelper();

    /**
     * Adds b with saturation in a compare-and-set loop and returns the value from before the add.
     * Once the counter reaches Long.MAX_VALUE it stays there and that value is returned.
     */
    public static long addCapped(AtomicLong atomicLong, long b) {
        long a;
        do {
            a = atomicLong.get();
            if (a == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(a, saturatedAdd(a, b)));
        return a;
    }

    /**
     * Tries the text as a plain file path first, then as a URI whose path is canonicalized. A
     * malformed URI's IllegalArgumentException, or an IOException from canonicalization, is
     * rethrown unwrapped.
     */
    public static final boolean isExistingPath(String location) {
        try {
            Intrinsics.checkNotNullParameter(location, "<this>");
            if (new File(location).exists()) {
                return true;
            }
            return new File(URI.create(location).getPath()).getCanonicalFile().exists();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Produces "className:qualifierValue:scope". The middle part is empty when the first qualifier
     * or its value is null, and the last part is the string form of scopeQualifier2.
     */
    public static final String createQualifierKey(KClass<?> kClass,
            Qualifier scopeQualifier, Qualifier scopeQualifier2) {
        String value;
        Intrinsics.checkNotNullParameter(kClass, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier2, "scopeQualifier");
        if (scopeQualifier == null || (value = scopeQualifier.getValue()) == null) {
            value = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ClassNames.cachedClassName(kClass));
        sb.append(":");
        sb.append(value);
        sb.append(":");
        sb.append(scopeQualifier2);
        return sb.toString();
    }

    public static final boolean isServiceActive(ExecutorService executorService) {
        Intrinsics.checkNotNullParameter(executorService, "<this>");
        if (executorService.isShutdown() || executorService.isTerminated()) {
            Logger2.log("isEnabled " + executorService + ": shutdown=" + executorService.isShutdown() + ", terminated=" + executorService.isTerminated());
        }
        return (executorService.isShutdown() || executorService.isTerminated()) ? false : true;
    }

    /**
     * Subtracts produced from the counter and returns the new value, leaving Long.MAX_VALUE
     * untouched. For example, current 5 with produced 7 reports an IllegalStateException to
     * RxJavaPlugins and stores 0.
     */
    public static long subtractRequested(AtomicLong atomicLong, long produced) {
        while (true) {
            long current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long remaining = current - produced;
            if (remaining < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                remaining = 0;
            }
            if (atomicLong.compareAndSet(current, remaining)) {
                return remaining;
            }
        }
    }

    /**
     * Returns null instead of a Future when the executor is shut down or terminated, or when
     * submit throws, so callers must handle null.
     */
    public static final Future submitSafely(ExecutorService executorService, Callable callable) {
        Intrinsics.checkNotNullParameter(executorService, "<this>");
        try {
            if (isServiceActive(executorService)) {
                return executorService.submit(callable);
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Behaves like submitSafely but for a TaskExecutor, which isServiceActive accepts because it
     * is an ExecutorService.
     */
    public static final Future submitOnTaskExecutor(TaskExecutor taskExecutor, Callable callable) {
        Intrinsics.checkNotNullParameter(taskExecutor, "<this>");
        try {
            if (isServiceActive(taskExecutor)) {
                return taskExecutor.submit(callable);
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public Object provide() {
        Flag<Long> flag = Flags.baseFlag;
        return Services.source.get().currentValue();
    }

    /**
     * For non-negative operands, a sum that wraps past Long.MAX_VALUE turns negative and is
     * clamped. For example, Long.MAX_VALUE - 1 plus 5 gives Long.MAX_VALUE.
     */
    public static long saturatedAdd(long a, long b) {
        long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    public static void registerListener(EventHandler eventHandler) {
        // Handlers go into a static collection shared across the process.
        Analytics.handlers.add(eventHandler);
    }

    /**
     * The runnable is dropped without notice if the executor is inactive or execute throws.
     */
    public static final void executeSafely(ExecutorService executorService, Runnable runnable) {
        Intrinsics.checkNotNullParameter(executorService, "<this>");
        try {
            if (isServiceActive(executorService)) {
                executorService.execute(runnable);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        // Unlike currentTime, this counts from boot, keeps running through deep sleep and ignores
        // wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
