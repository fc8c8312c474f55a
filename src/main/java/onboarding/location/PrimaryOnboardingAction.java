/*
 * Handles the onboarding screen's primary action as a no-argument callback. It only records the
 * event through the fragment's onboarding analytics and does not dismiss the fragment.
 */
package onboarding.location;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.welvolin.onboarding.OnboardingFragment;

import kotlin.Unit;

public final class PrimaryOnboardingAction extends Lambda implements Function0 {

    public final OnboardingFragment fragment;

    public PrimaryOnboardingAction(OnboardingFragment onboardingFragment) {

        super(0);
        this.fragment = onboardingFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getOnboardingAnalytics().trackPrimaryAction();
        return Unit.INSTANCE;
    }
}
