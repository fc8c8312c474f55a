/*
 * Exposes the OnboardingDependencies through a single component() accessor.
 */
package onboarding.location;

public interface DependenciesProvider {
    OnboardingDependencies component();
}
