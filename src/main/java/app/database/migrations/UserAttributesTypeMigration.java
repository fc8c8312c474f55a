/*
 * Adds an integer type column to user_attributes_table, and existing rows get 0.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class UserAttributesTypeMigration implements Migration {
    @Override // app.database.migrations.Migration
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
    }
}
