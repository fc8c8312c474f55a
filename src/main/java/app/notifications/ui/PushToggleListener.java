/*
 * Checked-change handler for the in-app notifications switch. Only a user press saves the new
 * value through the view model's saveInAppOn. Either way it records a chat-notifications on or off
 * analytics event.
 */
package app.notifications.ui;

import android.widget.CompoundButton;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.notifications.NotificationSettingsFragment;
import com.welvolin.profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PushToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ ProfileViewModel $viewModel;
    public final /* synthetic */ NotificationSettingsFragment this$0;

    public PushToggleListener(ProfileViewModel profileViewModel, NotificationSettingsFragment notificationSettingsFragment) {
        this.$viewModel = profileViewModel;
        this.this$0 = notificationSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
        // Both captured references are checked first, so a null one throws before any save or
        // tracking.
        Intrinsics.checkNotNullParameter(this.$viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        // Example: a tap turning the switch off calls saveInAppOn(false) and then
        // trackChatNotificationsOff, while setChecked(false) from code only calls
        // trackChatNotificationsOff.
        if (compoundButton.isPressed()) {
            this.$viewModel.saveInAppOn(isChecked);
        }
        if (isChecked) {
            this.this$0.getAnalytics().trackChatNotificationsOn();
        } else {
            this.this$0.getAnalytics().trackChatNotificationsOff();
        }
    }
}
