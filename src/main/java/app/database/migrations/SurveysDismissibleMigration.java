/*
 * Adds isDismissible to surveys_table; existing rows get 1, the value SQLite stores for true.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class SurveysDismissibleMigration implements Migration {
    @Override // app.database.migrations.Migration
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
    }
}
