// Stand-in for the support-chat SDK (not served): the wait between two polls of the session's messages
// after a failed poll.
package polling;

public final class Poller {
    public final long retryMillis;

    Poller(long retryMillis) {
        this.retryMillis = retryMillis;
    }

    public static final class Builder {
        public long retryMillis = 1000;

        public Poller build() {
            return new Poller(retryMillis);
        }
    }
}
