/*
 * Builds a RentalAdapter through dagger.internal.Factory: each get() call resolves all six
 * providers, reads the current user from the session store, and passes that user's verification
 * status along with resources, activity, navigator, toast notifier and remote config. The status
 * is read on each call, not when the factory is built.
 */
package app.rental.di2;

import android.app.Activity;
import android.content.res.Resources;

import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import com.welvolin.usermanager.User;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import rental.navigation.RentalNavigator;

public final class RentalsActivityFactory implements Factory {
    public final Provider<Resources> resources;
    public final Provider<Activity> activity;
    public final Provider<SessionStore> userManager;
    public final Provider<RentalNavigator> rentalsNavigator;
    public final Provider<ToastNotifier> hcToast;
    public final Provider<RemoteConfigSource> remoteConfig;

    public RentalsActivityFactory(Provider<Resources> resources, Provider<Activity> activity,
            Provider<SessionStore> userManager, Provider<RentalNavigator> rentalsNavigator,
            Provider<ToastNotifier> hcToast, Provider<RemoteConfigSource> remoteConfig) {
        this.resources = resources;
        this.activity = activity;
        this.userManager = userManager;
        this.rentalsNavigator = rentalsNavigator;
        this.hcToast = hcToast;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Each call creates a new adapter; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        Resources resources = this.resources.get();
        Activity activity = this.activity.get();
        SessionStore userManager = this.userManager.get();
        RentalNavigator rentalsNavigator = this.rentalsNavigator.get();
        ToastNotifier hcToast = this.hcToast.get();
        RemoteConfigSource remoteConfig = this.remoteConfig.get();
        User user = userManager.user;
        // A missing user or a missing verification status both become
        // DriverVerificationStatus.UNKNOWN, so the adapter never receives null for this argument.
        DriverVerificationStatus bgcStatus = user == null ? null : user.getBgcVerification();
        return new RentalAdapter(resources, activity,
                bgcStatus == null ? DriverVerificationStatus.UNKNOWN : bgcStatus, rentalsNavigator, hcToast,
                remoteConfig);
    }
}
