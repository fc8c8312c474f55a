/*
 * Read-only view of an ad setting: its state, count and enabled flag.
 */
package ads2;

public interface AdConfig {
    AdState getState();
    int getCount();
    boolean isEnabled();
}
