/*
 * Single-method callback that reports whether something was switched on or off.
 */
package app.chat2;

public interface ToggleCallback {
    void onToggle(boolean active);
}
