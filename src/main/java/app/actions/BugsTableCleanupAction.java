/*
 * Deletes every row of the bugs table in a single database transaction, then stores false for the
 * first-run-after-updating-encryptor preference and applies it.
 */
package app.actions;

import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import app.bugs.db.BugRecords;
import bugreport.settings.PreferencesStore;

public final class BugsTableCleanupAction implements Action {
    @Override
    public final void run() throws Exception {
        // Any code that synchronizes on BugRecords.class waits until the delete and the close have
        // finished.
        synchronized (BugRecords.class) {
            SQLiteDatabaseWrapper openDatabase = DatabaseManager.getInstance().openDatabase();
            openDatabase.beginTransaction();
            try {
                // A null where clause and null arguments match all rows, so the table is emptied.
                openDatabase.delete("bugs_table", null, null);
                openDatabase.setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran, so a failed delete
                // rolls back; the database is closed either way.
                openDatabase.endTransaction();
                openDatabase.close();
            }
        }
        PreferencesStore store = PreferencesStore.getInstance();
        store.editor.putBoolean("ib_first_run_after_updating_encryptor", false);
        store.editor.apply();
    }
}
