/*
 * Gives a metric's timeout in milliseconds; null or a non-positive value means no timeout is
 * started.
 */
package app.state;

public interface TimeoutMetric {
    Integer getTimeoutMs();
}
