package app.concurrent2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link Lockable} backed by a {@link ReentrantLock}.
 */
public class ReentrantLockWrapper implements Lockable {
    /**
     * Every call on this wrapper goes through this lock, so reentrant acquisition by one thread is
     * allowed.
     */
    public final Lock lock;

    /**
     * The lock, mask and marker arguments are ignored, so a caller cannot share one lock across
     * wrappers.
     */
    public ReentrantLockWrapper(Lock lock, int mask, DefaultConstructorMarker marker) {
        // The given lock is not used; a new ReentrantLock is always created.
        this.lock = new ReentrantLock();
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public final void unlock() {
        // Throws if the calling thread does not hold the lock, as ReentrantLock requires.
        lock.unlock();
    }
}
