package app.di7;

import app.contract.RentalTracker;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import rentals.rules.RenterRulesViewModel;

/**
 * Activity graph of the renter rules screen: builds its view model once from the application's
 * dependencies (remote config, navigator, resources and a rental tracker over the app tracker).
 */
public final class AppProviders {
    public final AppDependencies parent;
    public final Provider<RenterRulesViewModel> useCaseProvider;

    public AppProviders(AppDependencies parent) {
        this.parent = Objects.requireNonNull(parent, "parent");
        this.useCaseProvider = DoubleCheck.provider(() -> new RenterRulesViewModel(
                Objects.requireNonNull(parent.getRemoteConfig(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(parent.getNavigator(), "Cannot return null from a non-@Nullable component method"),
                new RentalTracker(Objects.requireNonNull(parent.getTracker(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(parent.getResources(), "Cannot return null from a non-@Nullable component method")));
    }
}
