/*
 * Adds production_usage to session_table and rebuilds anrs_table with an extra long_message column
 * that defaults to an empty string.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

import sql.SqlUtils;

public final class SessionAndAnrsMigration implements Migration {
    @Override // app.database.migrations.Migration
    public final void migrate(SQLiteDatabase database) {
        // The copy comes before the drop so no rows are lost; long_message is left out of the
        // insert, so copied rows get the default.
        SqlUtils.executeAll(database, "Alter TABLE session_table ADD COLUMN production_usage TEXT", "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")", "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table", "DROP TABLE IF EXISTS anrs_table");
        // The rename can only succeed once the old anrs_table is gone.
        database.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
    }
}
