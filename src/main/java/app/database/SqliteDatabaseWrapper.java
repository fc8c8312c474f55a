/*
 * Forwards every database operation to the wrapped SqliteDatabase unchanged and returns its
 * results, except close, which does nothing. Code that closes this wrapper therefore leaves the
 * delegate open.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;


public final class SqliteDatabaseWrapper implements SqliteDatabase {
   public final SqliteDatabase delegate;

   public SqliteDatabaseWrapper(SqliteDatabase delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int update(String table, ContentValues values, String[] whereArgs) {
      return this.delegate.update(table, values, whereArgs);
   }

   @Override
   public final int delete(String table, String[] whereArgs) {
      return this.delegate.delete(table, whereArgs);
   }

   @Override
   public final Cursor query(String query, String[] selectionArgs) {
      return this.delegate.query(query, selectionArgs);
   }

   @Override
   public final void close() {
      // The wrapped database is not closed here.
   }

   @Override
   public final boolean isOpen() {
      return this.delegate.isOpen();
   }

   @Override
   public final int getVersion() {
      return this.delegate.getVersion();
   }

   @Override
   public final void execSQL(String sql) throws SQLException {
      this.delegate.execSQL(sql);
   }

   @Override
   public final long insert(String table, ContentValues values) {
      return this.delegate.insert(table, values);
   }
}
