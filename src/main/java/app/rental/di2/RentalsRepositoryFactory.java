/*
 * Builds a RentalOverviewViewModel through dagger.internal.Factory: each get() resolves its six
 * providers, reads the current user from the session store, and passes the user's verification
 * status with resources, remote config, repository, navigator and toast notifier.
 */
package app.rental.di2;

import android.content.res.Resources;

import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.usermanager.User;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import rental.navigation.RentalNavigator;

public final class RentalsRepositoryFactory implements Factory {
    public final Provider<Resources> resources;
    public final Provider<RentalRepository> repository;
    public final Provider<RentalNavigator> rentalsNavigator;
    public final Provider<SessionStore> userManager;
    public final Provider<ToastNotifier> hcToast;
    public final Provider<RemoteConfigSource> remoteConfig;

    public RentalsRepositoryFactory(Provider<Resources> resources, Provider<RentalRepository> repository,
            Provider<RentalNavigator> rentalsNavigator, Provider<SessionStore> userManager,
            Provider<ToastNotifier> hcToast, Provider<RemoteConfigSource> remoteConfig) {
        this.resources = resources;
        this.repository = repository;
        this.rentalsNavigator = rentalsNavigator;
        this.userManager = userManager;
        this.hcToast = hcToast;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Each call builds a fresh view model, and the status is read at that moment rather than when
     * the factory was built.
     */
    @Override
    public final Object get() {
        Resources resources = this.resources.get();
        RentalRepository repository = this.repository.get();
        RentalNavigator rentalsNavigator = this.rentalsNavigator.get();
        SessionStore userManager = this.userManager.get();
        ToastNotifier hcToast = this.hcToast.get();
        RemoteConfigSource remoteConfig = this.remoteConfig.get();
        User user = userManager.user;
        // A null user or null status falls back to DriverVerificationStatus.UNKNOWN, so the view
        // model always gets a non-null value.
        DriverVerificationStatus bgcStatus = user == null ? null : user.getBgcVerification();
        return new RentalOverviewViewModel(resources, remoteConfig, repository, rentalsNavigator,
                bgcStatus == null ? DriverVerificationStatus.UNKNOWN : bgcStatus, hcToast);
    }
}
