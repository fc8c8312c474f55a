/*
 * Builds a ProviderContainer from sixteen lazily supplied dependencies, covering context,
 * configuration, JavaScript engine, loaders, storage, cache, logging and dispatch. The constructor
 * only stores the providers. Each call to get resolves every one of them and passes the results to
 * a new container, so dependency lookups happen when get is called, not when the factory is built.
 */
package ads2;

import android.content.Context;

import app.adcache.Cache;

import org.json.JSONObject;

public final class CompositeProviderFactory implements Provider {

    public final LazyProvider3<Context> contextProvider;
    public final LazyProvider3<SdkConfig> sdkConfigProvider;
    public final LazyProvider3<JSONObject> jsonProvider;
    public final LazyProvider3<JsEngine> jsEngineProvider;
    public final LazyProvider3<AdLoader> adLoaderProvider;
    public final LazyProvider3<AdSettings> adSettingsProvider;
    public final LazyProvider3<ImageLoader> imageLoaderProvider;
    public final LazyProvider3<WebSettings> webSettingsProvider;
    public final LazyProvider3<Storage> storageProvider;
    public final LazyProvider3<CacheInfo> cacheInfoProvider;
    public final LazyProvider3<Repository> repositoryProvider;
    public final LazyProvider3<LogRecorder> logRecorderProvider;
    public final LazyProvider3<BannerConfig> bannerConfigProvider;
    public final LazyProvider3<Cache> cacheProvider;
    public final LazyProvider3<Zone> zoneProvider;
    public final LazyProvider3<Dispatcher> dispatcherProvider;

    /**
     * Parameters are kept one-to-one with the fields of the same name; adding a dependency means
     * adding a field, a parameter and a get() argument in the same position.
     */
    public CompositeProviderFactory(LazyProvider3<Context> contextProvider, LazyProvider3<SdkConfig> sdkConfigProvider, LazyProvider3<JSONObject> jsonProvider, LazyProvider3<JsEngine> jsEngineProvider, LazyProvider3<AdLoader> adLoaderProvider, LazyProvider3<AdSettings> adSettingsProvider, LazyProvider3<ImageLoader> imageLoaderProvider, LazyProvider3<WebSettings> webSettingsProvider, LazyProvider3<Storage> storageProvider, LazyProvider3<CacheInfo> cacheInfoProvider, LazyProvider3<Repository> repositoryProvider, LazyProvider3<LogRecorder> logRecorderProvider, LazyProvider3<BannerConfig> bannerConfigProvider, LazyProvider3<Cache> cacheProvider, LazyProvider3<Zone> zoneProvider, LazyProvider3<Dispatcher> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.sdkConfigProvider = sdkConfigProvider;
        this.jsonProvider = jsonProvider;
        this.jsEngineProvider = jsEngineProvider;
        this.adLoaderProvider = adLoaderProvider;
        this.adSettingsProvider = adSettingsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.webSettingsProvider = webSettingsProvider;
        this.storageProvider = storageProvider;
        this.cacheInfoProvider = cacheInfoProvider;
        this.repositoryProvider = repositoryProvider;
        this.logRecorderProvider = logRecorderProvider;
        this.bannerConfigProvider = bannerConfigProvider;
        this.cacheProvider = cacheProvider;
        this.zoneProvider = zoneProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // The arguments are positional, so their order must match the ProviderContainer
        // constructor parameter for parameter; two dependencies of the same type could be swapped
        // without a compile error.
        return new ProviderContainer(
                contextProvider.get(),
                sdkConfigProvider.get(),
                jsonProvider.get(),
                jsEngineProvider.get(),
                adLoaderProvider.get(),
                adSettingsProvider.get(),
                imageLoaderProvider.get(),
                webSettingsProvider.get(),
                storageProvider.get(),
                cacheInfoProvider.get(),
                repositoryProvider.get(),
                logRecorderProvider.get(),
                bannerConfigProvider.get(),
                cacheProvider.get(),
                zoneProvider.get(),
                dispatcherProvider.get()
        );
    }
}
