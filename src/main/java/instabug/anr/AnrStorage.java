/*
 * Deletes or updates rows of the ANR table by anr_id through the shared Instabug database. Each
 * method opens the database and runs one statement inside a transaction. It marks the transaction
 * successful only after the statement returns, then in finally ends it and closes the database, so
 * a throwing statement skips the success mark.
 */
package instabug.anr;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public final class AnrStorage {
    public static void deleteAnr(String anrId) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        String whereArgs[] = {anrId};
        db.beginTransaction();
        try {
            db.delete("anrs_table", "anr_id=? ", whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public static void updateAnr(String anrId, ContentValues contentValues) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        String whereArgs[] = {anrId};
        db.beginTransaction();
        try {
            db.update("anrs_table", contentValues, "anr_id=? ", whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

}
