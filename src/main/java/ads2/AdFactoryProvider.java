/*
 * One provider class with two behaviours chosen by an index fixed at construction: index 0 builds
 * a RequestContext from a Context and a RequestConfig, and any other index builds an
 * ExecutorBinding from an event handler and an Executor.
 */
package ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdFactoryProvider implements Provider {
    /**
     * The default branch covers every value except 0, so add's index 1 and any other index end up
     * there.
     */
    public final int providerIndex;
    public final ValueProvider contentProvider;
    public final ValueProvider provider;
    public static AdFactoryProvider add(ValueProvider sortWorkflow, ValueProvider reportMapping) {
        return new AdFactoryProvider(sortWorkflow, reportMapping, 1);
    }
    @Override
    public final Object get() {
        // The casts in each branch expect the two providers to supply those types; a mismatch
        // throws ClassCastException when get is called.
        switch (providerIndex) {
            case 0:
                Context context = (Context) contentProvider.get();
                RequestConfig requestConfig = (RequestConfig) provider.get();
                return new RequestContext(context, requestConfig);
            default:
                AdEventHandler adEventHandler = (AdEventHandler) contentProvider.get();
                Executor executor = (Executor) provider.get();
                return new ExecutorBinding(adEventHandler, executor);
        }
    }
    public AdFactoryProvider(ValueProvider valueProvider, ValueProvider valueProvider2, int i) {
        this.providerIndex = i;
        this.contentProvider = valueProvider;
        this.provider = valueProvider2;
    }
    /**
     * Makes the index-0 variant, which builds a RequestContext.
     */
    public static AdFactoryProvider getThree(ValueProvider sortWorkflow, ValueProvider reportMapping) {
        return new AdFactoryProvider(sortWorkflow, reportMapping, 0);
    }
}
