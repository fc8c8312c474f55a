/*
 * Pairs the current ad event source with the background executor in a new ExecutorBinding each
 * time get is called.
 */
package ads2;

import java.util.concurrent.Executor;

public final class AdExecutorProvider implements Provider {
    public final ValueProvider<AdEventSource> adProvider;

    @Override
    public final Object get() {
        // The source is fetched anew on every call rather than once at construction.
        AdEventSource source = adProvider.get();
        Executor executor = (Executor) AdExecutors.background();
        return new ExecutorBinding(source, executor);
    }

    public AdExecutorProvider(ValueProvider valueProvider) {
        super();
        adProvider = valueProvider;
    }
}
