/*
 * Passes each event name unchanged to Instabug.logUserEvent, which records it as an Instabug user
 * event.
 */
package app.analytics2;

import com.instabug.library.Instabug;

import app.driver.SessionStore;

public final class InstabugTrackerImpl implements InstabugTracker {
    @Override
    public final void logInstabugEvent(final String name) {
        Instabug.logUserEvent(name);
    }

    public InstabugTrackerImpl(final SessionStore sessionStore) {
        super();
    }
}
