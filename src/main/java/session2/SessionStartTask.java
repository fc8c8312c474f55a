/*
 * Starts a new session record when none is active, then tells each registered SessionStartListener
 * about the new session and the previous one looked up from the cache. The work hops from the
 * caller through the handler's stability executor onto its session executor. It runs under
 * APMPlugin.lock so that the current-session check and the insert happen as one step. The inserted
 * record is stored on the handler under the handler's own monitor, then read back before the
 * previous-session query runs on the cache's database executor.
 */
package session2;

import com.instabug.apm.APMPlugin;
import com.instabug.library.internal.utils.stability.execution.Executable;
import com.instabug.library.model.common.Session;

import java.util.Collections;
import java.util.Set;

import observers.SessionObservers;

import sessioncache.PreviousSessionQuery;
import sessioncache.SessionCacheManagerImpl;
import sessioncache.SessionInsertCall;

import sessionmodel.SessionRecord;

public final class SessionStartTask implements Runnable {

    public final SessionHandler owner;
    public final Session session;

    public SessionStartTask(SessionHandler owner, Session session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void run() {

        owner.stabilityExecutor.execute(new Executable() {
            @Override
            public void execute() {
                owner.sessionExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (APMPlugin.lock) {
                            // If a session is already running, the task only logs and skips, so a
                            // second start inserts nothing.
                            if (owner.getCurrentSession() == null) {
                                SessionCacheManagerImpl cacheManager = owner.cacheManager;
                                SessionRecord createdSession = cacheManager.databaseExecutor.executeAndGet(new SessionInsertCall(cacheManager, session));
                                synchronized (owner) {
                                    owner.currentSession = createdSession;
                                }
                                // Reading the field back through getCurrentSession means a null
                                // insert result ends the task without notifying anyone.
                                SessionRecord newSession = owner.getCurrentSession();
                                if (newSession != null) {
                                    SessionCacheManagerImpl lookupManager = owner.cacheManager;
                                    // The previous session is looked up by the new record's id;
                                    // whatever the query returns, null included, is passed on to
                                    // the listeners.
                                    SessionRecord previousSession = lookupManager.databaseExecutor.executeAndGet(new PreviousSessionQuery(lookupManager, newSession.id));
                                    notifyNewSessionStarted(newSession, previousSession);
                                }
                            } else {
                                owner.logger.log("Attempted to start session while another session is already running. Skipping..");
                            }
                        }
                    }
                });
            }
        });
    }

    private void notifyNewSessionStarted(Session newSession, Session previousSession) {
        // Each entry in the observer set is cast to SessionStartListener, so it must implement it;
        // the loop runs on the session executor thread while APMPlugin.lock is still held.
        for (Object listener : Collections.unmodifiableCollection((Set) SessionObservers.getInstance().listeners)) {
            ((SessionStartListener) listener).onNewSessionStarted(newSession, previousSession);
        }
    }
}
