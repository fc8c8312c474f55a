package app.state;

import android.os.Handler;

import tos.di.Logger2;

/**
 * Handler that runs metric timeouts, plus a flag that stops them while set (until the next
 * non-final state starts its timeouts).
 */
public final class TimeoutGuard<S extends Enum<S> & MetricStates<M>, M extends Enum<M> & TimeoutMetric> {
    public final Handler handler;
    public final Logger2 logger;
    public boolean cancelled;

    public TimeoutGuard(Handler handler, Logger2 logger) {
        this.handler = handler;
        this.logger = logger;
    }
}
