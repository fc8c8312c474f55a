/*
 * An RxJava action that, when run with shouldDispose set and a non-null g on the core object,
 * disposes g and clears it.
 */
package app.delegate;

import io.reactivex.functions.Action;

public final class DisposeTask implements Action {

    public final com.instabug.library.b_2 core;
    public final boolean shouldDispose;

    public DisposeTask(com.instabug.library.b_2 core, boolean shouldDispose) {
        this.core = core;
        this.shouldDispose = shouldDispose;
    }

    @Override
    public void run() throws Exception {
        if (shouldDispose && core.g != null) {
            core.g.dispose();
            // Clearing g makes a second run a no-op, because the null check then fails.
            core.g = null;
        }
    }
}
