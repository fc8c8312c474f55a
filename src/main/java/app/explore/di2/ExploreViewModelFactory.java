/*
 * Creates a new SearchViewModel from seven providers each time get() is called, resolving every
 * dependency at that moment. Caching is left to the caller: ExploreComponentImpl wraps this
 * factory in DoubleCheck. The providers passed in may return shared or fresh instances, depending
 * on how each was wrapped.
 */
package app.explore.di2;

import app.analytics5.Analytics;

import com.welvolin.explore_car.data.ExploreCarsRepository;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.welvolin.search.SearchViewModel;
import com.welvolin.utils.android.PermissionChecker;
import com.lanletor.location.HcLocationProvider;

import navigation.RemoteConfigSource;

import app.driver.SessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExploreViewModelFactory implements Factory {

    public final Provider<ExploreCarsRepository> exploreCarsRepositoryProvider;

    public final Provider<HcLocationProvider> locationProviderProvider;

    public final Provider<PermissionChecker> permissionCheckerProvider;

    public final Provider<ExploreNavigator> exploreNavigatorProvider;

    public final Provider<Analytics> analyticsProvider;

    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public final Provider<SessionStore> userManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until get(), so constructing this factory
     * cannot fail because a dependency is missing.
     */
    public ExploreViewModelFactory(Provider<ExploreCarsRepository> exploreCarsRepositoryProvider, Provider<HcLocationProvider> locationProviderProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ExploreNavigator> exploreNavigatorProvider, Provider<Analytics> analyticsProvider, Provider<RemoteConfigSource> remoteConfigProvider, Provider<SessionStore> userManagerProvider) {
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
        // The get() calls run left to right in the SearchViewModel constructor's argument order.
        // If any provider throws, such as one backed by the component that returns null, creation
        // stops before the view model exists, and earlier providers may already have built their
        // values.
        return new SearchViewModel(exploreCarsRepositoryProvider.get(), locationProviderProvider.get(), permissionCheckerProvider.get(), exploreNavigatorProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), userManagerProvider.get());
    }
}
