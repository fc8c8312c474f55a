/*
 * Declares showing the terms screen and an onboarding screen that calls back when finished.
 */
package app.home;

import kotlin.Unit;

import onboarding.location.PermissionRequestCode;
import kotlin.jvm.functions.Function0;

public interface OnboardingNavigator {
    void showTerms();

    void showOnboarding(PermissionRequestCode onboardingType, Function0<Unit> onFinished);
}
