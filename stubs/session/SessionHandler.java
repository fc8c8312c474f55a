// Stand-in for the SDK's (not served) session event handler: takes the session events posted to
// it, one at a time, on the thread that runs them; its store keeps the refs of the events posted
// and not yet handled.
package session;

public abstract class SessionHandler {
    public final SessionStore store = new SessionStore();

    public abstract void handleEvent(SessionEvent event);
}
