/*
 * One asynchronous stage of an ad load: it rebuilds the LoadState with the config from the
 * incoming AdLoaderParams and then takes one of three paths. With a loader in the params it queues
 * the state and loads through the cache; without one it reuses an unfinished prefetch whose cache
 * key matches, otherwise queues the state and falls through to the delegate with a request rebuilt
 * from the params. A null input goes straight to the delegate with the original request.
 */
package ads2;

import java.util.Objects;
import java.util.concurrent.Future;

public final class ConfigLoadStep implements Stage {
	public final PrefetchingLoader loader;
	public final LoadRequest request;
	public final LoadState state;
	public final LoadParams params;

	public ConfigLoadStep(PrefetchingLoader loader, LoadRequest request, LoadState state, LoadParams params) {
		this.loader = loader;
		this.request = request;
		this.state = state;
		this.params = params;
	}

	@Override
	public final StatsResult apply(Object input) {
		StatsResult prefetched = null;
		PrefetchingLoader loader = this.loader;
		LoadRequest request = this.request;
		LoadState state = this.state;
		LoadParams params = this.params;
		AdLoaderParams loaderParams = (AdLoaderParams) input;
		Objects.requireNonNull(loader);
		if (loaderParams != null) {
			LoaderConfig config = loaderParams.config;
			LoadState newState = new LoadState<>(state.context, state.adapter, state.request, state.listener, state.factory, state.options, config);
			if (loaderParams.loader != null) {
				loader.stats = null;
				loader.prefetch.pending.add(newState);
				prefetched = loader.loadCached(loaderParams.loader, request, params);
				return prefetched;
			} else {
				PrefetchState prefetch = loader.prefetch;
				synchronized (prefetch) {
					Future future = prefetch.task;
					// Reuse a still-running prefetch only when it was started for the same cache key.
					if (future != null && !future.isDone()) {
						// Status becomes 3 whenever a prefetch is still running, then 2 if both
						// cache keys are non-null and equal.
						prefetch.status = 3;
						if (prefetch.current.cacheKey() != null && newState.cacheKey() != null && prefetch.current.cacheKey().equals(newState.cacheKey())) {
							prefetch.status = 2;
							prefetched = AsyncResults.transform(prefetch.result, new PrefetchResultMapper(prefetch), newState.executor());
						}
					}
				}
				if (prefetched != null) {
					// Stats are built from params on this path because the delegate is never
					// called here.
					loader.stats = (LoadStats) params.statsFor((AdRequestInfo) request.info).build();
					return AsyncResults.transform(prefetched, new PrefetchProcessor(loader, params), loader.executor);
				}
				loader.prefetch.pending.add(newState);
				request = new LoadRequest((AdRequestInfo) request.info, loaderParams.request);
			}
		}
		StatsResult result = loader.delegate.load(request, params);
		// Stats come from the delegate after its load, overwriting any earlier value.
		loader.stats = (LoadStats) loader.delegate.stats();
		return result;
	}
}
