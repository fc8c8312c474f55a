package session2;

import com.instabug.library.model.common.Session;

/**
 * Listener for Session start.
 */
public interface SessionStartListener {
    /**
     * This method will be called when a new session starts.
     *
     * @param newSession session that just started.
     * @param previousSession session looked up for the new session.
     */
    void onNewSessionStarted(Session newSession, Session previousSession);
}
