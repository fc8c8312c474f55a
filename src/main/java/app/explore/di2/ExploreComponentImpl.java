package app.explore.di2;

import android.app.Activity;

import app.search.ui.SearchCarAdapter;

import analytics.Analytics;

import com.welvolin.explore_car.data.ExploreCarsRepository;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.welvolin.search.SearchViewModel;
import com.welvolin.utils.android.PermissionChecker;
import com.lanletor.location.HcLocationProvider;

import app.explore.di.ExploreRepositoryFactory;

import com.apollographql.apollo.ApolloClient;

import ads2.t40_2;

import java.util.Objects;

import modules.ActivityScopedFactory;
import modules.NavigatorFactory;
import modules.PermissionCheckerFactory;

import app.explore.nav.NavigatorProvider;

import navigation.RemoteConfigSource;

import app.rental.di.RentalFactoryProvider;

import user.UserManager;

/**
 * Wires the explore screen's graph by hand; the order matters because each provider is built from
 * ones created on earlier lines.
 */
public final class ExploreComponentImpl {
    public final ExploreComponent component;

    public ConfigFactory configFactory;

    public PreferencesFactory preferencesFactory;

    public kd0.a_2<ExploreCarsRepository> exploreCarsRepositoryProvider;

    public LocationProviderFactory locationProviderFactory;

    public t40_2 activityContext;

    public kd0.a_2<PermissionChecker> permissionCheckerProvider;

    public t40_2 hostContext;

    public AnalyticsFactory analyticsFactory;

    public UserManagerFactory userManagerFactory;

    public kd0.a_2<SearchViewModel> exploreViewModelFactoryProvider;

    public kd0.a_2<SearchCarAdapter> exploreViewModelProvider;

    public ExploreComponentImpl(ExploreComponent component, Activity activity, NavigatorProvider navigatorProvider) {
        this.component = component;
        ConfigFactory configFactory = this.configFactory = new ConfigFactory(component);
        PreferencesFactory preferencesFactory = this.preferencesFactory = new PreferencesFactory(component);
        // Wrapping in jb0.a_2.a makes the repository a single shared instance per component rather
        // than a new one per get().
        this.exploreCarsRepositoryProvider = jb0.a_2.a(new ExploreRepositoryFactory(configFactory, preferencesFactory, 1));
        this.locationProviderFactory = new LocationProviderFactory(component);
        // The activity and navigator are wrapped as fixed instances so factories can hand back the
        // same object they were built with.
        jb0.b_2 activityInstance = t40_2.f(activity);
        this.activityContext = (t40_2) activityInstance;
        this.permissionCheckerProvider = jb0.a_2.a(new PermissionCheckerFactory(activityInstance, 1));
        jb0.b_2 navigatorInstance = t40_2.f(navigatorProvider);
        this.hostContext = (t40_2) navigatorInstance;
        kd0.a_2<ExploreNavigator> exploreRouterProvider = jb0.a_2.a(new NavigatorFactory(navigatorInstance, 3));
        AnalyticsFactory analyticsFactory = this.analyticsFactory = new AnalyticsFactory(component);
        UserManagerFactory userManagerFactory = this.userManagerFactory = new UserManagerFactory(component);
        // The view model factory is also wrapped, so every consumer of this component shares one
        // SearchViewModel.
        this.exploreViewModelFactoryProvider = jb0.a_2.a(new ExploreViewModelFactory(exploreCarsRepositoryProvider, locationProviderFactory, permissionCheckerProvider, exploreRouterProvider, analyticsFactory, configFactory, userManagerFactory));
        kd0.a_2 activityScopedProvider = jb0.a_2.a(new ActivityScopedFactory(activityContext, 4));

        // The adapter provider needs both the activity-scoped provider and the view model
        // provider, so it must come last.
        this.exploreViewModelProvider = jb0.a_2.a(new RentalFactoryProvider(activityScopedProvider, exploreViewModelFactoryProvider, 1));
    }

    /**
     * Each component factory below is unscoped: every get() asks the component again and rejects
     * null with a NullPointerException.
     */
    public static final class UserManagerFactory implements kd0.a_2 {
        public final ExploreComponent component;

        public UserManagerFactory(ExploreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UserManager instance = component.getUserManager();
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    public static final class AnalyticsFactory implements kd0.a_2 {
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

    public static final class LocationProviderFactory implements kd0.a_2 {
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

    public static final class PreferencesFactory implements kd0.a_2 {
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

    public static final class ConfigFactory implements kd0.a_2 {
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
