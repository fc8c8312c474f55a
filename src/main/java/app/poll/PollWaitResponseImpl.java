/*
 * Holds one server-requested wait and gives it value semantics: equality and hash go by that wait
 * alone.
 */
package app.poll;

/**
 * The PollWaitResponse that parse returns: the wait the server asked for.
 */
final class PollWaitResponseImpl extends PollWaitResponse {
    private final long nextRequestWaitMillis;

    PollWaitResponseImpl(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "PollWaitResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }

    /**
     * Any PollWaitResponse with the same wait is equal, not only this class.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PollWaitResponse && ((PollWaitResponse) o).getNextRequestWaitMillis() == nextRequestWaitMillis;
    }

    /**
     * Folds the high 32 bits into the low ones, as Long.hashCode does; e.g. a wait of 1 shl 32
     * hashes to 1.
     */
    @Override
    public int hashCode() {
        return (int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32));
    }
}
