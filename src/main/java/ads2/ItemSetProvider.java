/*
 * Provider with two modes, chosen by which constructor ran. Mode 0 wraps a MetricsListener with an
 * executor taken from a second provider. Mode 1 wraps an AnalyticsHeaderSetter with the shared
 * analytics executor and returns it as a one-element set.
 */
package ads2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ItemSetProvider implements Provider {
    public final Object executorSource;
    public final ValueProviderRef itemProvider;
    public final int variant;

    public ItemSetProvider(ValueProviderRef itemProvider, ValueProviderRef executorSource) {
        this.variant = 0;
        this.itemProvider = itemProvider;
        this.executorSource = executorSource;
    }

    /**
     * The argument order is the reverse of the other constructor's, and that is what selects mode
     * 1.
     */
    public ItemSetProvider(ExecutorModule executorSource, ValueProviderRef itemProvider) {
        this.variant = 1;
        this.executorSource = executorSource;
        this.itemProvider = itemProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                Object item = this.itemProvider.get();
                // In mode 0 the executor source must be a ValueProviderRef, or the cast fails.
                Object executor = ((ValueProviderRef) this.executorSource).get();
                return new ExecutorBoundListener<>((MetricsListener) item, (Executor) executor);
            default:
                AnalyticsHeaderSetter analyticsHeaderSetter = (AnalyticsHeaderSetter) this.itemProvider.get();
                SerialExecutor analyticsExecutor = SharedExecutors.analytics;
                // Collections.singleton gives an immutable set, so callers cannot add listeners to
                // it.
                Set set = Collections.singleton(new ExecutorBoundListener<>(analyticsHeaderSetter, analyticsExecutor));
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
        }
    }
}
