package onboarding.location;

import functions.Function0;

import runtime.LambdaBase;

import com.welvolin.onboarding.OnboardingFragment;

import base.Unit;

public final class DismissAction extends LambdaBase implements Function0 {

    public final OnboardingFragment fragment;

    public DismissAction(OnboardingFragment onboardingFragment) {

        super(0);
        this.fragment = onboardingFragment;
    }

    @Override
    public final Object invoke() {
        // Closes the dialog first, then records that it was dismissed.
        this.fragment.dismiss();
        this.fragment.getOnboardingAnalytics().trackDismissed();
        return Unit.INSTANCE;
    }
}
