package app.concurrent2;

/**
 * Provides locking and unlocking behavior.
 */
public interface Lockable {
    /**
     * Acquires the lock.
     */
    void lock();

    /**
     * Releases the lock.
     */
    void unlock();
}
