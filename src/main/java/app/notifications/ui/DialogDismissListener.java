/*
 * Dialog button handler for the notification settings screen. It dismisses the dialog, then
 * unchecks one of the fragment's switches in code through the analytics setChecked wrapper. The
 * $text given at construction picks the switch: text of length zero means the push switch, any
 * other text the in-app switch.
 */
package app.notifications.ui;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.notifications.NotificationSettingsFragment;

import app.databinding.ProfileNotificationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ String $text;
    public final /* synthetic */ NotificationSettingsFragment this$0;

    public DialogDismissListener(String text, NotificationSettingsFragment notificationSettingsFragment) {
        this.$text = text;
        this.this$0 = notificationSettingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, which);
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        dialogInterface.dismiss();
        // Only the length of $text is tested, so any non-empty text picks the in-app switch, and a
        // null text throws NullPointerException.
        if (this.$text.length() == 0) {
            ProfileNotificationBinding profileNotificationBinding = this.this$0.binding;
            if (profileNotificationBinding != null) {
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(profileNotificationBinding.pushSwitch, false);
            } else {
                // binding is a Kotlin lateinit property, so if it was never set this throws the
                // uninitialized-property exception and the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ProfileNotificationBinding profileNotificationBinding = this.this$0.binding;
            if (profileNotificationBinding != null) {
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(profileNotificationBinding.inAppSwitch, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
