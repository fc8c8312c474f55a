/*
 * Updates one cached session record, identified by sessionKey, with a timestamp by running a
 * SessionUpdateCall on the cache manager's database executor. The update type is always 1, set by
 * the constructor.
 */
package session2;

import sessioncache.SessionCacheManagerImpl;
import sessioncache.SessionUpdateCall;

public final class SessionUpdateTask implements Runnable {
    public final SessionHandler owner;

    public final String sessionKey;

    public final long timestamp;

    public final int type;


    public SessionUpdateTask(SessionHandler owner, String sessionKey, long timestamp) {
        this.owner = owner;
        this.sessionKey = sessionKey;
        this.timestamp = timestamp;
        this.type = 1;
    }

    @Override
    public final void run() {
        SessionCacheManagerImpl cacheManager = (SessionCacheManagerImpl) this.owner.cacheManager;
        String key = this.sessionKey;
        long timestamp = this.timestamp;
        int type = this.type;
        // The call's integer result is unboxed and then discarded, so nothing reaches the caller.
        cacheManager.databaseExecutor.executeAndGet(new SessionUpdateCall(cacheManager, type, timestamp, key), 0).intValue();
    }
}
