/*
 * Wraps one of three deferred actions in a Runnable, chosen by kind and paired with two objects.
 * Kind 0 passes a view and a MetadataViewObserver to MetadataViewObserver.a. Kind 1 reports an
 * activity's save-state to an ActivityTracker. Any other kind delivers a LogiCommand to a
 * ConnectionStateManager's current state.
 */
package tasks;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.StringBuilderFactory;

import app.capture.LifecycleEvents;
import command.LogiCommand;
import app.connection.ConnectionStateManager;

import com.facebook.appevents.aam.MetadataViewObserver;
import com.logrocket.core.ActivityTracker;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // The casts below assume target and argument match the kind; a mismatch throws
        // ClassCastException when the task runs.
        switch (this.kind) {
            case 0:
                MetadataViewObserver.a((View) this.target, (MetadataViewObserver) this.argument);
                return;
            case 1:
                ActivityTracker tracker = (ActivityTracker) this.target;
                Activity activity = (Activity) this.argument;
                // An activity not followed is still logged, marked unknown, but gets no
                // save-state event.
                if (!tracker.activities.containsKey(activity)) {
                    tracker.log.i(StringBuilderFactory.create("onActivitySaveInstanceState: (unknown activity) ").append(ActivityTracker.nameOf(activity)).toString());
                } else {
                    tracker.log.i(StringBuilderFactory.create("onActivitySaveInstanceState: ").append(ActivityTracker.nameOf(activity)).toString());
                    tracker.recordEvent(activity, LifecycleEvents.EventType.ACTIVITY_SAVE_INSTANCE_STATE);
                }
                return;
            default:
                ConnectionStateManager manager = (ConnectionStateManager) this.target;
                LogiCommand command = (LogiCommand) this.argument;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(command, "$command");
                // The state is read from stateRef when the task runs, not when it is created, so
                // any state change in between decides which state receives the command.
                manager.stateRef.get().onLogiReceived(manager, command);
                return;
        }
    }

    public TaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
