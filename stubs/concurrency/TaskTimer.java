// Stand-in for the support-chat SDK (not served): the delay the messenger waits before it tells the
// agent the visitor stopped typing.
package concurrency;

public final class TaskTimer {
    public final long delayMillis;

    TaskTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public static final class Builder {
        public long delayMillis = 5000;

        public TaskTimer build() {
            return new TaskTimer(delayMillis);
        }
    }
}
