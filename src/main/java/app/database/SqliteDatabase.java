/*
 * Defines the database operations the app relies on: inserts, updates and deletes by table, raw
 * queries with bound arguments, SQL execution, version lookup, open-state checks and closing.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

public interface SqliteDatabase {
   int update(String table, ContentValues values, String[] whereArgs);

   int delete(String table, String[] whereArgs);

   Cursor query(String query, String[] selectionArgs);

   void close();

   boolean isOpen();

   int getVersion();

   void execSQL(String sql) throws SQLException;

   long insert(String table, ContentValues values);
}
