/*
 * Exposes the BackLicenseComponent that BackLicenseViewModelFactory's constructor takes.
 */
package app.di12;

public interface BackLicenseParentProvider {
    BackLicenseComponent getComponent();
}
