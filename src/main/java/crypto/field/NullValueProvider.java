/*
 * Shared provider whose get always returns null; DelegatingProvider uses it as its starting value.
 */
package crypto.field;

import common.Provider;

public final class NullValueProvider implements Provider {
    public static final NullValueProvider INSTANCE = new NullValueProvider();

    @Override
    public final Object get() {
        int noValue = DelegatingProvider.NO_VALUE;
        return null;
    }
}
