/*
 * Creates UploaderDependencies for injection. Each get call asks each of the four providers for a
 * value once and passes the values in the constructor's order: executor, event store, scheduler,
 * guard.
 */
package uploader;

import app.data2.EventStore;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Implements the raw Provider type, so get is typed Object and callers must cast the result to
 * UploaderDependencies.
 */
public final class UploaderDependenciesFactory implements Provider {
  public final Provider<Executor> executorProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<SynchronizationGuard> guardProvider;

  public UploaderDependenciesFactory(
          Provider<Executor> executorProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public Object get() {
    return new UploaderDependencies(executorProvider.get(), eventStoreProvider.get(), schedulerProvider.get(), guardProvider.get());
  }
}
