/*
 * Reacts to activity lifecycle events for the in-app notification presenter. On RESUMED it shows
 * the stored batch again in the current target activity, but only when four things hold: a batch
 * is stored, a callback is stored, a target activity exists and the chat cache reports unread
 * messages. On PAUSED it clears the pending flag, and other events are ignored.
 */
package app.instabug.notifications;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.tracking.ActivityLifeCycleEvent;

import io.reactivex.functions.Consumer;

public final class ChatLifecycleListener implements Consumer {
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public ChatLifecycleListener(InAppNotificationPresenter inAppNotificationPresenter) {
        this.this$0 = inAppNotificationPresenter;
    }

    @Override
    public final void accept(Object event) throws Exception {
        // The cast assumes the subscribed stream emits only ActivityLifeCycleEvent values;
        // anything else throws ClassCastException.
        ActivityLifeCycleEvent activityLifeCycleEvent = (ActivityLifeCycleEvent) event;
        switch (activityLifeCycleEvent) {
            case RESUMED:
                {
                    InAppNotificationPresenter inAppNotificationPresenter = this.this$0;
                    if (inAppNotificationPresenter.batch != null && inAppNotificationPresenter.callback != null && InstabugCore.getTargetActivity() != null
                            && ChatsCacheManager.getUnreadCount() > 0) {
                        inAppNotificationPresenter.showNotification(InstabugCore.getTargetActivity(), inAppNotificationPresenter.batch, inAppNotificationPresenter.callback);
                    }
                    break;
                }
            case PAUSED:
                this.this$0.setPending(false);
                break;
            default:
                break;
        }
    }
}
