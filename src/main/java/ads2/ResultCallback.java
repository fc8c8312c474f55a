/*
 * Single-method callback that receives an Event as its result.
 */
package ads2;

public interface ResultCallback {
    void onResult(Event event);
}
