/*
 * Callback that receives the Event describing a failed ad load.
 */
package ads2;

public interface Handler2 {
    void onLoadFailed(Event adError);
}
