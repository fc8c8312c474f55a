/*
 * Serves three bindings from one provider class, chosen by kind. Kind 0 pairs a DispatchState with
 * an executor, kind 1 yields a set holding a GatedListener bound to an executor, and any other
 * kind pairs a TaskListener with an executor. Each get call asks both stored providers afresh.
 */
package ads2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MultiProviderFactory implements Provider {
    public final int kind;
    public final ObjectProvider primary;
    public final ObjectProvider secondary;

    @Override
    public final Object get() {
        // Kind 2 from forTask has no case of its own and lands in default, as does any value other
        // than 0 and 1.
        switch (kind) {
            case 0:
                DispatchState state = (DispatchState) primary.get();
                Executor executor = (Executor) secondary.get();
                return new ExecutorBinding<>(state, executor);
            case 1:
                Executor listenerExecutor = (Executor) primary.get();
                GatedListener gatedListener = (GatedListener) secondary.get();
                // The listener is only registered while its flag is switched on.
                Set singleton = ClientSingleton.instance.flags.get(Flags.listenerFlag).booleanValue() ? Collections.singleton(new ExecutorBinding<>(gatedListener, listenerExecutor)) : Collections.emptySet();
                Objects.requireNonNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
                return singleton;
            default:
                TaskListener taskListener = (TaskListener) primary.get();
                Executor taskExecutor = (Executor) secondary.get();
                return new ExecutorBinding<>(taskListener, taskExecutor);
        }
    }

    public MultiProviderFactory(ObjectProvider first, ObjectProvider second, int i) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Passes the shared executor first because case 1 reads the Executor from primary and the
     * listener from secondary.
     */
    public static MultiProviderFactory forExecutor(ObjectProvider provider) {
        ExecutorProvider executorProvider = ExecutorModule.InstanceHolder.INSTANCE;
        return new MultiProviderFactory(executorProvider, provider, 1);
    }

    /**
     * Here the order is reversed, since the default branch reads the TaskListener from primary and
     * the Executor from secondary.
     */
    public static MultiProviderFactory forTask(ObjectProvider provider) {
        ExecutorProvider executorProvider = ExecutorModule.InstanceHolder.INSTANCE;
        return new MultiProviderFactory(provider, executorProvider, 2);
    }
}
