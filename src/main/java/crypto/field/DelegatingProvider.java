/*
 * Returns values through a replaceable inner provider: get reads lazyValue, which starts as
 * NullValueProvider.INSTANCE, so get returns null until another provider is assigned.
 */
package crypto.field;

import common.Provider;
import common.TypedMarker;

public final class DelegatingProvider<T> implements Provider<T> {
    public static final int NO_VALUE;
    public volatile Provider<T> lazyValue;
    public TypedMarker<T> provider;

    static {
        NO_VALUE = 0;
    }

    public DelegatingProvider() {
        DefaultRequestConfig defaultProvider = DefaultRequestConfig.FIRST_INSTANCE;
        NullValueProvider nullProvider = NullValueProvider.INSTANCE;
        this.provider = defaultProvider;
        this.lazyValue = nullProvider;
    }

    @Override
    public final T get() {
        // lazyValue is volatile, so get sees a provider assigned from another thread.
        return this.lazyValue.get();
    }
}
