/*
 * Provider with two modes. Kind 0 pairs the provider's AdEventListener with the listener executor.
 * Kind 1 builds a ContextSignal from the shared scheduler provider and a context drawn from the
 * given provider.
 */
package ads2;

import android.content.Context;

public final class ServiceProviderFactory implements Provider {
    public final int kind;
    public final Object module;
    public final LazyProvider3 provider;
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AdEventListener value = ((AdEventListener) provider.get());
                return new ListenerPair<>(value, AdExecutors.listenerExecutor);
            }
            default: {
                BackgroundScheduler source = (BackgroundScheduler) this.provider.get();
                // In kind 1, module holds the LazyProvider3 passed to the constructor, not a
                // ProviderModule.
                Context context = (Context) ((LazyProvider3) this.module).get();
                return new ContextSignal(source, context);
            }
        }
    }

    public ServiceProviderFactory(final ProviderModule module, final LazyProvider3 provider) {
        this.kind = 0;
        this.module = module;
        this.provider = provider;
    }
    public ServiceProviderFactory(final LazyProvider3 moduleProvider) {
        // The scheduler comes from a shared instance, so the caller supplies only the context
        // provider.
        final SchedulerProvider value = SharedProviders.Instances.schedulerProvider;

        this.kind = 1;
        this.provider = value;
        this.module = moduleProvider;
    }


}
