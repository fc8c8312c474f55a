/*
 * Returns a connection from the first registered source that reports itself active. If none is
 * active, it falls back to the session bound to the calling thread. The entries list is locked
 * while it is scanned.
 */
package session3;

import config.ProviderConfig;

import connection.Connection;
import connection.ConnectionSource;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionProvider implements ConnectionSource {

    /**
     * Static, so the per-thread session is shared by every provider instance.
     */
    public static final ThreadLocal<Session2> current = new ThreadLocal<>();

    public final ProviderConfig config;
    public final LinkedList<ActiveSource> entries = new LinkedList<>();

    public ConnectionProvider(ProviderConfig config) {
        new CopyOnWriteArrayList<>();
        this.config = config;
    }

    @Override
    public final Connection getConnection() {
        synchronized (this.entries) {
            // Sources are tried in list order, so an earlier active entry always wins over a later
            // one.
            for (final ActiveSource entry : entries) {
                if (entry.isActive()) {
                    final Connection session = entry.getConnection();
                    return session;
                }
            }
        }
        final Session2 session = current.get();
        // Returns null when no source is active and no session is bound to this thread.
        return session == null ? null : session.getSession();
    }
}
