package app.state;

public interface StateListener<S extends Enum<S> & MetricStates<M>, M extends Enum<M> & TimeoutMetric> {
    /**
     * The new state comes first, then the previous state.
     */
    void onStateChanged(S newState, S oldState);
    void onMetricTimeout(M metric);
}
