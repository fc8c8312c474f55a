package app.home;

import nd0.n_2;

import onboarding.location.PermissionRequestCode;

public interface OnboardingNavigator {
    void showTerms();

    /**
     * onFinished is meant to run once the onboarding screen closes.
     */
    void showOnboarding(PermissionRequestCode onboardingType, ae0.a_2<n_2> onFinished);
}
