/*
 * Implements the DAO on a Room database. Inserts go through one shared insertion adapter inside a
 * transaction. Lookups run a one-argument SELECT and turn the first matching row into a
 * CachedRCParams, or give null when no row matches.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.lanletor.coremodule.db.CachedRCParams;

public final class RcParamsDaoImpl implements RcParamsDao {
  public final RoomDatabase __db;

  /**
   * Built once from the same database and reused by every insert call.
   */
  public final RcParamsInsertAdapter __insertionAdapterOfCachedRCParams;

  public RcParamsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedRCParams = new RcParamsInsertAdapter(__db);
  }

  @Override
  public void insert(CachedRCParams params) {
    // Room rejects this blocking call inside a suspending transaction. The begin/end pair makes
    // the insert atomic, and without setTransactionSuccessful the end call rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedRCParams.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CachedRCParams findByKey(String key) {
    // Takes a pooled query with one argument slot. The finally block closes the cursor first and
    // then returns the query to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT * from CachedRCParams  WHERE key = ?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndex(_cursor, "checksum");
      final CachedRCParams _result;
      // Only the first row is read and any further rows are ignored; an empty result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpChecksum;
        // Unlike key and value, checksum is read as a primitive long with no null branch.
        _tmpChecksum = _cursor.getLong(_cursorIndexOfChecksum);
        _result = new CachedRCParams(_tmpKey,_tmpValue,_tmpChecksum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
