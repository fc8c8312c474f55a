/*
 * Supplies Room with the SQL and the bindings it uses to write one CachedRCParams row.
 */
package app.cache;

import com.lanletor.coremodule.db.CachedRCParams;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RcParamsInsertAdapter extends EntityInsertionAdapter<CachedRCParams> {
  public RcParamsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and this one is
    // inserted, so the insert does not fail.
    return "INSERT OR REPLACE INTO `CachedRCParams` (`key`,`value`,`checksum`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CachedRCParams entity) {
    // Bind indexes start at 1 and follow the column order in createQuery; a null key or value is
    // bound as SQL NULL.
    if (entity.getKey() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getKey());
    }
    if (entity.getValue() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getValue());
    }
    statement.bindLong(3, entity.getChecksum());
  }
}
