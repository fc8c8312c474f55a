// Stand-in (support-chat SDK, not served): the session an app/base/BaseEvent belongs to; nothing in the
// tree reads a member of it.
package session;

public class Session2 {
}
