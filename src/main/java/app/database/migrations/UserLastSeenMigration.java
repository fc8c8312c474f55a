/*
 * Adds an integer last_seen column to the user table, and existing rows read 0.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class UserLastSeenMigration implements Migration {
    @Override // app.database.migrations.Migration
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0");
    }
}
