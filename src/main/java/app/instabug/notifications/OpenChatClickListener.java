/*
 * Click handler for the notification body. It drops the stored batch and clears pending, then
 * navigates from the callback's activity: to the chat of the last message when the batch count is
 * exactly 1, otherwise to the chats list. Finally it tells PresentationManager that no
 * notification is showing.
 */
package app.instabug.notifications;

import android.app.Activity;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.PresentationManager;

import app.util.NavigationIntents;
import app.workers.ChatNotification;

import java.util.List;

public final class OpenChatClickListener implements View.OnClickListener {
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public OpenChatClickListener(InAppNotificationPresenter inAppNotificationPresenter) {
        this.this$0 = inAppNotificationPresenter;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.this$0.batch = null;
        this.this$0.setPending(false);
        // Navigation uses the callback's own outer batch and activity, not the presenter's batch
        // field that was just cleared, so clearing it first does not affect the target.
        NotificationBatch.Callback callback = (NotificationBatch.Callback) this.this$0.callback;
        NotificationBatch batch = callback.outer;
        Activity activity = callback.activity;
        // A count of exactly 1 opens the chat of the last message, which requires a non-empty
        // message list. A count other than 1 opens the chats list.
        if (batch.count == 1) {
            List<ChatNotification> messages = batch.messages;
            // Example: with messages A, B, C and a count of 1, the intent targets C's chatId.
            activity.startActivity(NavigationIntents.chatIntent(activity, messages.get(messages.size() - 1).chatId));
        } else {
            activity.startActivity(NavigationIntents.chatsIntent(activity));
        }
        PresentationManager.getInstance().setNotificationShowing(false);
    }
}
