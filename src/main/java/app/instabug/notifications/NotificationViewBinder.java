/*
 * Styles and fills the presenter's notificationView for one message. It tints the reply and
 * dismiss buttons and picks background and text colors by whether the Instabug theme is light. It
 * sets localized button labels and accessibility descriptions and the placeholder avatar. Last, it
 * writes the sender name and message text from the graphQlProvider and apiProvider fields of
 * $message. Every lookup goes through notificationView, so that view must already exist with the
 * Instabug notification layout.
 */
package app.instabug.notifications;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.chat.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

import app.auth.di.AuthRepositoryFactory;

public final class NotificationViewBinder implements Runnable {
    public final /* synthetic */ Activity $activity;
    public final /* synthetic */ CircularImageView $avatarView;
    public final /* synthetic */ AuthRepositoryFactory $message;
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public NotificationViewBinder(InAppNotificationPresenter inAppNotificationPresenter, Activity activity, CircularImageView circularImageView, AuthRepositoryFactory auth2Factory) {
        this.this$0 = inAppNotificationPresenter;
        this.$activity = activity;
        this.$avatarView = circularImageView;
        this.$message = auth2Factory;
    }

    @Override
    public final void run() {
        InAppNotificationPresenter inAppNotificationPresenter = this.this$0;
        InstabugColorTheme theme = Instabug.getTheme();
        View notificationLayout = inAppNotificationPresenter.notificationView.findViewById(R.id.instabug_notification_layout);
        // In this styling section each looked-up view is null-checked before use, so a layout
        // lacking one of them is skipped rather than crashing.
        Button replyButton = (Button) inAppNotificationPresenter.notificationView.findViewById(R.id.replyButton);
        Button dismissButton = (Button) inAppNotificationPresenter.notificationView.findViewById(R.id.dismissButton);
        TextView senderNameView = (TextView) inAppNotificationPresenter.notificationView.findViewById(R.id.senderNameTextView);
        TextView senderMessageView = (TextView) inAppNotificationPresenter.notificationView.findViewById(R.id.senderMessageTextView);
        if (dismissButton != null) {
            // MULTIPLY scales the background drawable's own colors by the filter color, keeping
            // its shape and transparency instead of replacing the drawable.
            dismissButton.getBackground().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
            dismissButton.setTextColor(-6579301);
        }
        if (replyButton != null) {
            // The reply button is tinted with the primary color configured for Instabug.
            replyButton.getBackground().setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
            replyButton.setTextColor(-1);
        }
        // Any theme other than the light theme gets the second set of colors.
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            if (notificationLayout != null) {
                notificationLayout.setBackgroundColor(-1);
            }
            if (senderNameView != null) {
                senderNameView.setTextColor(-11908534);
            }
            if (senderMessageView != null) {
                senderMessageView.setTextColor(-7697777);
            }
        } else {
            if (notificationLayout != null) {
                notificationLayout.setBackgroundColor(-12434878);
            }
            if (senderNameView != null) {
                senderNameView.setTextColor(-1);
            }
            if (senderMessageView != null) {
                senderMessageView.setTextColor(-2631721);
            }
        }
        Button replyLabelButton = (Button) this.this$0.notificationView.findViewById(R.id.replyButton);
        Button dismissLabelButton = (Button) this.this$0.notificationView.findViewById(R.id.dismissButton);
        // The localized reply string, resolved for the Instabug locale of this activity, is handed
        // to the placeholder lookup together with the reply-button key.
        String replyText = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON, LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(this.$activity), R.string.instabug_str_reply, this.$activity));
        if (replyLabelButton != null) {
            // The label is set through the analytics wrapper. The content description comes from a
            // separate localized string, so screen readers announce the button's purpose.
            HeapInternal.suppress_android_widget_TextView_setText(replyLabelButton, replyText);
            replyLabelButton.setContentDescription(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(this.$activity), R.string.ibg_notification_reply_btn_content_description, this.$activity));
        }
        String dismissText = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON, LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(this.$activity), R.string.instabug_str_dismiss, this.$activity));
        if (dismissLabelButton != null) {
            HeapInternal.suppress_android_widget_TextView_setText(dismissLabelButton, dismissText);
            dismissLabelButton.setContentDescription(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(this.$activity), R.string.ibg_notification_dismiss_btn_content_description, this.$activity));
        }
        // AvatarLoader later clears this background when it sets a loaded bitmap. If loading fails
        // or the URL is null, this placeholder stays.
        this.$avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
        TextView senderNameLabel = (TextView) this.this$0.notificationView.findViewById(R.id.senderNameTextView);
        TextView senderMessageLabel = (TextView) this.this$0.notificationView.findViewById(R.id.senderMessageTextView);
        // Name and message are cast to String; a null value leaves the label's existing text, and
        // a non-String value throws ClassCastException.
        Object senderName = this.$message.graphQlProvider;
        if ((String) senderName != null) {
            HeapInternal.suppress_android_widget_TextView_setText(senderNameLabel, (String) senderName);
        }
        Object messageText = this.$message.apiProvider;
        if ((String) messageText != null) {
            HeapInternal.suppress_android_widget_TextView_setText(senderMessageLabel, (String) messageText);
        }
    }
}
