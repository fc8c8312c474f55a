/*
 * Forwards each activity lifecycle callback to the MeasurementClient as a queued task that carries
 * this listener and the activity. Only the save-state callback waits for a result. It hands its
 * task a BundleReceiver, blocks briefly on it and copies any returned bundle into the outgoing
 * state.
 */
package app.measurement.proto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final MeasurementClient host;

    public ActivityLifecycleListener(MeasurementClient host) {
        this.host = host;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.host.enqueue(new HiddenState(this, savedInstanceState, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.host.enqueue(new CollectionEventSource(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.host.enqueue(new ActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.host.enqueue(new ActivityResumedTask(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The receiver is created before enqueueing so the task already holds it when it runs.
        BundleReceiver receiver = new BundleReceiver();
        this.host.enqueue(new SaveInstanceStateTask(this, activity, receiver));
        // The wait is bounded by the 50L passed to awaitBundle. On a null result, outState is left
        // as the framework passed it.
        Bundle bundle = receiver.awaitBundle(50L);
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.host.enqueue(new ActivityStartedTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.host.enqueue(new ActivityStoppedTask(this, activity));
    }

}
