/*
 * Listens for an ad close and passes it on to a target's notifyClosed, but only while the holder
 * has a close callback set, logging any RemoteException as a warning.
 */
package ads2;

import android.os.RemoteException;

public final class AdCloseRunnable extends base.AdListenerAdapter {
    public final CloseHolder parentHolder;

    public final CloseTarget target;

    @Override
    public final void onClose() {
        // The holder's field is read again on every close, so clearing it later stops any further
        // notifications.
        if (parentHolder.closeCallback != null) {
            try {
                target.notifyClosed();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    public AdCloseRunnable(CloseHolder closeHolder, CloseTarget closeTarget) {
        parentHolder = closeHolder;
        target = closeTarget;
    }
}
