// Stand-in for the support-chat SDK's LiveAgent state machine (not served), under the name the tree's
// app/state files use: its states (the last is final), the current one, the queue of states to enter
// and the metric-timeout guard that StateProcessor and MetricTimeoutTask drive, its listeners and the
// metrics already completed.
package app.state;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import tos.di.Logger2;

public final class StateMachine<S extends Enum<S> & MetricStates<M>, M extends Enum<M> & TimeoutMetric> {
    public final S[] states;
    public volatile S current;
    public final StateQueue<S, M> queue;
    public final TimeoutGuard<S, M> guard;
    public final Set<StateListener<S, M>> listeners = new CopyOnWriteArraySet<>();
    public final Set<M> completedMetrics = new CopyOnWriteArraySet<>();

    /** The queue and the guard each get a handler of their own on the looper: each clears its own. */
    public StateMachine(Class<S> states, Looper looper, Logger2 logger) {
        this.states = states.getEnumConstants();
        this.current = this.states[0];
        this.queue = new StateQueue<>(new Handler(looper), logger);
        this.guard = new TimeoutGuard<>(new Handler(looper), logger);
    }
}
