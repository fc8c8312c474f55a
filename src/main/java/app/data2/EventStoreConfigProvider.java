package app.data2;

import java.util.Objects;

public final class EventStoreConfigProvider implements kd0.a_2 {

  @Override
  public Object get() {
    // Throws NullPointerException if EventStoreConfig.DEFAULT is still null when get runs.
    return Objects.requireNonNull(
        EventStoreConfig.DEFAULT,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
  }
}
