/*
 * Provider that always returns the INTERSTITIAL ad format constant and rejects null.
 */
package ads2;

import java.util.Objects;

public final class InterstitialTypeProvider implements Provider {

  @Override
  public final Object get() {
    AdFormatProto.Format format = AdFormatProto.Format.INTERSTITIAL;
    Objects.requireNonNull(format, "Cannot return null from a non-@Nullable @Provides method");
    return format;
  }
}
