/*
 * Contract for recording a named custom event with LogRocket.
 */
package app.analytics2;

public interface LogRocketTracker {
    void logRocketEvent(final String p0);
}
