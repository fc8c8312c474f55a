package app.cache;

import com.lanletor.coremodule.db.CachedRCParams;

import app.tasks.EntityInsertionAdapter;
import app.tasks.TaskDatabase;

import dbstatement.WorkerListenerContract;

public final class RcParamsInsertAdapter extends EntityInsertionAdapter<CachedRCParams> {
  public RcParamsInsertAdapter(TaskDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // The replace clause means inserting an existing key overwrites that row instead of failing.
    return "INSERT OR REPLACE INTO `CachedRCParams` (`key`,`value`,`checksum`) VALUES (?,?,?)";
  }

  @Override
  public void bind(WorkerListenerContract statement, CachedRCParams entity) {
    // Null key or value is bound as SQL NULL instead of being passed to bindString.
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
