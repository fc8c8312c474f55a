/*
 * Receives one elapsed time value as a long through onElapsed.
 */
package app.lifecycle;

public interface DurationListener {
    void onElapsed(long elapsedSeconds);
}
