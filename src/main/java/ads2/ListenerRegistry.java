/*
 * Tracks a session across state changes and keeps a set of session listeners. When the state turns
 * on, the saved session id is restored unless it is older than the SESSION_TIMEOUT_MILLIS flag.
 * When it turns off, the current time and session id are saved back to the SessionStore.
 */
package ads2;

import java.util.HashSet;

import services.AdServices;
import storage.SessionStore;

public final class ListenerRegistry implements StateObserver {
    /**
     * Guards listeners in addListener.
     */
    public final Object lock = new Object();
    public final HashSet<SessionListener> listeners = new HashSet<>();
    public final HashSet<SessionCallback> callbacks = new HashSet<>();
    public final SessionState store;
    public final SessionStore clock;
    public final SessionTracker timer;
    public boolean initialized = false;

    public ListenerRegistry(String health, SessionStore clock) {
        // The session state and this registry share the same SessionStore.
        this.store = new SessionState(health, clock);
        this.clock = clock;
        this.timer = new SessionTracker();
    }

    @Override
    public final void onStateChanged(boolean state) {
        long now = AdServices.INSTANCE.clock.currentTimeMillis();
        if (state) {
            // Restore the stored session unless it has expired.
            if (now - this.clock.getLastSessionTime() > ClientSingletons.INSTANCE.flagValues.get(Flags.SESSION_TIMEOUT_MILLIS).longValue()) {
                this.store.sessionId = -1;
            } else {
                this.store.sessionId = this.clock.getSessionId();
            }
            // initialized becomes true only on an on-transition, whether or not the session was
            // restored.
            this.initialized = true;
            return;
        }
        // Turning off leaves initialized unchanged and stores the current time as the last session
        // time.
        this.clock.setLastSessionTime(now);
        this.clock.setSessionId(this.store.sessionId);
    }

    public final void addListener(SessionListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }
}
