/*
 * Loads an ad in two steps. First it gets a cache result for the request: one the CacheLookup
 * already holds, one made at once from createKey when the useCacheKey flag is off, or one produced
 * by a cache-key pipeline stage. It then chains FallbackLoad on the executor to continue the load,
 * with LoadErrorHandler catching exceptions.
 */
package ads2;

import com.google.android.gms.internal.ads.zzcoh;

import java.util.concurrent.Executor;

import app.callbacks.LoaderHandle;

/**
 * Ad loader that looks up a cached result for the request before continuing the load.
 */
public final class CachedAdLoader<R extends AdRequestComponent<AdT>, AdT extends LoadedAd>
        implements AdLoadStrategy {
  public LoaderHandle handle = new LoaderHandle(this);

  public final CacheStore cacheStore;

  /** Runs every continuation of the load. */
  public final Executor executor;

  public CachedAdLoader(CacheStore cacheStore, Executor executor) {
    this.cacheStore = cacheStore;
    this.executor = executor;
  }

  @Override
  public final PendingResult loadAd(final LoadParams adsConfig, final LoadRequest request) {
    CacheStore store;
    AdSource source;
    Executor executor;
    CacheLookup cacheLoader =
        new CacheLookup<>(store = this.cacheStore, source = (AdSource) adsConfig.source, request, executor = this.executor);
    // A result already held by the lookup is used directly; otherwise it is resolved first.
    CacheResult cached = cacheLoader.cachedResult;
    PendingResult cacheCheckResult;
    if (cached != null) {
      cacheCheckResult = Results.completed(cached);
    } else {
      PendingResult lookupResult;
      // With the flag off, no pipeline runs. The new CacheResult is also stored in the lookup, so
      // its cachedResult is set from here on.
      if (!CacheFlags.useCacheKey.value().booleanValue()) {
        lookupResult = Results.completed(cacheLoader.cachedResult = new CacheResult(null, cacheLoader.createKey()));
      } else {
        AdCacheStore adCacheStore;
        // The cast to AdCacheStore is made synchronously, so a CacheStore of another type throws
        // ClassCastException before any chain exists.
        RequestPipeline pipeline = ((AdRequestComponent) request.componentBuilder(source)
            .withModule(new CacheModule((adCacheStore = (AdCacheStore) store).config.settings)).build()).pipeline();
        CacheConfig config = adCacheStore.config;
        PendingStage keyStage = pipeline.stages.begin(PipelineStage.GET_CACHE_KEY, pipeline.keySource.current())
            .then(new CacheKeyStep(pipeline, config)).end();
        Results.addCallback(keyStage, new PipelineCallback(pipeline), pipeline.callbackExecutor);
        // Only zzcoh failures go to CacheErrorHandler. Hit and error handling run on this loader's
        // executor, unlike PipelineCallback, which uses the pipeline's callback executor.
        lookupResult = ChainedResult.from(keyStage)
            .then(new CacheHitHandler(cacheLoader), executor)
            .catching(zzcoh.class, new CacheErrorHandler(cacheLoader), executor);
      }
      cacheCheckResult = Results.map(lookupResult, CacheResultMapper.INSTANCE, executor);
    }
    return ChainedResult.from(cacheCheckResult)
        .thenAsync(
            new FallbackLoad(this, adsConfig, request, 1),
            this.executor
        )
        .catching(Exception.class, new LoadErrorHandler(), this.executor);
  }

    @Override
    public final Object getAdResult() {
        return null;
    }
}
