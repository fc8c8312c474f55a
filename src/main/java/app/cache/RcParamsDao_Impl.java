package app.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanletor.coremodule.db.CachedRCParams;

/**
 * Data access for CachedRCParams: an insert replaces the row of the same key.
 */
public final class RcParamsDao_Impl implements RcParamsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CachedRCParams> insertionAdapter;

    public RcParamsDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CachedRCParams>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CachedRCParams` (`key`,`value`,`checksum`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedRCParams value) {
                stmt.bindString(1, value.getKey());
                stmt.bindString(2, value.getValue());
                stmt.bindLong(3, value.getChecksum());
            }
        };
    }

    @Override
    public void insert(final CachedRCParams params) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(params);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CachedRCParams findByKey(final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CachedRCParams WHERE `key` = ? LIMIT 1", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _value = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new CachedRCParams(_cursor.getString(_key), _cursor.getString(_value), _cursor.getLong(_checksum));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
