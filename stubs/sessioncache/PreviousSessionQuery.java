// Stand-in for the APM module's (not served) previous-session lookup: the session stored just
// before the one with the given id, or null when that one is the first (or is not stored).
package sessioncache;

import com.instabug.library.apichecker.ReturnableRunnable;

import sessionmodel.SessionRecord;

public final class PreviousSessionQuery implements ReturnableRunnable<SessionRecord> {
    private final SessionCacheManagerImpl manager;
    private final String sessionId;

    public PreviousSessionQuery(SessionCacheManagerImpl manager, String sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public SessionRecord run() {
        for (int i = manager.sessions.size() - 1; i > 0; i--) {
            if (manager.sessions.get(i).id.equals(sessionId)) {
                return manager.sessions.get(i - 1);
            }
        }
        return null;
    }
}
