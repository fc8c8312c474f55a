/*
 * Callback with a completion notice and a readiness check.
 */
package app.measurement.proto;

public interface ServiceCallback {
    void onComplete();

    boolean isReady();
}
