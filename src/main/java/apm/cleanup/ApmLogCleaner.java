/*
 * Purges network log rows whose response code is 0 and whose error message is NULL. It runs two
 * deletes, one on the main log table and one on the dangling log table. Each delete goes through
 * the database manager of its own DAO, which it reads from the owning repository.
 */
package apm.cleanup;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

/**
 * Deletes network log entries that got neither a response code nor an error message.
 */
public final class ApmLogCleaner implements Runnable {
    public final NetworkLogRepository owner;

    public ApmLogCleaner(
        NetworkLogRepository owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DatabaseManager dataManagerDatabaseManager = owner.networkLogDao.databaseManager;
        // A null manager skips only this table, and the dangling table below is still cleaned. The
        // wrapper is opened and closed around each single statement.
        if (dataManagerDatabaseManager != null) {
            SQLiteDatabaseWrapper databaseWrapper = dataManagerDatabaseManager.openDatabase();
            databaseWrapper.execSQL("delete from apm_network_log where response_code = 0 and error_message is NULL");
            databaseWrapper.close();
        }
        // The dangling table is handled on its own, and runs even when the main manager above was
        // null.
        DatabaseManager danglingDatabaseManager = owner.danglingNetworkLogDao.databaseManager;
        if (danglingDatabaseManager != null) {
            SQLiteDatabaseWrapper databaseWrapper = danglingDatabaseManager.openDatabase();
            databaseWrapper.execSQL("delete from dangling_apm_network_log where response_code = 0 and error_message is NULL");
            databaseWrapper.close();
        }
    }
}
