// Stand-in for the APM module's (not served) session handler, as session2/SessionStartTask uses it:
// the current APM session (guarded by the handler's monitor), the session cache, the stability
// executor and the session executor the start runs on, and the APM logger.
package session2;

import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

import java.util.concurrent.Executor;

import instabug.apm.ApmLogger;
import sessioncache.SessionCacheManagerImpl;
import sessionmodel.SessionRecord;

public final class SessionHandler {
    public final ExceptionHandler stabilityExecutor;
    public final Executor sessionExecutor;
    public final SessionCacheManagerImpl cacheManager;
    public final ApmLogger logger;
    public SessionRecord currentSession;

    public SessionHandler(ExceptionHandler stabilityExecutor, Executor sessionExecutor,
                          SessionCacheManagerImpl cacheManager, ApmLogger logger) {
        this.stabilityExecutor = stabilityExecutor;
        this.sessionExecutor = sessionExecutor;
        this.cacheManager = cacheManager;
        this.logger = logger;
    }

    public synchronized SessionRecord getCurrentSession() {
        return currentSession;
    }
}
