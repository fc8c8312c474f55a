package app.data2;

import java.util.List;
import javax.inject.Provider;

public final class EventStoreVersionProvider implements Provider {

  @Override
  public Object get() {
    // Reading the field initializes the schema class before the version is handed out.
    List<EventStoreSchema.Migration> migrations = EventStoreSchema.MIGRATIONS;
    // The version is a constant, not derived from MIGRATIONS, which is read only to initialize it.
    return 4;
  }

  public static final class SingletonHolder {
    public static final EventStoreVersionProvider INSTANCE = new EventStoreVersionProvider();
  }
}
