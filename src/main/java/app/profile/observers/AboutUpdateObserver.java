/*
 * Returns from the about-editing screen once the view model reports the about update as complete,
 * by resetting that flag and clicking the toolbar back button.
 */
package app.profile.observers;

import androidx.lifecycle.Observer;

import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.edit.UpdateAboutFragment;

public final class AboutUpdateObserver implements Observer<Boolean> {
    public final ProfileViewModel viewModel;
    public final UpdateAboutFragment fragment;

    public AboutUpdateObserver(ProfileViewModel profileViewModel, UpdateAboutFragment aboutFragment) {
        viewModel = profileViewModel;
        fragment = aboutFragment;
    }

    @Override
    public final void onChanged(Boolean isUpdateComplete) {
        if (isUpdateComplete) {
            // Resets the flag first so the retained true value is not replayed to a later
            // observer, which would navigate back again.
            viewModel.aboutUpdateComplete.postValue(Boolean.FALSE);
            fragment.hcToolbar.getBackButton().performClick();
        }
    }
}
