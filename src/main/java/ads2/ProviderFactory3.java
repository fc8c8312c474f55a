/*
 * Either builds a fresh request result or hands back a stored value, depending on kind. Kind 0
 * requires the holder's config to be non-null and returns a new RequestResultImpl, while every
 * other kind, such as the one set by forHolder, returns the ValueHolder's value.
 */
package ads2;

import java.util.Objects;

public final class ProviderFactory3 implements Provider {
    public final int kind;
    public final Object source;

    public static RequestResult createRequest(RequestHolder holder) {
        Objects.requireNonNull((RequestConfig) holder.config);
        return new RequestResultImpl();
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return createRequest((RequestHolder) this.source);
            default:
                return ((ValueHolder) this.source).value;
        }
    }

    public ProviderFactory3(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    public static ProviderFactory3 forHolder(ValueHolder factory) {
        return new ProviderFactory3(factory, 1);
    }
}
