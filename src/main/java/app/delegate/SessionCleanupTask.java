/*
 * Built with disposeAll true, it disposes the delegate's sdk.k subscription and sets the field to
 * null. Built with false, running it does nothing.
 */
package app.delegate;

import com.instabug.library.InstabugDelegate;

import callbacks.ThrowingAction;
import io.reactivex.disposables.Disposable;

public final class SessionCleanupTask implements ThrowingAction {
    public final InstabugDelegate sdk;
    public final boolean disposeAll;

    @Override
    public final void run() throws Exception {
        if (disposeAll) {
            Disposable sessionStateEventDisposable = sdk.k;
            // The null check and reset make repeated runs harmless.
            if (sessionStateEventDisposable != null) {
                sessionStateEventDisposable.dispose();
                sdk.k = null;
            }
        }
    }

    public SessionCleanupTask(InstabugDelegate delegate, boolean disposeAll) {
        this.sdk = delegate;
        this.disposeAll = disposeAll;
    }
}
