/*
 * Provider whose get always returns the BANNER format constant; the null check follows the
 * non-null provider contract.
 */
package ads2;

import java.util.Objects;

public final class AdSizeProvider implements Provider {
    @Override
    public final Object get() {
      AdFormatInfo.Format adSize = AdFormatInfo.Format.BANNER;
        Objects.requireNonNull(adSize, "Cannot return null from a non-@Nullable @Provides method");
        return adSize;
    }
}
