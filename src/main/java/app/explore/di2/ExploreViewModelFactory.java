package app.explore.di2;

import analytics.Analytics;

import com.welvolin.explore_car.data.ExploreCarsRepository;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.welvolin.search.SearchViewModel;
import com.welvolin.utils.android.PermissionChecker;
import com.lanletor.location.HcLocationProvider;

import navigation.RemoteConfigSource;

import user.UserManager;

/**
 * Builds a new SearchViewModel on each get(), pulling every dependency from its provider at that
 * moment, so unscoped providers give fresh instances per call.
 */
public final class ExploreViewModelFactory implements jb0.b_2 {

    public final kd0.a_2<ExploreCarsRepository> exploreCarsRepositoryProvider;

    public final kd0.a_2<HcLocationProvider> locationProviderProvider;

    public final kd0.a_2<PermissionChecker> permissionCheckerProvider;

    public final kd0.a_2<ExploreNavigator> exploreNavigatorProvider;

    public final kd0.a_2<Analytics> analyticsProvider;

    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

    public final kd0.a_2<UserManager> userManagerProvider;

    public ExploreViewModelFactory(kd0.a_2<ExploreCarsRepository> exploreCarsRepositoryProvider, kd0.a_2<HcLocationProvider> locationProviderProvider, kd0.a_2<PermissionChecker> permissionCheckerProvider, kd0.a_2<ExploreNavigator> exploreNavigatorProvider, kd0.a_2<Analytics> analyticsProvider, kd0.a_2<RemoteConfigSource> remoteConfigProvider, kd0.a_2<UserManager> userManagerProvider) {
        this.exploreCarsRepositoryProvider = exploreCarsRepositoryProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.exploreNavigatorProvider = exploreNavigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the SearchViewModel constructor; several parameters have
        // distinct types, so a swap fails to compile, but keep the order when adding parameters.
        return new SearchViewModel(exploreCarsRepositoryProvider.get(), locationProviderProvider.get(), permissionCheckerProvider.get(), exploreNavigatorProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), userManagerProvider.get());
    }
}
