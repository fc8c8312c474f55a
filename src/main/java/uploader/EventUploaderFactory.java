/*
 * Builds EventUploader instances for injection. Each get call asks each of the six stored
 * providers for a value, adds a clock from the shared ClockFactory instance, and passes everything
 * to the constructor in its parameter order.
 */
package uploader;

import android.content.Context;
import app.data2.EventStore;
import time.Clock;
import time.ClockFactory;
import javax.inject.Provider;
import transport.BackendRegistry;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * EventUploader.
 */
public final class EventUploaderFactory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<BackendRegistry> backendRegistryProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<SynchronizationGuard> guardProvider;

  public final Provider<Clock> clockProvider;

  public EventUploaderFactory(
      Provider<Context> contextProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Executor> executorProvider,
      Provider<SynchronizationGuard> guardProvider) {
    // The clock always comes from the shared clock factory instance.
    ClockFactory clockFactory = ClockFactory.InstanceHolder.INSTANCE;
    this.contextProvider = contextProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.guardProvider = guardProvider;
    // ClockFactory.InstanceHolder.INSTANCE is kept as the clock provider, so get asks that same
    // factory for a clock on every call.
    this.clockProvider = clockFactory;
  }

  @Override
  public Object get() {
    return new EventUploader(
    contextProvider.get(),
            backendRegistryProvider.get(),
            eventStoreProvider.get(),
            schedulerProvider.get(),
            executorProvider.get(),
            guardProvider.get(),
            clockProvider.get());
  }
}
