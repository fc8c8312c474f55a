/*
 * Declares the storage operations for session records, addressed by session id or core session id:
 * lookup, insert, status and termination updates, and several kinds of removal.
 */
package session4;

import app.sync.model.SessionRecord;

public interface SessionDao {
    SessionRecord findSession(String coreSessionId);
    void purgeSessions();
    void insertSession(String s);
    void updateSession(String id, int statusCode);
    void resetSessions();
    void markSessionSynced(String id, int statusCode);
    void clearSessions();
    void removeSession(String id);
    void flush();
    void updateSessionStatus(String coreSessionId, int syncCode);
    void updateTermination(String coreSessionId, int code);
    void removeOrphanSession(String sessionId);
    void deleteSessionById(String coreSessionId);
}
