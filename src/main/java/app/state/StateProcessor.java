/*
 * Takes the next queued state and makes it current. For the last entry of machine.states, it stops
 * all timeouts and clears the queue handler's pending work. For any other state, it clears earlier
 * timeouts, rearms the guard and posts one delayed MetricTimeoutTask per metric with a positive
 * timeout. Listeners are notified only after this setup is done.
 */
package app.state;

public final class StateProcessor implements Runnable {

    public final StateQueue queue;
    public final StateMachine machine;

    public StateProcessor(StateQueue queue, StateMachine machine) {
        this.queue = queue;
        this.machine = machine;
    }

    @SuppressWarnings("unchecked")
    public final void run() {
        // An empty queue is only logged; the current state stays as it was.
        if (queue.pending.isEmpty()) {
            queue.logger.logMessage(4, "State queue is empty.");
            return;
        }
        Enum state = (Enum) queue.pending.pop();
        queue.logger.log(2, "Processing state {}", new Object[]{state.name()});
        Enum oldState = machine.current;
        machine.current = state;
        // Compared by reference, so a state counts as final only if it is exactly the last entry
        // of machine.states.
        if (state == machine.states[machine.states.length - 1]) {
            // Final state: stop all metric timeouts and pending queue work
            machine.guard.handler.removeCallbacksAndMessages(null);
            machine.guard.cancelled = true;
            machine.queue.handler.removeCallbacksAndMessages(null);
        } else {
            // The previous state's timeouts are removed before cancelled is cleared, so none of
            // them can report against the new state.
            machine.guard.handler.removeCallbacksAndMessages(null);
            machine.guard.cancelled = false;
            for (var metric : ((MetricStates<?>) state).getMetrics()) {
                var timeout = ((TimeoutMetric) metric).getTimeoutMs();
                // A null or non-positive timeout means the metric is not timed. For example, 0
                // posts nothing, while 5000 fires after five seconds unless the state changes
                // first.
                if (timeout != null && timeout > 0) {
                    machine.guard.logger.log(2, "Starting timeout for metric: {} on state: {}",
                            new Object[]{metric.name(), state.name()});
                    machine.guard.handler.postDelayed(new MetricTimeoutTask(machine.guard, machine, metric), timeout);
                }
            }
        }
        for (Object listener : machine.listeners) {
            ((StateListener) listener).onStateChanged(state, oldState);
        }
    }
}
