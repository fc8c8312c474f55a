/*
 * Turns activity lifecycle events into app-level events. It counts activities that have started
 * but not stopped, reports APP_FOREGROUNDED when that count leaves zero and APP_BACKGROUNDED when
 * it returns to zero. A start over an existing activity is bracketed by
 * ACTIVITY_TRANSITION_STARTED and ACTIVITY_TRANSITION_COMPLETED, all sent through
 * CameraOptionsUtil.dispatchEvent. The flags configChanging and foregroundPending each suppress
 * reporting for the next start only. Example: A starts (count 0, foregrounded, count 1); B starts
 * (transition started, count 2); A stops (count 1, transition completed with B's name); B stops
 * (count 0, backgrounded).
 */
package analytics.heap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.adapters.CameraOptionsUtil;
import app.events.EventSubscriber;
import app.events.LifecycleEvent;

public final class HeapActivityTransitionHandler implements EventSubscriber {

    /**
     * Starts minus stops seen so far; a stop that brings it to zero marks the last visible
     * activity going away.
     */
    public int activityCount = 0;
    public String currentActivityName = null;
    public boolean transitionInProgress = false;
    public boolean foregroundPending = false;
    public boolean configChanging = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HeapActivityTransitionHandler() {
    }

    @Override
    public final void onEvent(LifecycleEvent message) {
        Log.d("HeapActivityTransitionHandler", "Received message: " + message.type.name());
        // The cast runs for every message type, so each payload has to be an Activity or null.
        Activity activity = (Activity) message.payload;
        switch (message.type) {
            case CONFIGURATION_CHANGE_STARTED: {
                // Ignore the next activity start/stop resulting from a configuration
                // change.
                configChanging = true;
                break;
            }
            case ACTIVITY_CREATED: {
                currentActivityName = activity.getLocalClassName();
                break;
            }
            case ACTIVITY_STARTED: {
                currentActivityName = activity.getLocalClassName();

                // Both flags are cleared on any start, so each one hides only the first start
                // after it was set.
                boolean ignoreTransition = configChanging || foregroundPending;
                configChanging = false;
                foregroundPending = false;

                if (!ignoreTransition) {
                    if (activityCount == 0) {
                        // App is transitioning from background to foreground.
                        LifecycleEvent foregrounded = new LifecycleEvent(LifecycleEvent.EventType.APP_FOREGROUNDED);
                        foregrounded.payload = currentActivityName;
                        CameraOptionsUtil.dispatchEvent(foregrounded);
                    } else {
                        // New activity is starting over an existing one.
                        CameraOptionsUtil.dispatchEvent(new LifecycleEvent(
                                LifecycleEvent.EventType.ACTIVITY_TRANSITION_STARTED));
                        transitionInProgress = true;
                    }
                }
                // Counted even when the start is not reported, so the matching later stop still
                // balances it.
                activityCount++;
                break;
            }
            case ACTIVITY_STOPPED: {
                --activityCount;
                if (activityCount == 0) {
                    // Last visible activity is stopping.
                    if (!configChanging) {
                        // App is transitioning from foreground to background.
                        CameraOptionsUtil.dispatchEvent(new LifecycleEvent(LifecycleEvent.EventType.APP_BACKGROUNDED));
                    }
                } else if (transitionInProgress) {
                    // The previous activity has finished stopping.
                    LifecycleEvent completed = new LifecycleEvent(LifecycleEvent.EventType.ACTIVITY_TRANSITION_COMPLETED);
                    completed.payload = currentActivityName;
                    CameraOptionsUtil.dispatchEvent(completed);
                    // Cleared so that only the first stop after a transition reports completion.
                    transitionInProgress = false;
                }
                break;
            }
            case INIT_COMPLETED: {
                // Dispatch a foregrounded message for the one activity we started
                // before init.
                if (currentActivityName != null) {
                    foregroundPending = true;
                    LifecycleEvent foregrounded = new LifecycleEvent(LifecycleEvent.EventType.APP_FOREGROUNDED);
                    foregrounded.payload = currentActivityName;
                    CameraOptionsUtil.dispatchEvent(foregrounded);

                    // Schedule a follow-up task on the main thread.
                    mainHandler.post(new androidx.emoji2.text.ForegroundPendingReset(this, 1));
                }
                break;
            }
            default:
                Log.d("HeapActivityTransitionHandler", "Ignoring MessagePayload: " + message.type.name());
                break;
        }
    }
}
