/*
 * Injection provider that hands out EventStoreConfig.DEFAULT and throws NullPointerException with
 * the given message if that constant is null; SingletonHolder shares one instance.
 */
package app.data2;

import java.util.Objects;
import javax.inject.Provider;

public final class EventStoreConfigProvider implements Provider {

  @Override
  public Object get() {
    return Objects.requireNonNull(
        EventStoreConfig.DEFAULT,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
  }
}
