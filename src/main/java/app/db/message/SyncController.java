/*
 * Interface for running sync requests, disposing by one or many string keys, and starting or
 * stopping message sync.
 */
package app.db.message;

import app.sync.SyncRequest;

import java.util.Collection;

public interface SyncController {

    void run(SyncRequest messageSyncParams);

    void dispose(String str);

    void dispose(Collection<String> collection);

    void startMessageSync();

    void startMessageSync(int i);

    void stopMessageSync();
}
