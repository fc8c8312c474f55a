/*
 * Carries out FlowNavigator for one FragmentActivity. Step screens swap into the host container
 * through an animated transaction that is added to the back stack. Home, present and push calls go
 * to the AppNavigator. Exit paths finish the activity, in one case after setting a result.
 */
package app.bgc.flow;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.bgc.checkout.views.CheckoutScreenFragment;
import com.welvolin.bgc.ssn.views.SsnFragment;
import com.welvolin.bgc.success.NoCheckoutSuccessFragment;
import com.welvolin.bgc.success.SuccessFragment;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.hyrecarandroid.R;

public final class FlowNavigatorImpl implements FlowNavigator {
    public final FragmentActivity activity;
    public final AppNavigator navigator;
    @Override
    public void showSsn() {
        SsnFragment.Companion companion = SsnFragment.Companion;
        this.replaceFragment(new SsnFragment());
    }
    @Override
    public void showAddressConfirmation() {
        AddressConfirmationFragment.Companion companion = AddressConfirmationFragment.Companion;
        this.replaceFragment(new AddressConfirmationFragment());
    }
    @Override
    public void showCheckout() {
        CheckoutScreenFragment.Companion companion = CheckoutScreenFragment.Companion;
        this.replaceFragment(new CheckoutScreenFragment());
    }
    @Override
    public void showNoCheckoutSuccess() {
        NoCheckoutSuccessFragment.Companion companion = NoCheckoutSuccessFragment.Companion;
        this.replaceFragment(new NoCheckoutSuccessFragment());
    }
    @Override
    public void showSuccess() {
        SuccessFragment.Companion companion = SuccessFragment.Companion;
        this.replaceFragment(new SuccessFragment());
    }
    @Override
    public void exitToHome() {
        // Opens the notifications screen first, then finishes this activity, so pressing back from
        // there does not return into the flow.
        this.navigator.openNotifications(this.activity);
        this.activity.finish();
    }
    /**
     * Each call adds one back-stack entry, so the system back button returns to the previous step.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The order is enter, exit, pop-enter, pop-exit: forward steps slide in from the right,
        // and popping the back stack reverses the slide.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.hostFragment, fragment, null);
        fragmentTransaction.addToBackStack(null);
        // commit schedules the transaction asynchronously; calling it after the activity has saved
        // its state throws IllegalStateException.
        fragmentTransaction.commit();
    }
    @Override
    public void presentFragment(Fragment fragment) {
        this.navigator.openFragmentHome(fragment);
    }
    @Override
    public void pushFragment(Fragment fragment) {
        this.navigator.openFragmentSheet(fragment);
    }
    @Override
    public void close() {
        // Finishes without setting a result, so the opener gets whatever result was last set,
        // which is RESULT_CANCELED by default.
        this.activity.finish();
    }
    @Override
    public void finishFlowWithResult(Bundle result, int resultCode) {
        // The result must be set before finish for the opener to receive it; the bundle's entries
        // become extras on a new Intent.
        this.activity.setResult(resultCode, new Intent().putExtras(result));
        this.activity.finish();
    }
    public FlowNavigatorImpl(FragmentActivity activity, AppNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }
}
