/*
 * Implements cancel-flow navigation on one FragmentActivity. The cancel and reason screens are
 * swapped into R.id.container through back-stack transactions, while support, contact and policy
 * requests are forwarded to the app-wide AppNavigator. navigateBack pops one transaction at a time
 * and finishes the activity once one or no entries remain, so it depends on every screen shown
 * here adding an entry.
 */
package rental.cancel.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belsaro.R;
import com.welvolin.rentals.cancel.RentalCancelFragment;
import com.welvolin.rentals.cancel.RentalCancelReasonFragment;
import com.welvolin.rentals.model.Rental;
import com.lanletor.coremodule.core.AppNavigator;

public final class CancelRentalNavigator implements CancelRentalNavigation {
    public final FragmentActivity host;
    public final AppNavigator navigator;

    public CancelRentalNavigator(FragmentActivity host, AppNavigator navigator) {
        this.host = host;
        this.navigator = navigator;
    }

    @Override
    public final void showCancelScreen() {
        RentalCancelFragment.Companion companion = RentalCancelFragment.Companion;
        replaceFragment(new RentalCancelFragment(), "CANCEL_SCREEN");
    }

    @Override
    public final void showCancelReason(Rental rental) {
        RentalCancelReasonFragment.Companion companion = RentalCancelReasonFragment.Companion;
        Fragment fragment = new RentalCancelReasonFragment();
        Bundle bundle = new Bundle();
        // The rental travels as a Parcelable under the "RENTAL" key, so the reason fragment must
        // read that same key.
        bundle.putParcelable("RENTAL", rental);
        fragment.setArguments(bundle);
        replaceFragment(fragment, "CANCEL_REASON_SCREEN");
    }

    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = this.host.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, tag);
        // Each replacement is recorded on the back stack; navigateBack counts these entries to
        // choose between popping and finishing.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final void navigateBack() {
        FragmentManager fragmentManager = this.host.getSupportFragmentManager();
        // Example: after showCancelScreen and showCancelReason there are 2 entries; the first back
        // pops to the cancel screen, the second sees 1 entry and finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            this.host.finish();
        }
    }

    @Override
    public final void openSupportLink(Activity activity) {
        this.navigator.openWelcome(activity);
    }

    @Override
    public final void openContact(Activity activity) {
        this.navigator.openOnboarding(activity);
    }

    @Override
    public final void openPolicy() {
        this.navigator.openPrivacyPolicy(this.host);
    }
}
