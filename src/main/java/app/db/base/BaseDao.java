// Stand-in for the chat SDK's (not served) table access base of its local cache: the DAOs write
// through one database handle and read through the other.
package app.db.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDao<T> {
    public final SQLiteDatabase writableDatabase;
    public final SQLiteDatabase readableDatabase;

    public BaseDao(SQLiteDatabase writableDatabase, SQLiteDatabase readableDatabase) {
        this.writableDatabase = writableDatabase;
        this.readableDatabase = readableDatabase;
    }

    /** Deletes the rows the clause selects; how many were deleted. */
    public final int deleteRows(String table, String whereClause, String[] whereArgs) {
        return writableDatabase.delete(table, whereClause, whereArgs);
    }

    /** Updates the rows the clause selects with the values; how many were updated. */
    public final long updateRow(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return writableDatabase.update(table, values, whereClause, whereArgs);
    }

    /** The rows the clause selects, with the given columns, from the read handle. */
    public final Cursor queryCursor(String table, String[] columns, String whereClause, String[] whereArgs) {
        return readableDatabase.query(table, columns, whereClause, whereArgs, null, null, null);
    }
}
