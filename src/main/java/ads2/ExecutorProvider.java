/*
 * Builds a listener paired with the background executor. kind selects whether the source provider
 * is read as a primary or a secondary listener: createWithSyncScope gives 0 and
 * createWithAsyncScope gives 1. Each get call makes a new pair.
 */
package ads2;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Provider {
    public final int kind;
    public final LazyProvider3 source;
    public final LazyProvider3 executor;

    public static ExecutorProvider createWithAsyncScope(final LazyProvider3 lazyProvider3) {
        return new ExecutorProvider(lazyProvider3, 1);
    }

    public static ExecutorProvider createWithSyncScope(final LazyProvider3 lazyProvider3) {
        return new ExecutorProvider(lazyProvider3, 0);
    }

    @Override
	public final Object get() {
		switch (this.kind) {
		case 0:
			return new ListenerWithExecutor<>(
					(PrimaryListener) this.source.get(),
					(Executor) this.executor.get());
		// Every kind other than 0, not only 1, takes the secondary-listener path.
		default:
			return new ListenerWithExecutor<>(
					(SecondaryListener) this.source.get(),
					(Executor) this.executor.get());
		}
	}

    public ExecutorProvider(final LazyProvider3 source, final int kind) {
    	final BackgroundExecutorProvider backgroundExecutor = ExecutorModules.Instances.background;
        this.kind = kind;
    	
        this.source = source;
        this.executor = backgroundExecutor;
    }
}
