/*
 * Builds a view model from six positional providers whose meaning depends on kind. Kind 0 reads
 * location provider, explore cars use case, toast, explore navigator, analytics and remote config,
 * and returns an ExploreCarsViewModel2. Every other kind reads rental repository, rental
 * navigation listener, rental analytics, toast, remote config and HcRes, and returns a
 * RentalRatingViewModel. Values are fetched, null-checked and passed on, and nothing is cached
 * here.
 */
package app.explore.di3;

import com.welvolin.explore_car.domain.ExploreCarsUseCase;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;
import dagger.internal.Factory;
import explore.map.ExploreCarsViewModel2;
import javax.inject.Provider;
import navigation.RemoteConfigSource;
import app.rentals.RentalRepository;
import quarodor.RentalNavigationListener;
import quarodor.RentalRatingViewModel;
import app.ui.widget.ToastNotifier;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 builds the explore cars view model; any other kind builds the rentals view model.
public final class ExploreUseCaseProvider implements Factory {

    /**
     * The same six slots shift meaning between kinds. For example, the fourth is an
     * ExploreNavigator for kind 0 but a ToastNotifier otherwise, so callers must order providers
     * for the kind they pass.
     */
    public ExploreUseCaseProvider(
        Provider locationOrRepository,
        Provider useCaseOrRentalsNavigator,
        Provider toastOrRentalAnalytics,
        Provider navigatorOrToast,
        Provider analyticsOrRemoteConfig,
        Provider remoteConfigOrHcRes,
        int kind) {

        this.kind = kind;
        this.locationOrRepository = locationOrRepository;
        this.useCaseOrRentalsNavigator = useCaseOrRentalsNavigator;
        this.toastOrRentalAnalytics = toastOrRentalAnalytics;
        this.navigatorOrToast = navigatorOrToast;
        this.analyticsOrRemoteConfig = analyticsOrRemoteConfig;
        this.remoteConfigOrHcRes = remoteConfigOrHcRes;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 layout, slot by slot: location, use case, toast, navigator, analytics,
                // remote config. A mismatched provider fails here as a ClassCastException.
                HcLocationProvider rxLocationProvider = (HcLocationProvider) locationOrRepository.get();
                ExploreCarsUseCase exploreCarsUseCase = (ExploreCarsUseCase) useCaseOrRentalsNavigator.get();
                ToastNotifier hcToast = (ToastNotifier) toastOrRentalAnalytics.get();
                ExploreNavigator exploreNavigator = (ExploreNavigator) navigatorOrToast.get();
                Analytics analytics = (Analytics) analyticsOrRemoteConfig.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigOrHcRes.get();
                // All six values are fetched before any check, so every provider's get() runs even
                // when an earlier value was null.
                Intrinsics.checkNotNullParameter(rxLocationProvider, "rxLocationProvider");
                Intrinsics.checkNotNullParameter(exploreCarsUseCase, "exploreCarsUseCase");
                Intrinsics.checkNotNullParameter(hcToast, "hcToast");
                Intrinsics.checkNotNullParameter(exploreNavigator, "exploreNavigator");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

                return new ExploreCarsViewModel2(
                    rxLocationProvider, exploreCarsUseCase, hcToast, exploreNavigator, analytics, remoteConfig);
            }
            default: {
                // Other kinds shift the slots: repository, rentals navigator, rental analytics,
                // toast, remote config, HcRes. Toast sits one slot later than in kind 0, and
                // remote config one slot earlier.
                RentalRepository repository = (RentalRepository) locationOrRepository.get();
                RentalNavigationListener rentalsNavigator = (RentalNavigationListener) useCaseOrRentalsNavigator.get();
                RentalAnalytics rentalAnalytics = (RentalAnalytics) toastOrRentalAnalytics.get();
                ToastNotifier hcToast = (ToastNotifier) navigatorOrToast.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) analyticsOrRemoteConfig.get();
                HcRes hcRes = (HcRes) remoteConfigOrHcRes.get();
                // The checks run in constructor order, so the first null reported is the earliest
                // missing parameter.
                Intrinsics.checkNotNullParameter(repository, "repository");
                Intrinsics.checkNotNullParameter(rentalsNavigator, "rentalsNavigator");
                Intrinsics.checkNotNullParameter(rentalAnalytics, "rentalAnalytics");
                Intrinsics.checkNotNullParameter(hcToast, "hcToast");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                Intrinsics.checkNotNullParameter(hcRes, "hcRes");

                // RentalRatingViewModel takes the six values positionally in this order.
                return new RentalRatingViewModel(
                    repository, rentalsNavigator, rentalAnalytics, hcToast, remoteConfig, hcRes);
            }
        }
    }

    /**
     * Fixed at construction, so one instance always builds the same kind of view model.
     */
    public final int kind;
    public final Provider locationOrRepository;
    public final Provider useCaseOrRentalsNavigator;
    public final Provider toastOrRentalAnalytics;
    public final Provider navigatorOrToast;
    public final Provider analyticsOrRemoteConfig;
    public final Provider remoteConfigOrHcRes;
}
