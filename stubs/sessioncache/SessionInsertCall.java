// Stand-in for the APM module's (not served) session insert: stores a copy of the session in the
// cache manager and answers the stored record.
package sessioncache;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.model.common.Session;

import sessionmodel.SessionRecord;

public final class SessionInsertCall implements ReturnableRunnable<SessionRecord> {
    private final SessionCacheManagerImpl manager;
    private final Session session;

    public SessionInsertCall(SessionCacheManagerImpl manager, Session session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public SessionRecord run() {
        SessionRecord record = new SessionRecord(session);
        manager.sessions.add(record);
        return record;
    }
}
