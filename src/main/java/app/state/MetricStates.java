/*
 * Implemented by state enums to list the metrics whose timeouts start on entering that state.
 */
package app.state;

public interface MetricStates<M extends Enum<M> & TimeoutMetric> { M[] getMetrics (); }
