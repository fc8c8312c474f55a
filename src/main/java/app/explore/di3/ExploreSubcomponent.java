/*
 * Builds a second explore object graph from an ExploreDependencyAccess, an Activity and a
 * navigator provider, using the multi-kind factories in this package. Adapters pull external
 * services from the dependencies. The repository, interactor, navigator, view model, resources,
 * adapter and snap helper are each wrapped in DoubleCheck, so one instance is built on the first
 * get() and reused. The constructor must assign fields in dependency order because each factory
 * captures providers assigned before it. Resources and the adapter come from inline lambdas rather
 * than factory classes.
 */
package app.explore.di3;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearSnapHelper;

import com.welvolin.explore_car.domain.ExploreCarsUseCase;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.carlist.CarListAdapter3;
import app.carlist.DetailTab;
import explore.map.ExploreCarsViewModel2;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import java.util.Objects;

public final class ExploreSubcomponent {

    public final ExploreDependencyAccess dependencies;

    public ExploreSubcomponent(
        ExploreDependencyAccess dependencies,
        Activity activity,
        app.explore.nav.NavigatorProvider exploreNavigatorProvider) {

        this.dependencies = dependencies;
        this.locationProviderProvider = new LocationProviderProvider2(dependencies);
        this.remoteConfigProvider = new RemoteConfigProvider2(dependencies);
        this.apolloProvider = new ApolloClientProvider2(dependencies);

        // Kind 0 yields one shared ExploreCarsRepositoryImpl built from remote config and the
        // Apollo client.
        Provider repositoryProvider = DoubleCheck.provider(
            new ExploreRepositoryProvider2(
                remoteConfigProvider, apolloProvider, 0));

        this.hcResProvider = new HcResProvider2(dependencies);
        this.userManagerProvider = new UserManagerProvider2(dependencies);

        // Kind 0 of ExploreInteractorProvider reads its slots as repository, HcRes, SessionStore
        // and RemoteConfigSource, matching this argument order. The result is one memoized
        // ExploreCarsInteractor.
        this.exploreCarsUseCaseProvider =
            DoubleCheck.provider(
                new ExploreInteractorProvider(
                    repositoryProvider,
                    hcResProvider, userManagerProvider, remoteConfigProvider, 0));

        this.hcToastProvider = new HcToastProvider2(dependencies);
        Factory navigatorInstanceFactory = InstanceFactory.create(exploreNavigatorProvider);
        this.exploreNavigatorInstance = (InstanceFactory) navigatorInstanceFactory;
        // Kind 0 calls getExploreNavigator() on the wrapped navigator provider and rejects null.
        // Memoizing means the view model keeps the first navigator returned. The provider is
        // local, so only the view model factory sees it.
        Provider navigatorProvider = DoubleCheck.provider(
            new NavigatorProvider(navigatorInstanceFactory, 0));
        this.analyticsProvider = new AnalyticsProvider2(dependencies);

        // Kind 0 takes location, use case, toast, navigator, analytics and remote config in that
        // order and builds ExploreCarsViewModel2. No SessionStore or Resources are passed to it.
        this.viewModelProvider =
            DoubleCheck.provider(
                new ExploreUseCaseProvider(
                    locationProviderProvider, exploreCarsUseCaseProvider,
                    hcToastProvider, navigatorProvider,
                    analyticsProvider, remoteConfigProvider, 0));

        Factory activityInstanceFactory = InstanceFactory.create(activity);
        this.activityProvider = (InstanceFactory) activityInstanceFactory;

        // getResources() runs once, on the first get(), and the same Resources object is returned
        // afterwards.
        this.resourcesProvider = DoubleCheck.provider(
                (Provider<Resources>) () -> activity.getResources());

        // Building the adapter forces the resources and view model to be created if they do not
        // exist yet. Every later get() returns the first CarListAdapter3, built with
        // DetailTab.CAR_DETAILS.
        this.adapterProvider =
            DoubleCheck.provider(
                (Provider<CarListAdapter3>) () -> new CarListAdapter3(resourcesProvider.get(), viewModelProvider.get(), DetailTab.CAR_DETAILS));

        // The shared stateless factory creates one LinearSnapHelper, and DoubleCheck keeps
        // returning it.
        this.layoutManagerProvider =
            DoubleCheck.provider(LayoutManagerProvider.INSTANCE);
    }

    public LocationProviderProvider2 locationProviderProvider;

    public RemoteConfigProvider2 remoteConfigProvider;

    public ApolloClientProvider2 apolloProvider;

    public HcResProvider2 hcResProvider;

    public UserManagerProvider2 userManagerProvider;

    /**
     * Memoized ExploreCarsInteractor exposed under the ExploreCarsUseCase type.
     */
    public Provider<ExploreCarsUseCase> exploreCarsUseCaseProvider;

    public HcToastProvider2 hcToastProvider;

    public InstanceFactory exploreNavigatorInstance;

    public AnalyticsProvider2 analyticsProvider;

    /**
     * Memoized ExploreCarsViewModel2, shared with the adapter lambda.
     */
    public Provider<ExploreCarsViewModel2> viewModelProvider;

    public InstanceFactory activityProvider;

    public Provider<Resources> resourcesProvider;

    public Provider<CarListAdapter3> adapterProvider;

    public Provider<LinearSnapHelper> layoutManagerProvider;


    /**
     * Same adapter pattern as the other dependency adapters: no cache, and a null from
     * getExploreAnalytics() throws with the message below.
     */
    public static final class AnalyticsProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public AnalyticsProvider2(ExploreDependencyAccess component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Analytics analytics = component.getExploreAnalytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    /**
     * Supplies the ToastNotifier from getCsService() to the view model factory.
     */
    public static final class HcToastProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public HcToastProvider2(ExploreDependencyAccess component) {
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
     * Supplies the SessionStore from getUserManager(). In this graph only the interactor factory
     * reads it.
     */
    public static final class UserManagerProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public UserManagerProvider2(ExploreDependencyAccess component) {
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
     * Supplies the HcRes from getResources2() to the interactor factory only.
     */
    public static final class HcResProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public HcResProvider2(ExploreDependencyAccess component) {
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
     * Supplies the ApolloClient from getLocalStore() to the repository factory.
     */
    public static final class ApolloClientProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public ApolloClientProvider2(ExploreDependencyAccess component) {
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
     * Read by the repository, interactor and view model factories alike.
     */
    public static final class RemoteConfigProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public RemoteConfigProvider2(ExploreDependencyAccess component) {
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
     * Read only by the view model factory, when that factory first builds its value.
     */
    public static final class LocationProviderProvider2 implements Provider {
        public final ExploreDependencyAccess component;

        public LocationProviderProvider2(ExploreDependencyAccess component) {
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
