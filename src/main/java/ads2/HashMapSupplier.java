/*
 * Provider that returns a fresh, empty HashMap on every get call.
 */
package ads2;

import java.util.HashMap;

public final class HashMapSupplier implements Provider {
  @Override
  public final Object get() {
      return new HashMap<>();
  }
}
