/*
 * Static provider methods that build a Binding, a service result and a Scheduler. provideService
 * throws a NullPointerException with the given message when the holder's value is null; the other
 * two construct objects directly from their arguments.
 */
package ads2;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class AppModule implements Provider {
    public static Binding createFactory(IxConfig iXConfig) {
        return new Binding(iXConfig, DefaultResponseTransformer.executor);
    }

    public static ServiceHolderResult provideService(ServiceHolder serviceHolder) {
        return (ServiceHolderResult) Objects.requireNonNull(serviceHolder.value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Scheduler createScheduler(Clock clock, Policy policy, Store store, Queue queue, ScheduledExecutorService scheduledExecutorService, Listener listener) {
        return new Scheduler(clock, policy, store, queue, scheduledExecutorService, listener);
    }
}
