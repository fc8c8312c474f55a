/*
 * Builds a State from the given context with build(true) and stores it in the holder's state
 * field, replacing any earlier value.
 */
package app.workers;

import android.content.Context;

import com.instabug.library.model.State;

public final class StateBuildRunnable implements Runnable {
    public final StateHolder holder;
    public final Context context;

    public StateBuildRunnable(StateHolder stateHolder, Context context) {
        this.holder = stateHolder;
        this.context = context;
    }

    @Override
    public final void run() {
        this.holder.state = new State.Builder(this.context).build(true);
    }
}
