/*
 * Single-method schema step run against an open database, usable as a lambda.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

@FunctionalInterface
public interface Migration {
    void migrate(SQLiteDatabase database);
}
