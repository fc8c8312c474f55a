/*
 * Provider whose providerId picks what get builds: 0 builds a ResponseHandler, 1 builds a
 * SignalCollector, and any other id returns the listener set from ListenerSetModule. The three
 * stored providers are resolved only at get time, in the order each branch's constructor expects.
 * Wiring them into the wrong slots fails with a ClassCastException.
 */
package ads2;

import android.content.Context;

import util.ExecutorModule;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ModuleProviderFactory2 implements Provider {
    /**
     * Fixed per instance; selects the branch taken in get.
     */
    public final int providerId;
    public final LazyProvider3 firstProvider;
    public final LazyProvider3 secondProvider;
    /**
     * Typed Object because the module constructor stores a ListenerSetModule here, while branches
     * 0 and 1 cast it back to LazyProvider3.
     */
    public final Object thirdProvider;

    /**
     * Always uses id 2 and puts the shared executor provider in the second slot, so get takes the
     * default branch and passes that executor to provideListeners.
     */
    public ModuleProviderFactory2(ListenerSetModule module, LazyProvider3 provider) {
        ExecutorServiceProvider executorProvider = ExecutorModule.executorProvider;
        this.providerId = 2;
        this.thirdProvider = module;
        this.firstProvider = provider;
        this.secondProvider = executorProvider;
    }

    /**
     * Any id other than 0 or 1 reaches the default branch, which casts the first slot to
     * AdLoadCallback and the second to Executor.
     */
    public ModuleProviderFactory2(LazyProvider3 provider, LazyProvider3 provider2, LazyProvider3 provider3, int i) {
        this.providerId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                Storage storageManager = (Storage) this.firstProvider.get();
                Encryptor encryptor = (Encryptor) this.secondProvider.get();
                AdEventListeners parser = (AdEventListeners) ((LazyProvider3) this.thirdProvider).get();
                return new ResponseHandler(storageManager, encryptor, parser);

            case 1:
                TaskExecutor executorService = (TaskExecutor) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                SdkVersion dispatcherContainer = (SdkVersion) ((LazyProvider3) this.thirdProvider).get();
                return new SignalCollector(executorService, context, dispatcherContainer);

            default:
                AdLoadCallback listenableFutureCallback = (AdLoadCallback) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                Set EMPTY_SET = ListenerSetModule.provideListeners(listenableFutureCallback, executor);
                // A null from provideListeners raises NullPointerException with this message
                // instead of being handed on.
                Objects.requireNonNull(EMPTY_SET, "Cannot return null from a non-@Nullable @Provides method");
                return EMPTY_SET;
        }
    }

    /**
     * Puts the shared executor provider in the first slot and uses id 1. For example, create(ctx,
     * ver).get() builds SignalCollector(executor, ctx.get(), ver.get()).
     */
    public static ModuleProviderFactory2 create(LazyProvider3 first, LazyProvider3 second) {
        ExecutorServiceProvider executorProvider = ExecutorModule.executorProvider;
        return new ModuleProviderFactory2(executorProvider, first, second, 1);
    }
}
