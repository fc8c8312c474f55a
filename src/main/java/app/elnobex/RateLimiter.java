/*
 * Allows an operation at most once per interval, timed by the shared service clock. tryAcquire
 * records the time of each allowed call under a lock.
 */
package app.elnobex;

import app.signals.Services;

public final class RateLimiter {
    public final Object lock;
    public long lastTimeMs;
    public long intervalMs;

    public RateLimiter(long minIntervalBetweenOperationsMillis) {
        this.lock = new Object();
        // MIN_VALUE makes the first call pass.
        this.lastTimeMs = Long.MIN_VALUE;
        this.intervalMs = minIntervalBetweenOperationsMillis;
    }

    public final boolean tryAcquire() {
        boolean isAllowed;
        synchronized (this.lock) {
            long timeMs = Services.instance.clock.currentTimeMillis();
            // With a 1000 ms interval and the last call at 5000, a call at 5999 is refused and one
            // at 6000 is allowed.
            if (this.lastTimeMs + this.intervalMs > timeMs) {
                isAllowed = false;
            } else {
                this.lastTimeMs = timeMs;
                isAllowed = true;
            }
        }
        return isAllowed;
    }
}
