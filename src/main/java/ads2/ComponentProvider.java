/*
 * Builds a new AdEnvironment on each get call from four injected providers, reading the context,
 * the ad configuration, the storage and the analytics settings in that order.
 */
package ads2;

import android.content.Context;

public final class ComponentProvider implements Provider {
    public final ObjectProvider<Context> contextProvider;
    public final ObjectProvider<AdConfiguration> configProvider;
    public final ObjectProvider<Storage> storageProvider;
    public final ObjectProvider<AnalyticsSettings> analyticsProvider;

    public ComponentProvider(ObjectProvider<Context> contextProvider, ObjectProvider<AdConfiguration> configProvider, ObjectProvider<Storage> storageProvider, ObjectProvider<AnalyticsSettings> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * No instance is cached here, so two calls give two AdEnvironment objects, each built from
     * whatever the providers return at that moment.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        AdConfiguration config = configProvider.get();
        Storage defaultsStorage = storageProvider.get();
        AnalyticsSettings analyticsSettings = analyticsProvider.get();
        return new AdEnvironment(context, config, defaultsStorage, analyticsSettings);
    }
}
