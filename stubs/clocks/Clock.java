/*
 * Stand-in for the clock interface of a Play services library that R8 merged into
 * app.concurrent.TimeHelper (its clockInstance): wall-clock and elapsed time. No served artifact
 * holds it under these member names.
 */
package clocks;

public interface Clock {
    long currentTime();

    long elapsedRealtime();
}
