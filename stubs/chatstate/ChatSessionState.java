// Stand-in for the support-chat SDK (not served): the session states the app sees.
package chatstate;

public enum ChatSessionState {
    Ready, Verification, Initializing, Connecting, InQueue, Connected, Ending, Disconnected;

    /** Ending and Disconnected come after the session: a new chat needs a new session. */
    public boolean isPostSession() {
        return this == Ending || this == Disconnected;
    }
}
