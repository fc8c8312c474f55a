/*
 * Builds the dependency graph for the explore screen by hand, in Dagger's style. Nested providers
 * pull values from an ExploreComponent, and the activity and navigator are wrapped as constant
 * factories. These are combined into a SearchViewModel provider and then a SearchCarAdapter
 * provider. The constructor does all the wiring once; providers wrapped in DoubleCheck build their
 * value on the first get() and return that same value afterwards. Each provider backed by the
 * component throws NullPointerException if the component returns null.
 */
package app.explore.di2;

import android.app.Activity;

import app.search.ui.SearchCarAdapter;

import app.analytics5.Analytics;

import com.welvolin.explore_car.data.ExploreCarsRepository;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.welvolin.search.SearchViewModel;
import com.welvolin.utils.android.PermissionChecker;
import com.lanletor.location.HcLocationProvider;

import app.explore.di.ExploreRepositoryFactory;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import app.injection.ActivityProviderFactory;
import injection.PermissionCheckerFactory;

import app.explore.nav.NavigatorProvider;

import navigation.RemoteConfigSource;

import app.rental.di.RentalFactoryProvider;

import app.driver.SessionStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExploreComponentImpl {
    /**
     * Source of outside dependencies; the nested factories keep this reference and only query it
     * when their get() runs.
     */
    public final ExploreComponent component;

    public ConfigFactory configFactory;

    public PreferencesFactory preferencesFactory;

    public Provider<ExploreCarsRepository> exploreCarsRepositoryProvider;

    public LocationProviderFactory locationProviderFactory;

    /**
     * Constant factory around the constructor's activity; both the permission checker and the
     * activity-scoped provider read from it.
     */
    public InstanceFactory activityContext;

    public Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * Constant factory around the NavigatorProvider argument, used only to build the explore
     * navigator.
     */
    public InstanceFactory hostContext;

    public AnalyticsFactory analyticsFactory;

    public UserManagerFactory userManagerFactory;

    /**
     * Memoised provider of the SearchViewModel built by ExploreViewModelFactory, so one view model
     * exists per ExploreComponentImpl.
     */
    public Provider<SearchViewModel> exploreViewModelFactoryProvider;

    public Provider<SearchCarAdapter> exploreViewModelProvider;

    /**
     * Order matters: each provider is created before any provider that takes it as an argument, so
     * the view model provider follows the repository, permission and navigator providers, and the
     * adapter provider comes last. Objects such as the repository and view model are only built on
     * the first get() of their DoubleCheck wrapper.
     */
    public ExploreComponentImpl(ExploreComponent component, Activity activity, NavigatorProvider navigatorProvider) {
        this.component = component;
        ConfigFactory configFactory = this.configFactory = new ConfigFactory(component);
        PreferencesFactory preferencesFactory = this.preferencesFactory = new PreferencesFactory(component);
        // Wrapping in DoubleCheck.provider makes the repository a single shared instance per component rather
        // than a new one per get().
        this.exploreCarsRepositoryProvider = DoubleCheck.provider(new ExploreRepositoryFactory(configFactory, preferencesFactory, 1));
        // Not memoised, so each get() asks the component again.
        this.locationProviderFactory = new LocationProviderFactory(component);
        Factory activityInstance = InstanceFactory.create(activity);
        this.activityContext = (InstanceFactory) activityInstance;
        this.permissionCheckerProvider = DoubleCheck.provider(new PermissionCheckerFactory(activityInstance, 1));
        Factory navigatorInstance = InstanceFactory.create(navigatorProvider);
        this.hostContext = (InstanceFactory) navigatorInstance;
        // The fully qualified name picks the NavigatorProvider class from the di3 package, which
        // differs from the imported app.explore.nav.NavigatorProvider type of the constructor
        // argument.
        Provider<ExploreNavigator> exploreRouterProvider = DoubleCheck.provider(new app.explore.di3.NavigatorProvider(navigatorInstance, 0));
        AnalyticsFactory analyticsFactory = this.analyticsFactory = new AnalyticsFactory(component);
        UserManagerFactory userManagerFactory = this.userManagerFactory = new UserManagerFactory(component);
        // Arguments must follow ExploreViewModelFactory's parameter order: repository, location,
        // permissions, navigator, analytics, remote config, session store. Several are raw
        // Provider types, so swapping two of them would still compile and only fail at runtime
        // with a ClassCastException.
        this.exploreViewModelFactoryProvider = DoubleCheck.provider(new ExploreViewModelFactory(exploreCarsRepositoryProvider, locationProviderFactory, permissionCheckerProvider, exploreRouterProvider, analyticsFactory, configFactory, userManagerFactory));
        // Uses the same activityContext factory as the permission checker, so both see the same
        // activity.
        Provider activityScopedProvider = DoubleCheck.provider(new ActivityProviderFactory(activityContext, 1));

        this.exploreViewModelProvider = DoubleCheck.provider(new RentalFactoryProvider(activityScopedProvider, exploreViewModelFactoryProvider, 1));
    }

    /**
     * Turns the component's session store method into a Provider; there is no caching here, so any
     * sharing comes from an outer DoubleCheck.
     */
    public static final class UserManagerFactory implements Provider {
        public final ExploreComponent component;

        public UserManagerFactory(ExploreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SessionStore instance = component.getUserManager();
            // A null from the component fails here with this message, at the point of lookup.
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Same pattern as UserManagerFactory, for the component's analytics.
     */
    public static final class AnalyticsFactory implements Provider {
        public final ExploreComponent component;

        public AnalyticsFactory(ExploreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Analytics instance = component.analytics();
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Same pattern, for the location provider; this one is passed directly to the view model
     * factory without a DoubleCheck.
     */
    public static final class LocationProviderFactory implements Provider {
        public final ExploreComponent component;

        public LocationProviderFactory(ExploreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            HcLocationProvider instance = component.locationProvider();
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Same pattern, used as the second argument to the repository factory.
     */
    public static final class PreferencesFactory implements Provider {
        public final ExploreComponent component;

        public PreferencesFactory(ExploreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // The method is named for a local store but returns an ApolloClient; it is used as
            // the second argument to the repository factory.
            ApolloClient instance = component.getLocalStore();
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Same pattern, for the remote config; it is passed to both the repository factory and the
     * view model factory.
     */
    public static final class ConfigFactory implements Provider {
        public final ExploreComponent component;

        public ConfigFactory(ExploreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            RemoteConfigSource instance = component.getRemoteConfig();
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }
}
