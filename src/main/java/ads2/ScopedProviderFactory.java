/*
 * Provider whose kind selects what get() returns: a new RequestDefaults after a non-null check on
 * the holder's config (0), the holder's value unchecked (1), or a new AdCallbackDispatcher around
 * another provider's state (otherwise).
 */
package ads2;

import java.util.Objects;

public final class ScopedProviderFactory implements Provider {
    public final int kind;
    public final Object source;

    public ScopedProviderFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public static ScopedProviderFactory ofPlugin(ValueHolder holder) {
        return new ScopedProviderFactory(holder, 1);
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                // The config is only checked here, not passed on.
                Objects.requireNonNull((RequestConfig)((RequestHolder)this.source).config);
                return new RequestDefaults();
            case 1:
                return ((ValueHolder)this.source).value;
            default:
                AdStateHolder state = (AdStateHolder)((InstanceProvider)this.source).get();
                return new AdCallbackDispatcher(state);
        }
    }
}
