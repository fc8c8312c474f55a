/*
 * Wires the explore screen's object graph by hand from an ExploreDependencies source, an Activity
 * and a navigator provider. The constructor builds Provider objects in dependency order. It starts
 * with thin adapters that pull each external service from the dependencies. It then builds
 * memoized factories for the repository, the explore cars use case, the navigator, resources, the
 * view model and finally the car list adapter. Each later provider holds references to earlier
 * ones, so nothing is created until a get() call walks the chain. The public fields expose every
 * provider once construction ends.
 */
package app.explore.di3;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.explore_car.domain.ExploreCarsUseCase;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;
import app.auth.di.CacheAndTrackerFactory;
import app.auth.di.ServiceFactory;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.carlist.CarListAdapter2;
import carlistdi.CarListAdapterProvider;
import explore.map.ExploreCarsViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import java.util.Objects;

public final class ExploreComponent {

    /**
     * Every field is assigned here and only here. The statements must keep this order because each
     * factory captures provider fields assigned above it, and a field read before its assignment
     * would still be null.
     */
    public ExploreComponent(
        ExploreDependencies dependencies,
        Activity activity,
        app.explore.nav.NavigatorProvider exploreNavigatorProvider) {

        this.locationProviderProvider = new LocationProviderProvider(dependencies);
        this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
        this.apolloClientProvider = new ApolloClientProvider(dependencies);

        // DoubleCheck caches the first ExploreCarsRepositoryImpl built by kind 0 of
        // ExploreRepositoryProvider2, so every later read shares one repository. Only the use case
        // factory below receives it.
        Provider repositoryProvider = DoubleCheck.provider(
            new ExploreRepositoryProvider2(remoteConfigProvider, apolloClientProvider, 0));

        this.hcResProvider = new HcResProvider(dependencies);
        this.userManagerProvider = new UserManagerProvider(dependencies);
        // The four-provider constructor of ExploreRepositoryProvider fixes kind 0. Its get() reads
        // the slots positionally as repository, HcRes, SessionStore and RemoteConfigSource, so
        // this argument order must match whatever its parameter names say. The memoized result is
        // one ExploreCarsInteractor.
        this.exploreCarsUseCaseProvider =
            DoubleCheck.provider(new ExploreRepositoryProvider(
                repositoryProvider, hcResProvider, userManagerProvider, remoteConfigProvider));

        this.hcToastProvider = new HcToastProvider(dependencies);
        // InstanceFactory returns this same navigator provider object on every get(). The cast
        // keeps a typed reference in exploreNavigatorInstance.
        Factory navigatorInstanceFactory = InstanceFactory.create(exploreNavigatorProvider);
        this.exploreNavigatorInstance = (InstanceFactory) navigatorInstanceFactory;

        // The ServiceFactory built with code 2 receives the wrapped navigator provider.
        // DoubleCheck makes every later get() return its first result.
        this.navigatorProvider =
            DoubleCheck.provider(new ServiceFactory(
                navigatorInstanceFactory, 2));

        this.analyticsProvider = new AnalyticsProvider(dependencies);

        // The activity is wrapped the same way, so the factory below can pull it through the
        // Provider interface.
        Factory activityInstanceFactory = InstanceFactory.create(activity);
        this.activityInstance = (InstanceFactory) activityInstanceFactory;

        this.resourcesProvider =
            DoubleCheck.provider(new CacheAndTrackerFactory(
                activityInstanceFactory, 3));

        // ExploreViewModelFactory passes these eight providers to ExploreCarsViewModel in this
        // order. Memoizing means the adapter and any other reader share one view model. The
        // unmemoized adapters are queried only when a memoized factory first builds its value.
        this.viewModelProvider =
            DoubleCheck.provider(
                new ExploreViewModelFactory(
                    locationProviderProvider, exploreCarsUseCaseProvider,
                    hcToastProvider, navigatorProvider,
                    analyticsProvider, userManagerProvider,
                    remoteConfigProvider, resourcesProvider));

        // The adapter factory gets the same memoized view model and resources providers, so the
        // adapter sees the same view model instance as any other caller of viewModelProvider.
        this.carListAdapterProvider =
            DoubleCheck.provider(
                new CarListAdapterProvider(viewModelProvider, resourcesProvider));
    }

    /**
     * Not memoized, so each get() calls locationProvider() on the dependencies again.
     */
    public LocationProviderProvider locationProviderProvider;

    public RemoteConfigProvider remoteConfigProvider;

    public ApolloClientProvider apolloClientProvider;

    public HcResProvider hcResProvider;

    public UserManagerProvider userManagerProvider;

    /**
     * Memoized: holds the ExploreCarsInteractor built once on the first get().
     */
    public Provider<ExploreCarsUseCase> exploreCarsUseCaseProvider;

    public HcToastProvider hcToastProvider;

    public InstanceFactory exploreNavigatorInstance;

    public Provider<ExploreNavigator> navigatorProvider;

    public AnalyticsProvider analyticsProvider;

    public InstanceFactory activityInstance;

    public Provider<Resources> resourcesProvider;

    public Provider<ExploreCarsViewModel> viewModelProvider;

    public Provider<CarListAdapter2> carListAdapterProvider;


    /**
     * Adapts getExploreAnalytics() to Provider. It has no cache, so each get() asks the
     * dependencies again.
     */
    public static final class AnalyticsProvider implements Provider {
        public final ExploreDependencies component;

        public AnalyticsProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Analytics analytics = component.getExploreAnalytics();
            // A null from the dependencies fails here with a NullPointerException carrying this
            // message, so it is not handed on to the factories that consume it.
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    /**
     * Supplies the ToastNotifier returned by getCsService() and rejects null like the other
     * adapters.
     */
    public static final class HcToastProvider implements Provider {
        public final ExploreDependencies component;

        public HcToastProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ToastNotifier toastNotifier = component.getCsService();
            Objects.requireNonNull(toastNotifier, "Cannot return null from a non-@Nullable component method");
            return toastNotifier;
        }
    }

    /**
     * Supplies the SessionStore from getUserManager(). Both the use case factory and the view
     * model factory read it.
     */
    public static final class UserManagerProvider implements Provider {
        public final ExploreDependencies component;

        public UserManagerProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SessionStore sessionStore = component.getUserManager();
            Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
            return sessionStore;
        }
    }

    /**
     * Supplies the HcRes from getResources2(), which only the use case factory consumes.
     */
    public static final class HcResProvider implements Provider {
        public final ExploreDependencies component;

        public HcResProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            HcRes hcRes = component.getResources2();
            Objects.requireNonNull(hcRes, "Cannot return null from a non-@Nullable component method");
            return hcRes;
        }
    }

    /**
     * Supplies the ApolloClient from getLocalStore(). Only the repository factory reads it.
     */
    public static final class ApolloClientProvider implements Provider {
        public final ExploreDependencies component;

        public ApolloClientProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ApolloClient authApolloClient = component.getLocalStore();
            Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
            return authApolloClient;
        }
    }

    /**
     * Supplies the RemoteConfigSource. The repository, use case and view model factories all read
     * through this one adapter.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final ExploreDependencies component;

        public RemoteConfigProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfigSource = component.getRemoteConfig();
            Objects.requireNonNull(remoteConfigSource, "Cannot return null from a non-@Nullable component method");
            return remoteConfigSource;
        }
    }

    /**
     * Supplies the HcLocationProvider, which only the view model factory reads.
     */
    public static final class LocationProviderProvider implements Provider {
        public final ExploreDependencies component;

        public LocationProviderProvider(ExploreDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            HcLocationProvider hcLocationProvider = component.locationProvider();
            Objects.requireNonNull(hcLocationProvider, "Cannot return null from a non-@Nullable component method");
            return hcLocationProvider;
        }
    }
}
