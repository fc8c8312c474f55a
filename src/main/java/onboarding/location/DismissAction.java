/*
 * Closes the onboarding fragment, then records the dismissal through its onboarding analytics, as
 * a no-argument callback that returns Unit.
 */
package onboarding.location;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.welvolin.onboarding.OnboardingFragment;

import kotlin.Unit;

public final class DismissAction extends Lambda implements Function0 {

    public final OnboardingFragment fragment;

    public DismissAction(OnboardingFragment onboardingFragment) {

        super(0);
        this.fragment = onboardingFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismiss();
        this.fragment.getOnboardingAnalytics().trackDismissed();
        return Unit.INSTANCE;
    }
}
