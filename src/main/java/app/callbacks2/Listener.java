/*
 * Single-method callback contract: implementers react to an event through a call with no arguments
 * or result.
 */
package app.callbacks2;

public interface Listener {
    void onEvent();
}
