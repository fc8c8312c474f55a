package handlers;

/**
 * Stand-in for the chat SDK's (not served) handler told when the session is closed for good (its
 * token was revoked): the app lets the user's chat connection go.
 */
public interface IdleConnection {
    void release();
}
