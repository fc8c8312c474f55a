/*
 * Contract for logging a named user event to Instabug.
 */
package app.analytics2;

public interface InstabugTracker {
    void logInstabugEvent(final String p0);
}
