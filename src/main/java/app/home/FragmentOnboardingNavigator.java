/*
 * Implements onboarding navigation with the host activity's support fragment manager, fetching the
 * activity from the FragmentHost on each call. showTerms adds a terms-of-service fragment and a
 * back-stack entry, both under "TOS". showOnboarding shows an onboarding dialog fragment for a
 * given permission request code and arranges for a callback to run when that dialog is dismissed.
 */
package app.home;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvolin.onboarding.OnboardingFragment;
import com.welvolin.tos.TosFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import onboarding.location.PermissionRequestCode;

import rental.cancel.host.FragmentHost;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentOnboardingNavigator implements OnboardingNavigator {
    public final FragmentHost hostProvider;

    public FragmentOnboardingNavigator(FragmentHost hostProvider) {
        this.hostProvider = hostProvider;
    }

    @Override
    public final void showTerms() {
        FragmentManager fm = this.hostProvider.getHostActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        TosFragment.Companion companion = TosFragment.Companion;
        // Container id 0 adds the fragment without placing it in a view container; the back-stack
        // entry lets the back button remove it again.
        transaction.add(0, new TosFragment(), "TOS");
        transaction.addToBackStack("TOS");
        transaction.commit();
    }

    @Override
    public final void showOnboarding(PermissionRequestCode onboardingType, Function0<Unit> onFinished) {
        Intrinsics.checkNotNullParameter(onboardingType, "onboardingType");
        FragmentManager fm = this.hostProvider.getHostActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "hostProvider.provideHostActivity().supportFragmentManager");
        OnboardingFragment.Companion companion = OnboardingFragment.Companion;
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle bundle = new Bundle();
        // The request code travels as the ONBOARDING_TYPE argument, so it is kept with the
        // fragment's arguments across recreation.
        bundle.putSerializable("ONBOARDING_TYPE", onboardingType);
        fragment.setArguments(bundle);
        fragment.show(fm, "ONBOARDING");
        // Run the pending show so the dialog exists before the listener is attached.
        fm.executePendingTransactions();
        Dialog dialog = fragment.getDialog();
        // If the fragment has no dialog once the show has run, no listener is attached and
        // onFinished is never called.
        if (dialog != null) {
            dialog.setOnDismissListener(new DismissCallbackListener(onFinished));
        }
    }
}
