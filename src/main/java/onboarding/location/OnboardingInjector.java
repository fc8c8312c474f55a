/*
 * Lets a caller request a permission identified by a PermissionRequestCode.
 */
package onboarding.location;

public interface OnboardingInjector {
  void requestPermission(PermissionRequestCode requestCode);
}
