/*
 * Builds one of two objects from four lazy providers, chosen by kind: 0 makes a Session and any
 * other value makes an AdManagerImpl. Each get call asks all four providers again, so whether
 * results are shared depends on the providers.
 */
package ads2;

public final class MultiProviderFactory2 implements Provider {
    public final LazyProvider3 first;
    public final LazyProvider3 second;
    public final LazyProvider3 third;
    public final LazyProvider3 fourth;
    public final int kind;

    public MultiProviderFactory2(LazyProvider3 streamSourceHandler, LazyProvider3 streamAnalyticsListener,
                                 LazyProvider3 streamItemUrlDataBuilder, LazyProvider3 player2, int i) {
        this.kind = i;
        this.first = streamSourceHandler;
        this.second = streamAnalyticsListener;
        this.third = streamItemUrlDataBuilder;
        this.fourth = player2;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                BaseConfig baseConfig = (BaseConfig) first.get();
                Queue queue = (Queue) second.get();
                DataStore dataStore = (DataStore) third.get();
                Logger logger = (Logger) fourth.get();
                // The providers are read in field order, but Session takes the logger before the
                // data store.
                return new Session(baseConfig, queue, logger, dataStore);
            }
            default:
                return new AdManagerImpl((AdLoaderFactory) first.get(), (Requester) second.get(), (Tracker) third.get(), (Cache) fourth.get());
        }
    }
}
