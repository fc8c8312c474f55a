/*
 * Provider that pairs a value from its delegate with the shared IO executor and returns a new
 * ExecutorBoundListener on each call. The variant only decides whether the delegate's value is
 * cast to DispatchState or to EventReporter.
 */
package ads2;

import util.ExecutorProviders;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements Provider {
    public final int variant;
    public final ValueProviderRef delegateProvider;
    public final ValueProviderRef executorProvider;

    public ExecutorBoundProvider(ValueProviderRef delegateProvider, int variant) {
        // The executor always comes from the shared IO provider, whichever factory method built
        // this instance.
        IoExecutorProvider ioExecutorProvider = ExecutorProviders.ioExecutor;
        this.variant = variant;
        this.delegateProvider = delegateProvider;
        this.executorProvider = ioExecutorProvider;
    }

    public static ExecutorBoundProvider ofPrimary(ValueProviderRef delegate) {
        return new ExecutorBoundProvider(delegate, 0);
    }

    public static ExecutorBoundProvider ofSecondary(ValueProviderRef delegate) {
        return new ExecutorBoundProvider(delegate, 1);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every get; a delegate value of the wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                Object dispatchState = this.delegateProvider.get();
                Object executor = this.executorProvider.get();
                return new ExecutorBoundListener<>((DispatchState) dispatchState, (Executor) executor);
            default:
                Object reporter = this.delegateProvider.get();
                Object reporterExecutor = this.executorProvider.get();
                return new ExecutorBoundListener<>((EventReporter) reporter, (Executor) reporterExecutor);
        }
    }
}
