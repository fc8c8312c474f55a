/*
 * A provider whose mode is chosen by its constructor. Kind 0 returns the component from its
 * provider and rejects null. Kind 1 pairs a forwarder from provider with an executor from source.
 */
package ads2;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory4 implements Provider {
    public final int kind;
    public final Object source;
    public final LazyProvider3 provider;

    public ProviderFactory4(ComponentModule source, LazyProvider3 provider) {
        this.kind = 0;
        this.source = source;
        this.provider = provider;
    }

    @Override // ads2.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                ComponentBase component = (ComponentBase) this.provider.get();
                ComponentBase result = component;
                Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
                return result;
            default:
                // Kind 1 builds a new ExecutorBound on each get(), from the current values of both
                // providers.
                AdEventForwarder2 forwarder = (AdEventForwarder2) this.provider.get();
                Executor executor = (Executor) ((LazyProvider3) this.source).get();
                Object forward = new ExecutorBound<>(forwarder, executor);
                return forward;
        }
    }

    public ProviderFactory4(LazyProvider3 provider, LazyProvider3 source) {
        this.kind = 1;
        this.provider = provider;
        this.source = source;
    }
}
