/*
 * Delayed task that reports one metric's timeout to every state listener, unless the guard is
 * cancelled or the metric has already completed. When it fires, it removes all other pending
 * timeouts from the guard's handler and sets the cancelled flag.
 */
package app.state;

public final class MetricTimeoutTask implements Runnable {
    public final TimeoutGuard guard;
    public final StateMachine machine;
    public final Enum metric;

    public MetricTimeoutTask(TimeoutGuard guard, StateMachine machine, Enum metric) {
        this.guard = guard;
        this.machine = machine;
        this.metric = metric;
    }

    @SuppressWarnings("unchecked")
    public final void run() {
        // The flag is set once the final state is reached or another metric has already timed out.
        if (guard.cancelled) {
            return;
        }
        if (machine.completedMetrics.contains(metric)) {
            return;
        }
        guard.logger.log(2, "Metric {} timed out after {} ms",
                new Object[]{metric.name(), ((TimeoutMetric) metric).getTimeoutMs()});
        for (Object listener : machine.listeners) {
            ((StateListener) listener).onMetricTimeout(metric);
        }
        // As a result, only the first metric to time out is reported until a later non-final state
        // rearms the guard.
        guard.handler.removeCallbacksAndMessages(null);
        guard.cancelled = true;
    }
}
