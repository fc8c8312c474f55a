/*
 * Chooses the rewarded ad source on each get. When the preload flag allows, it builds a rewarded
 * pipeline and returns a caching source over it; otherwise it returns a plain DirectAdSource.
 */
package ads2;

import android.content.Context;

public final class RewardedAdFactory implements Provider {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<AdStateHolder> storeProvider;
    public final ValueProvider<AdPipelineFactory> adFactoryProvider;

    public RewardedAdFactory(ValueProvider<Context> contextProvider, ValueProvider<AdStateHolder> storeProvider, ValueProvider<AdPipelineFactory> adFactoryProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.adFactoryProvider = adFactoryProvider;
    }

    @Override
    public final Object get() {
        // All three providers are read before the flag check, so they are resolved even when the
        // direct source is returned.
        Context queryName = this.contextProvider.get();
        AdStateHolder adsStore = this.storeProvider.get();
        AdPipelineFactory adFactory = this.adFactoryProvider.get();

        Flag queryType = Flags.rewardedPreloadCount;
        // A positive flag value routes rewarded ads through the preloading pipeline.
        boolean adsConfig = AdsRuntime.instance.flags.get(queryType).intValue() > 0;

        if (adsConfig) {
            // The pending holder, through its ListenerAdapter, is the listener handed to the
            // pipeline.
            PendingAdHolder adListener = new PendingAdHolder<>();
            ListenerAdapter adOptions = new ListenerAdapter(adListener);

            AdPipeline pipeline = adFactory.create(AdFormat.Rewarded, queryName, adsStore, adOptions);

            RetryingAdSource adSize = new RetryingAdSource<>(new DirectAdSource<>());
            TaskExecutor adsHeaders;
            // The executor source is built over the pipeline loader and the immediate pool, and
            // the caching source reuses that executor and the pipeline queue. A flag value of 0 or
            // below takes the direct branch instead.
            ExecutorAdSource executorSource = new ExecutorAdSource<>(pipeline.loader, adsHeaders = ExecutorPool.immediate);

            return new CachingAdSource<>(adSize, executorSource, pipeline.queue, adsHeaders);

        } else {
            return new DirectAdSource<>();
        }
    }

}
