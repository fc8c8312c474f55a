/*
 * Injection provider that always supplies the same fixed authority string; SingletonHolder holds
 * one shared instance.
 */
package app.data2;

import javax.inject.Provider;

public final class EventStoreAuthorityProvider implements Provider {

  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }

  public static final class SingletonHolder {
    public static final EventStoreAuthorityProvider INSTANCE = new EventStoreAuthorityProvider();
  }
}
