/*
 * Dagger-style factory that builds an AdViewPlacer from nine dependencies. The constructor takes
 * eight providers and fixes the UI executor to the shared UiExecutorModule instance. get resolves
 * every provider in a fixed order and constructs a new placer on each call, so nothing is cached
 * here.
 */
package ads2;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
    public final InstanceProvider<core.UserContext> userProvider;
    public final InstanceProvider<AdConfig> configProvider;
    public final InstanceProvider<AdNetworkClient> networkProvider;
    public final InstanceProvider<AdStorage> storageProvider;
    public final InstanceProvider<AdSession> sessionProvider;
    public final InstanceProvider<AdReporter> reporterProvider;
    public final InstanceProvider<Executor> ioExecutorProvider;
    public final InstanceProvider<Executor> uiExecutorProvider;
    public final InstanceProvider<AdCache> cacheProvider;

    /**
     * Raw provider types are assigned to typed fields unchecked. A provider of the wrong type
     * therefore fails only when get casts its result.
     */
    public ServiceFactory(
            InstanceProvider userProvider,
            InstanceProvider configProvider,
            InstanceProvider networkProvider,
            InstanceProvider storageProvider,
            InstanceProvider sessionProvider,
            InstanceProvider reporterProvider,
            InstanceProvider ioExecutorProvider,
            InstanceProvider cacheProvider) {
        // The UI executor is never injected: the provider is always the shared holder instance,
        // whatever arguments are passed.
        UiExecutorFactory uiExecutorProvider = UiExecutorModule.InstanceHolder.INSTANCE;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.reporterProvider = reporterProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.uiExecutorProvider = uiExecutorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in field order. If one throws, the later ones are not called and
        // no placer is built.
        core.UserContext user = userProvider.get();
        AdConfig config = configProvider.get();
        AdNetworkClient network = networkProvider.get();
        AdStorage storage = storageProvider.get();
        AdSession session = sessionProvider.get();
        AdReporter reporter = reporterProvider.get();
        Executor ioExecutor = ioExecutorProvider.get();
        Executor uiExecutor = uiExecutorProvider.get();
        AdCache cache = cacheProvider.get();
        return new AdViewPlacer(user, config, network, storage, session, reporter, ioExecutor, uiExecutor, cache);
    }
}
