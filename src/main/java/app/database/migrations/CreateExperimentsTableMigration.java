/*
 * Creates experiments_table with an auto-incrementing integer key and a text column; IF NOT EXISTS
 * makes a repeat run a no-op.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class CreateExperimentsTableMigration implements Migration {
    @Override // app.database.migrations.Migration
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
    }
}
