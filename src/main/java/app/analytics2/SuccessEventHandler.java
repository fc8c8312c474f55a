/*
 * Callback for success milestones; CompositeHcTracker may pass it a null event.
 */
package app.analytics2;

public interface SuccessEventHandler {
    void onSuccess(SuccessEvent event);
}
