/*
 * Shows each phone verification screen by creating a new fragment and passing it to showFragment,
 * which all three navigation methods share. Each screen is added under its own tag in the
 * activity's container.
 */
package app.ui.flow;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belsaro.R;
import com.welvolin.authentication.phoneverif.FragmentPhoneEdit;
import com.welvolin.authentication.phoneverif.FragmentPhoneOTP;
import com.welvolin.authentication.phoneverif.FragmentPhoneThankYou;

public final class PhoneVerifNavigatorImpl implements PhoneVerifNavigator {
    public final FragmentActivity activity;

    public PhoneVerifNavigatorImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces whatever fragment is in R.id.container and records the transaction on the back
     * stack, so Back returns to the previous screen. commit() schedules the change rather than
     * applying it at once, and it throws IllegalStateException if called after the activity has
     * saved its state.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void openThankYouScreen() {
        FragmentPhoneThankYou.Companion companion = FragmentPhoneThankYou.Companion;
        FragmentPhoneThankYou fragmentPhoneThankYou = new FragmentPhoneThankYou();
        // The tag lets the screen be found later with findFragmentByTag.
        this.showFragment(fragmentPhoneThankYou, "PHONE_THANK_YOU_SCREEN");
    }

    @Override
    public final void openOtpScreen() {
        FragmentPhoneOTP.Companion companion = FragmentPhoneOTP.Companion;
        FragmentPhoneOTP fragmentPhoneOTP = new FragmentPhoneOTP();
        this.showFragment(fragmentPhoneOTP, "PHONE_OTP_SCREEN");
    }

    @Override
    public final void openEditScreen() {
        FragmentPhoneEdit.Companion companion = FragmentPhoneEdit.Companion;
        FragmentPhoneEdit fragmentPhoneEdit = new FragmentPhoneEdit();
        this.showFragment(fragmentPhoneEdit, "PHONE_EDIT_SCREEN");
    }
}
