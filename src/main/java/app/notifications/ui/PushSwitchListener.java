/*
 * Checked-change handler for the push switch. On a user press it starts or stops the view model's
 * chatManager and persists the push setting on an IO thread. It also saves the same value as the
 * in-app setting, mirrors it onto the in-app switch, and enables that switch only while the push
 * switch is checked. Whatever the source of the change, it then records an all-notifications on or
 * off analytics event.
 */
package app.notifications.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.notifications.NotificationSettingsFragment;
import com.welvolin.profile.ProfileViewModel;

import app.databinding.ProfileNotificationBinding;

import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ ProfileViewModel $viewModel;
    public final /* synthetic */ NotificationSettingsFragment this$0;

    public PushSwitchListener(ProfileViewModel profileViewModel, NotificationSettingsFragment notificationSettingsFragment) {
        this.$viewModel = profileViewModel;
        this.this$0 = notificationSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
        Intrinsics.checkNotNullParameter(this.$viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        // isPressed separates user taps from setChecked calls made in code. Those calls skip the
        // chat and storage changes but still reach the analytics events below.
        if (compoundButton.isPressed()) {
            if (isChecked) {
                // A toast message value is posted only when switching on while chatManager reports
                // it is not enabled; start is called in both cases.
                if (!this.$viewModel.chatManager.isEnabled()) {
                    this.$viewModel.toastMessage.postValue("");
                }
                this.$viewModel.chatManager.start();
            } else {
                this.$viewModel.chatManager.stop();
            }
            Log.e("saveIsPushOn", String.valueOf(isChecked));
            // subscribe with no callbacks makes this fire-and-forget: the result is not observed
            // here, and an error goes to the RxJava global error handler.
            this.$viewModel.hcCache.setPushEnabled(isChecked).subscribeOn(Schedulers.io()).subscribe();
            this.$viewModel.saveInAppOn(isChecked);
            ProfileNotificationBinding profileNotificationBinding = this.this$0.binding;
            if (profileNotificationBinding != null) {
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(profileNotificationBinding.inAppSwitch, isChecked);
                // The binding is read again for the enable step. Either read throws the Kotlin
                // uninitialized-property exception if the binding was never set.
                ProfileNotificationBinding refreshedBinding = this.this$0.binding;
                if (refreshedBinding != null) {
                    // The in-app switch can only be changed while push notifications are on.
                    refreshedBinding.inAppSwitch.setEnabled(refreshedBinding.pushSwitch.isChecked());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (isChecked) {
            this.this$0.getAnalytics().trackAllNotificationsOn();
        } else {
            this.this$0.getAnalytics().trackAllNotificationsOff();
        }
    }
}
