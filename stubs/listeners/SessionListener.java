// Stand-in (part P6): a monitoring SDK's session-change listener, which session.SessionTracker
// implements (the SDK is not served): told the new session's id and whether it is a retry.
package listeners;

public interface SessionListener {
    void onSessionChanged(String sessionId, boolean isRetry);
}
