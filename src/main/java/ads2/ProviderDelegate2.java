/*
 * Provider that returns a value taken from its source object; the kind set at construction decides
 * how source is read. Kind 0 reads a VideoControllerGetter from a TokenTaskHolder, kind 1 a
 * SetModule's entries, and any other kind a ValueModule's value.
 */
package ads2;

import java.util.HashSet;
import java.util.Objects;

public final class ProviderDelegate2 implements Provider {
  public final int kind;
  public final Object source;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        VideoControllerGetter getter = (VideoControllerGetter) ((TokenTaskHolder) source).source;
        return
            Objects.requireNonNull(getter, "Cannot return null from a non-@Nullable @Provides method");

      case 1:
        HashSet entries = ((SetModule) source).entries;
        return
            Objects.requireNonNull(entries, "Cannot return null from a non-@Nullable @Provides method");

      default:

        // Unlike the other branches, this value is returned without a null check.
        return ((ValueModule) source).value;
    }
  }

  public ProviderDelegate2(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  /**
   * Always uses kind 1, so the source is read as a SetModule.
   */
  public static ProviderDelegate2 create(SetModule source) {
    return new ProviderDelegate2(source, 1);
  }
}
