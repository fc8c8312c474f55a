// Stand-in for the bug-report SDK's APM module (not served): one of its network-log tables
// (apm_network_log or dangling_apm_network_log), held as the database manager it is opened through
// (none when the SDK's database is not there).
package apm.cleanup;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public final class NetworkLogDao {
    public final DatabaseManager databaseManager;

    public NetworkLogDao(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }
}
