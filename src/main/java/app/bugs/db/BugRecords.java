/*
 * Deletes or updates rows of bugs_table matched by id. Each method opens the database through
 * DatabaseManager, runs one statement inside a transaction and closes the database in finally.
 * Both are static synchronized on the class, so a delete and an update never run at the same time.
 */
package app.bugs.db;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public final class BugRecords {

    public static synchronized void deleteBug(String id) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();

        String[] args = {id};

        db.beginTransaction();
        try {
            String whereClause = "id=? ";
            db.delete("bugs_table", whereClause, args);
            // Reached only when the delete does not throw; otherwise endTransaction ends the
            // transaction without marking it successful.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Closing in finally releases the database even when the statement throws.
            db.close();
        }
    }

    public static synchronized void updateBug(String id, ContentValues contentValues) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();

        String[] args = {id};

        db.beginTransaction();
        try {
            String whereClause = "id=? ";
            db.update("bugs_table", contentValues, whereClause, args);
            // As with delete, a failed update skips this line, so the update is not committed.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

}
