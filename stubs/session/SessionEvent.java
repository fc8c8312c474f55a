// Stand-in for the support-chat SDK's (not served) session events: what moves its session state
// machine on (the session was created, deleted, or its server switch was checked).
package session;

public enum SessionEvent {
    SessionInitialized,
    SessionDeleted,
    ServerSwitchChecked;

    /** The key its ref is kept under in a handler's store. */
    public final String key = name();
}
