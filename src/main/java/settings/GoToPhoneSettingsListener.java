package settings;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.notifications.NotificationSettingsFragment;

/**
 * Positive button of the notification-settings dialog: an empty text opens the app's notification
 * settings, any other text is the channel whose settings open.
 */
public final class GoToPhoneSettingsListener implements DialogInterface.OnClickListener {
    public final String text;
    public final NotificationSettingsFragment fragment;

    public GoToPhoneSettingsListener(String text, NotificationSettingsFragment fragment) {
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, which);
        dialogInterface.dismiss();
        if (this.text.length() == 0) {
            this.fragment.notificationPrefs.openAppNotificationSettings();
        } else {
            this.fragment.notificationPrefs.openNotificationChannelSettings(this.text);
        }
    }
}
