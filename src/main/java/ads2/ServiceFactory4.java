/*
 * Creates a ServiceImpl from config, storage and scheduler providers supplied by the caller, plus
 * an executor provider taken from Globals. Every get call builds a new ServiceImpl and reads each
 * provider again.
 */
package ads2;

import app.util.Globals;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory4 implements Provider {
    public final LazyProvider3<ServiceConfig> configProvider;
    public final LazyProvider3<Storage> storageProvider;
    public final LazyProvider3<ScheduledExecutorService> schedulerProvider;
    public final LazyProvider3<Executor> executorProvider;

    public ServiceFactory4(LazyProvider3<ServiceConfig> configProvider, LazyProvider3<Storage> storageProvider, LazyProvider3<ScheduledExecutorService> schedulerProvider) {
        // The executor provider is captured once at construction, so later changes to
        // Globals.executorProvider do not reach this factory.
        LazyProvider3<Executor> executorProvider = Globals.executorProvider;

        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new ServiceImpl(
                this.configProvider.get(),
                this.storageProvider.get(),
                this.schedulerProvider.get(),
                this.executorProvider.get()
        );
    }

}
