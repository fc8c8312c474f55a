/*
 * Lists the four lifecycle states a call can be reported in.
 */
package app.dispatch;

public enum CallState {

    IDLE, ACTIVE, TERMINATED, CANCELED
}
