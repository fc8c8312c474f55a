/*
 * Provider that yields a set of executor-bound listeners, with both variants using the shared IO
 * executor. Variant 0 returns one DropMetricsListener wrapper only when the config provider
 * supplies a JSONObject, and an empty set otherwise. Variant 1 hands a NetworkEventHandler and the
 * executor to AdsHeaderModule.provideHeaderSetters.
 */
package ads2;

import util.ExecutorProviders;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class SetProviderFactory implements Provider {
    public final ValueProviderRef itemProvider;
    public final ValueProviderRef executorProvider;
    /**
     * Its type follows the variant: a ValueProviderRef for variant 0 and an AdsHeaderModule for
     * variant 1.
     */
    public final Object configProvider;
    public final int variant;

    public SetProviderFactory(ValueProviderRef itemProvider, ValueProviderRef configProvider) {
        IoExecutorProvider ioExecutorProvider = ExecutorProviders.ioExecutor;
        this.variant = 0;
        this.itemProvider = itemProvider;
        this.executorProvider = ioExecutorProvider;
        this.configProvider = configProvider;
    }

    public SetProviderFactory(AdsHeaderModule configProvider, ValueProviderRef itemProvider) {
        IoExecutorProvider ioExecutorProvider = ExecutorProviders.ioExecutor;
        this.variant = 1;
        this.configProvider = configProvider;
        this.itemProvider = itemProvider;
        this.executorProvider = ioExecutorProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The item and the executor are fetched even when the config turns out to be null.
                DropMetricsListener dropMetrics = (DropMetricsListener) this.itemProvider.get();
                Executor ioExecutor = (Executor) this.executorProvider.get();
                JSONObject config = (JSONObject) ((ValueProviderRef) this.configProvider).get();
                // Example: a null config gives Collections.emptySet(), while any JSONObject, even
                // an empty one, gives a set with one listener.
                Set set = config == null ? Collections.emptySet() : Collections.singleton(new ExecutorBoundListener<>(dropMetrics, ioExecutor));
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
            default:
                NetworkEventHandler networkEventHandler = (NetworkEventHandler) this.itemProvider.get();
                Executor executor = (Executor) this.executorProvider.get();
                // The returned set is passed back unchanged after the null check.
                Set headerSetters = AdsHeaderModule.provideHeaderSetters(networkEventHandler, executor);
                Objects.requireNonNull(headerSetters, "Cannot return null from a non-@Nullable @Provides method");
                return headerSetters;
        }
    }
}
