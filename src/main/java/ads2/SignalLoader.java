/*
 * Loader that produces a signal bundle asynchronously. load starts from a future already completed
 * with null, and runs AsyncSignalFunction on the executor to produce the bundle. It then registers
 * the collector's collect method to run on the same executor once that future completes, and
 * returns the future at once.
 */
package ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalLoader implements Loader<SignalBundle> {
    public final Context context;
    public final SignalSettings settings;
    public final SignalProvider provider;
    public final Executor executor;
    public final SignalCollectorFactory collectorFactory;
    public final AdLoaderFactory serviceFactory;

    public SignalLoader(Context context, SignalCollectorFactory signalCollectorFactory, SignalSettings signalSettings, Executor executor, SignalProvider signalProvider, AdLoaderFactory adLoaderFactory) {
        this.context = context;
        this.settings = signalSettings;
        this.provider = signalProvider;
        this.executor = executor;
        this.collectorFactory = signalCollectorFactory;
        this.serviceFactory = adLoaderFactory;
    }

    @Override
    public final StatsResult<SignalBundle> load(ParentComponent parentComponent, Storage storage) {
        SignalCollector collector = new SignalCollector();
        StatsResult<SignalBundle> transformAsync = Futures.transformAsync(Futures.immediateValue((Object) null), new AsyncSignalFunction(this, storage, parentComponent, collector), this.executor);
        ((Listenable) transformAsync).addListener(collector::collect, this.executor);
        return transformAsync;
    }

    @Override
    public final boolean canLoad(ParentComponent parentComponent, Storage storage) {
        // For example, a null storage.config gives false, a config with a null value gives false,
        // and a config with a non-null value gives true.
        return (storage.config == null || storage.config.value == null) ? false : true;
    }
}
