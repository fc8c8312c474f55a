package onboarding.location;

import functions.Function0;

import runtime.LambdaBase;

import com.welvolin.onboarding.OnboardingFragment;

import base.Unit;

public final class PrimaryOnboardingAction extends LambdaBase implements Function0 {

    public final OnboardingFragment fragment;

    public PrimaryOnboardingAction(OnboardingFragment onboardingFragment) {

        super(0);
        this.fragment = onboardingFragment;
    }

    @Override
    public final Object invoke() {
        // Only records the primary action; it neither dismisses the fragment nor starts location
        // tracking.
        this.fragment.getOnboardingAnalytics().trackPrimaryAction();
        return Unit.INSTANCE;
    }
}
