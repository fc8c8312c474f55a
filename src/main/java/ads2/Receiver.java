/*
 * Single-method callback that is handed a TrackEvent.
 */
package ads2;

public interface Receiver {

    void onEvent(TrackEvent event);
}
