/*
 * Adds a threads_details text column to crashes_table; any failure, such as the column already
 * existing, is logged and not rethrown.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.util.InstabugSDKLogger;

public final class CrashesThreadsDetailsMigration implements Migration {
    @Override // app.database.migrations.Migration
    public final void migrate(SQLiteDatabase database) {
        try {
            database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
        } catch (Exception e) {
            InstabugSDKLogger.e("SQLiteDatabaseWrapper", e.toString(), e);
        }
    }
}
