// Stand-in for the SDK's (not served) session event handler: takes the session events posted to
// it, one at a time, on the thread that runs them.
package session;

public interface SessionHandler {
    void handleEvent(SessionEvent event);
}
