/*
 * Bundles the executor, event store, scheduler and synchronization guard. InitTask reads guard
 * from this bundle and passes the whole bundle to the InitDependenciesTask it runs under that
 * guard.
 */
package uploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import app.data2.EventStore;

public final class UploaderDependencies {

    public final Executor executor;
    public final EventStore eventStore;
    public final Scheduler scheduler;
    public final SynchronizationGuard guard;

    public UploaderDependencies(
            Executor executor,
            EventStore eventStore,
            Scheduler scheduler,
            SynchronizationGuard guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
