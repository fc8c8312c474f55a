/*
 * Async step that turns a prefetch result into a load. It checks the result, dispatches a
 * cache-info event describing an in-memory source to the request's dispatcher, then returns the
 * prefetcher's future for the prefetched payload.
 */
package ads2;

import com.google.android.gms.internal.ads.zzcme;

import java.util.Objects;

public final class PrefetchProcessor implements AsyncTransform {
    public final Prefetcher prefetcher;
    public final Lookup lookup;

    @Override
    public final FutureResult apply(Object input) throws zzcme {
        PrefetchResult result = (PrefetchResult) input;
        Prefetcher prefetcher = this.prefetcher;
        Lookup lookup = this.lookup;
        Objects.requireNonNull(prefetcher);
        // A null input, source or config fails with an internal error instead of a later null
        // dereference.
        if (result == null || result.adSource == null || result.config == null) {
            throw new zzcme(ErrorCode.INTERNAL_ERROR, "Empty prefetch");
        }
        // The cast throws ClassCastException if config is not a PrefetchedAd.
        PrefetchedAd prefetchedAd = (PrefetchedAd) result.config;
        CacheInfo.Builder builder = CacheInfo.newBuilder();
        CacheInfo.Source.Builder sourceBuilder = CacheInfo.Source.newBuilder();
        sourceBuilder.setStorageType(CacheInfo.StorageType.IN_MEMORY);
        sourceBuilder.setDetails(CacheInfo.Details.create());
        builder.setSource(sourceBuilder);
        CacheInfo cacheInfo = (CacheInfo) (ProtoMessage) builder.build();
        EventDispatcher dispatcher = result.adSource.request.dispatcher;
        Objects.requireNonNull(dispatcher);
        // Dispatched before loading starts, so the event is sent even if the load later fails.
        dispatcher.dispatch(new CacheInfoEvent(cacheInfo));
        return prefetcher.load(result.adSource, prefetchedAd.payload, lookup);
    }

    public PrefetchProcessor(Prefetcher prefetcher, Lookup lookup) {
        this.prefetcher = prefetcher;
        this.lookup = lookup;
    }
}
