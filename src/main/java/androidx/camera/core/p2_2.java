package androidx.camera.core;

import app.connection.ConnectionStateManager;

/**
 * Runnable that runs the current connection state. R8 merged two more roles into it (a camera
 * internal's step on kind 0 and the Facebook SDK's gatekeeper fetch on kind 1): library internals
 * that nothing in the tree hands it, left out.
 */
public final class p2_2 implements Runnable {
    public final int a;

    public final Object b;

    public p2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            default:
                ConnectionStateManager manager = (ConnectionStateManager) this.b;
                // The state is read at run time, so a transition made after this runnable was
                // posted is the one that is handled.
                manager.stateRef.get().onSessionTokenRevoked(manager);
                return;
        }
    }
}
