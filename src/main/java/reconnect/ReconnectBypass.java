package reconnect;

/**
 * Stand-in for the chat SDK's (not served) reconnect bypass: an internally disconnected state that
 * carries one reconnects at once (the connection dropped while connected), with these two settings
 * of the reconnect: whether lazy commands are refused meanwhile (first) and whether connection
 * handlers are told that a reconnect started (second).
 */
public final class ReconnectBypass {
    public final boolean first;
    public final boolean second;

    public ReconnectBypass(boolean lazyCallNotAllowed, boolean callReconnectionStarted) {
        this.first = lazyCallNotAllowed;
        this.second = callReconnectionStarted;
    }

    @Override
    public String toString() {
        return "ReconnectBypass(lazyCallNotAllowed=" + first + ", callReconnectionStarted=" + second + ')';
    }
}
