/*
 * When the Instabug state becomes DISABLED, clears the stored batch so a resume no longer re-shows
 * it. It then sets pending and calls open on the batch callback; other states are ignored.
 */
package app.instabug.notifications;

import com.instabug.library.InstabugState;

import io.reactivex.functions.Consumer;

public final class InstabugStateListener implements Consumer {
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public InstabugStateListener(InAppNotificationPresenter inAppNotificationPresenter) {
        this.this$0 = inAppNotificationPresenter;
    }

    @Override
    public final void accept(Object state) throws Exception {
        if ((InstabugState) state == InstabugState.DISABLED) {
            this.this$0.batch = null;
            this.this$0.setPending(true);
            ((NotificationBatch.Callback) this.this$0.callback).open();
        }
    }
}
