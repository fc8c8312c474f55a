/*
 * Deletes all rows from eight fixed tables, lets TableCleaner clear more on the same connection,
 * then closes the database and its helper.
 */
package app.delegate;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cleanup.TableCleaner;

/**
 * Runnable of clearing the database
 */
public final class DatabaseClearTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        SQLiteOpenHelper dbHelper = new com.instabug.library.internal.storage.cache.db.a_2(context);
        // SQLiteOpenHelper normally hands back a writable database here, so the DELETE statements
        // below can run on it.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("DELETE FROM network_logs");
        db.execSQL("DELETE FROM instabug_logs");
        db.execSQL("DELETE FROM sdk_event");
        db.execSQL("DELETE FROM sdk_api");
        db.execSQL("DELETE FROM attachments");
        db.execSQL("DELETE FROM crashes_table");
        db.execSQL("DELETE FROM bugs_table");
        db.execSQL("DELETE FROM experiments_table");
        // Must run before the close calls because it reuses this open connection.
        new TableCleaner().clear(db);

        // The database closes before its helper; db must not be used after this point.
        db.close();
        dbHelper.close();
    }

    public DatabaseClearTask(Context context) {
        this.context = context;
    }
}
