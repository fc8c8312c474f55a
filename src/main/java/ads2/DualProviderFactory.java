/*
 * Provider that pairs a value from one source with an executor from another in a new ExecutorBound
 * on every get call.
 */
package ads2;

import java.util.concurrent.Executor;

public final class DualProviderFactory implements Provider {

    public final ValueSource<ListenerTarget> taskProvider;
    public final ValueSource<Executor> executorProvider;

    public DualProviderFactory(final ValueSource taskProvider,
                               final ValueSource executorProvider) {
        this.taskProvider = taskProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both sources are queried on each call, the task source first and then the executor
        // source.
        return new ExecutorBound<>(taskProvider.get(), executorProvider.get());
    }
}
