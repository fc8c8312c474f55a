/*
 * The three events that a sync request can record as its cause.
 */
package app.sync;

public enum SyncTrigger {
    CONSTRUCTOR,
    FETCH,
    DISPOSE,
}
