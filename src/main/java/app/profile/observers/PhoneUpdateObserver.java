/*
 * Reacts to the phone update result: true closes the phone-editing screen, false shows a retry
 * toast, and either outcome is then cleared by posting null.
 */
package app.profile.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.edit.UpdatePhoneFragment;

public final class PhoneUpdateObserver implements Observer<Boolean> {
    public final UpdatePhoneFragment fragment;
    public final ProfileViewModel viewModel;

    public PhoneUpdateObserver(UpdatePhoneFragment updatePhoneFragment, ProfileViewModel profileViewModel) {
        fragment = updatePhoneFragment;
        viewModel = profileViewModel;
    }

    @Override
    public final void onChanged(Boolean isUpdateComplete) {
        // Null is the cleared state posted below, so the emission caused by that reset does
        // nothing.
        if (isUpdateComplete != null) {
            if (isUpdateComplete) {
                fragment.hcToolbar.getBackButton().performClick();
            } else {
                Toast.makeText(fragment.getActivity(), "Please try again", Toast.LENGTH_LONG).show();
            }
            // Clearing after handling keeps a retained result from repeating the toast or
            // navigation for a new observer.
            viewModel.phoneUpdateResult.postValue(null);
        }
    }
}
