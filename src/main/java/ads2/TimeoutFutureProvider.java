/*
 * Loads signal data by starting requester.fetch and bounding it with a timeout read from the
 * FETCH_TIMEOUT_MS flag on each call. The result is then mapped into SignalData on the default ad
 * executor.
 */
package ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutFutureProvider implements SignalSource<SignalData> {

    public InfoFetcher requester;

    public ScheduledExecutorService scheduler;

    public Context context;

    public TimeoutFutureProvider(InfoFetcher requester, ScheduledExecutorService scheduler, Context context) {
        this.requester = requester;
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public final FutureResult<SignalData> load() {
        FutureResult future = requester.fetch();
        long timeout = ClientSingletons.instance.flags.get(Flags.FETCH_TIMEOUT_MS).longValue();
        // The scheduler enforces the bound; with a flag value of 500, the wait is limited to 500
        // milliseconds.
        FutureResult timedFuture = FutureUtil.withTimeout(future, timeout, TimeUnit.MILLISECONDS, scheduler);
        return FutureUtil.transform(timedFuture, SignalData::new, AdExecutors.defaultExecutor);
    }
}
