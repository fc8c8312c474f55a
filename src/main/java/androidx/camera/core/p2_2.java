package androidx.camera.core;

import app.connection.ConnectionStateManager;

import com.facebook.internal.FetchedAppGateKeepersManager;

/**
 * Runnable whose action depends on a: 0 calls D on an s2_2, 1 fetches gatekeepers, anything else
 * runs the current connection state.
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
            case 0:
                ((s2_2) this.b).D();
                return;
            case 1:
                FetchedAppGateKeepersManager.a((FetchedAppGateKeepersManager.Callback) this.b);
                return;
            default:
                ConnectionStateManager manager = (ConnectionStateManager) this.b;
                // The state is read at run time, so a transition made after this runnable was
                // posted is the one that is handled.
                manager.stateRef.get().onSessionTokenRevoked(manager);
                return;
        }
    }
}
