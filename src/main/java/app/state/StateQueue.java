/*
 * Holds states waiting to be processed, along with the handler and logger that StateProcessor
 * uses. Reaching the final state clears this handler's pending work.
 */
package app.state;

import android.os.Handler;

import tos.di.Logger2;

import java.util.concurrent.LinkedBlockingDeque;

public final class StateQueue<S extends Enum<S> & MetricStates<M>, M extends Enum<M> & TimeoutMetric> {
    /**
     * Thread-safe deque; StateProcessor removes states from its head with pop.
     */
    public final LinkedBlockingDeque<S> pending = new LinkedBlockingDeque<>();
    public final Handler handler;
    public final Logger2 logger;

    public StateQueue(Handler handler, Logger2 logger) {
        this.handler = handler;
        this.logger = logger;
    }
}
