/*
 * Provider whose selector, fixed at construction, picks what get returns. Selector 0 gives a newly
 * created executor adapted to FutureExecutorService on every call, 1 gives a constant string, and
 * any other value gives a RequestEventGroup of three signal-update event types.
 */
package ads2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ConstantProvider implements Provider {

 public ConstantProvider(int code) {
  selector = code;
 }

  public final int selector;

    @Override
    public final Object get() {
  switch (selector) {
   case 0:
    ExecutorService executor = ExecutorFactories.standard.create(Executors.defaultThreadFactory());
    FutureExecutorService wrapped;
    // An executor that already has the interface is reused as is; otherwise a scheduled executor
    // is wrapped in ScheduledFutureExecutor, and any other executor in FutureExecutorWrapper.
    if (executor instanceof FutureExecutorService) {
        wrapped = (FutureExecutorService) executor;
    } else {
        wrapped = executor instanceof ScheduledExecutorService ? new ScheduledFutureExecutor((ScheduledExecutorService) executor) : new FutureExecutorWrapper(executor);
    }
    Objects.requireNonNull(wrapped, "Cannot return null from a non-@Nullable @Provides method");
    return wrapped;

   case 1:
return "app_open_ad";
   default:
    return new RequestEventGroup(RequestEventType.REQUEST_WILL_UPDATE_SIGNALS, RequestEventType.REQUEST_DID_UPDATE_SIGNALS, RequestEventType.REQUEST_FAILED_TO_UPDATE_SIGNALS);
  }
  }
}
