/*
 * Applies observed LiveData values to one fragment's UI by kind. Kind 0 forwards a flag to a
 * login-fragment helper, and 1 shows an email error on the login form's first input layout. Any
 * other kind sets the push-notification switch and then enables or disables the in-app switch to
 * match it.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.login.LoginFragment;
import com.welvolin.profile.notifications.NotificationSettingsFragment;

import app.databinding.ProfileNotificationBinding;
import app.signup.ui.TextInputBindingBase;

import app.ui.InputErrorsKt;

public final class
FragmentFormErrorObserver implements Observer {
    public final Fragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: LinkItemLoginFragment.a((LinkItemLoginFragment) fragment, (Boolean) value); break;
            case 1: {
                LoginFragment loginFragment = (LoginFragment) fragment;
                String emailError = (String) value;
                TextInputBindingBase binding = loginFragment.binding;
                TextInputLayout emailLayout = binding.firstInputLayout;
                // The emitted string goes to showError as it is, so clearing the message depends
                // on what that helper does with a null or empty value.
                InputErrorsKt.showError(emailLayout, emailError);
                break;
            }
            default: {
                NotificationSettingsFragment settingsFragment = (NotificationSettingsFragment) fragment;
                Boolean enabled = (Boolean) value;
                ProfileNotificationBinding binding = settingsFragment.binding;
                SwitchMaterial pushSwitch = binding.pushSwitch;
                // The push switch is set through Heap's setChecked instrumentation hook rather
                // than by calling setChecked on the switch directly.
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(pushSwitch, enabled);
                // The in-app switch follows the push switch's checked state rather than the raw
                // value, so the push switch must be set first or the in-app switch would track its
                // old state.
                ProfileNotificationBinding currentBinding = settingsFragment.binding;
                // the options follow the state of the switch
                currentBinding.inAppSwitch.setEnabled(currentBinding.pushSwitch.isChecked());
            }
        }
    }

    public FragmentFormErrorObserver(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
