package app.user.update;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanletor.coremodule.core.AppNavigator;

/**
 * The terms dialog's navigator: the links open through the app navigator from the dialog's
 * activity, and an accepted version closes the dialog.
 */
public final class TosNavigatorImpl implements TosNavigator {
    public final Fragment fragment;
    public final AppNavigator appNavigator;

    public TosNavigatorImpl(Fragment fragment, AppNavigator appNavigator) {
        this.fragment = fragment;
        this.appNavigator = appNavigator;
    }

    @Override
    public void openFirstLink() {
        appNavigator.openTermsScreen(fragment.requireActivity());
    }

    @Override
    public void openSecondLink() {
        appNavigator.openPrivacyPolicy(fragment.requireActivity());
    }

    @Override
    public void onRequiresTos() {
        close();
    }

    @Override
    public void onRequiresTosMissing() {
        close();
    }

    /**
     * The dialog was added on the back stack under "TOS" (FragmentOnboardingNavigator.showTerms), so
     * it closes by popping that entry: dismiss() would only remove it and leave it kept, undestroyed,
     * for the entry, with the tabs and the toolbar still hidden.
     */
    private void close() {
        fragment.getParentFragmentManager().popBackStack("TOS", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
