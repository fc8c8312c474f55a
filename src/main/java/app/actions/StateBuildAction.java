/*
 * Builds a device State from the stored Context into the controller's holder, then posts FINISHED
 * on the state-creator event bus so subscribers learn that building has ended.
 */
package app.actions;

import android.content.Context;

import com.instabug.bug.StateCreatorEventBus;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.model.State;
import com.instabug.library.util.InstabugSDKLogger;

public final class StateBuildAction implements Action {
    public final Context context;

    public StateBuildAction(Context context) {
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        Context context = this.context;
        // With a null context, nothing is built and no FINISHED event is posted.
        if (context != null) {
            InstabugSDKLogger.d(this, "Start Building state");
            // With no holder, no state is built, but FINISHED is still posted.
            if (InstabugController.getInstance().holder != null) {
                InstabugController.getInstance().holder.state = new State.Builder(context).build(false);
            }
            InstabugSDKLogger.d(this, "State Building finished, sending event");
            StateCreatorEventBus.getInstance().post(State.Action.FINISHED);
        }
    }
}
