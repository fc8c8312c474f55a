/*
 * Returns a new ExecutorSignalSource on each get(), built over the executor from
 * ExecutorModuleFactory.provideExecutor().
 */
package ads2;

public final class VoProvider implements Provider {
    @Override
    public final Object get() {
        return new ExecutorSignalSource((ListeningExecutor) ExecutorModuleFactory.provideExecutor());
    }
}
