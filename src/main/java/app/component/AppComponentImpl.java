/*
 * Builds the object graph for one FragmentActivity. Objects owned by CoreComponent are fetched
 * through it on each request. The toast notifier, navigation listener, rental repository and
 * rating view-model factory come from providers chained off the activity and those core objects.
 * The constructor wires the providers in dependency order. The interface methods then call a
 * cached provider, read CoreComponent directly or return the toolbar holder given at construction.
 * A null from CoreComponent becomes a NullPointerException with the shared message.
 */
package app.component;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.CacheAndTrackerFactory;
import app.auth.di.HttpClientFactory;
import app.auth.di.ServiceFactory;
import app.di9.SingletonSwitchProvider;
import app.driver.SessionStore;
import app.explore.di3.ExploreRepositoryProvider2;
import app.explore.di3.ExploreUseCaseProvider;

import dagger.internal.InstanceFactory;

import navigation.RemoteConfigSource;

import quarodor.RentalNavigationListener;
import quarodor.RentalRatingViewModel;
import app.rentals.RentalRepository;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import java.util.Objects;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    public Provider<ToastNotifier> toastNotifierProvider;
    public Provider<RentalNavigationListener> navigationListenerProvider;
    /**
     * Source of the shared objects; the direct getters and the four nested providers call it again
     * on every request rather than keeping what it returned.
     */
    public final CoreComponent coreComponent;
    public final HcToolbarHolder fileStore;
    public ApolloClientProvider apolloClientProvider;
    public ConfigProvider configProvider;
    public Provider<RentalRepository> rentalRepositoryProvider;
    public HcTrackerProvider trackerProvider;
    public HcResProvider resProvider;
    public Provider<RentalRatingViewModel> factoryProvider;
    /**
     * Holds the activity itself; InstanceFactory.get returns that same object each time, so it
     * needs no DoubleCheck wrapper.
     */
    public InstanceFactory contextModule;

    public AppComponentImpl(CoreComponent coreComponent, FragmentActivity activity, HcToolbarHolder fileStore) {
        this.coreComponent = coreComponent;
        this.fileStore = fileStore;
        // InstanceFactory.create rejects a null activity with a NullPointerException, so
        // construction fails at once rather than on first use.
        Factory activityFactory = InstanceFactory.create(activity);
        this.contextModule = (InstanceFactory) activityFactory;
        // Wrapped in DoubleCheck.provider, so each of these providers builds its value once and then reuses
        // it.
        Provider switchProvider = DoubleCheck.provider(
                new SingletonSwitchProvider(
                        activityFactory,
                        2));
        // Built on top of switchProvider, so the notifier and the value it was built from are
        // shared for the life of this component.
        this.toastNotifierProvider = DoubleCheck.provider(
                new CacheAndTrackerFactory(
                        switchProvider,
                        4));

        this.navigationListenerProvider = DoubleCheck.provider(new HttpClientFactory(contextModule, 2));
        // The four thin providers are not wrapped in DoubleCheck; each get asks coreComponent
        // again and adds no caching of its own.
        this.apolloClientProvider = new ApolloClientProvider(coreComponent);
        this.configProvider = new ConfigProvider(coreComponent);
        // Must come after apolloClientProvider and configProvider are assigned, because their
        // current values are passed in here and a null captured now would stay null.
        this.rentalRepositoryProvider = DoubleCheck.provider(new ExploreRepositoryProvider2(
                apolloClientProvider, configProvider, 1));
        this.trackerProvider = new HcTrackerProvider(coreComponent);
        Provider serviceFactoryProvider =
                DoubleCheck.provider(
                        new ServiceFactory(trackerProvider, 3));
        this.resProvider = new HcResProvider(coreComponent);
        // Built last because it takes six of the providers above; moving it earlier would hand it
        // fields that are still null.
        this.factoryProvider = DoubleCheck.provider(new ExploreUseCaseProvider(
                rentalRepositoryProvider,
                navigationListenerProvider,
                serviceFactoryProvider,
                toastNotifierProvider,
                configProvider,
                resProvider,
                1));
    }



    @Override
    public final ToastNotifier provideBus() {
        // Returns the one notifier the DoubleCheck provider built on its first get; later calls
        // get the same object.
        return toastNotifierProvider.get();
    }

    @Override
    public final ApolloClient provideApolloClient() {
        // Reads coreComponent directly rather than through apolloClientProvider; both return
        // whatever coreComponent gives, and a null turns into a NullPointerException carrying this
        // message.
        return Objects.requireNonNull(coreComponent.apolloClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RentalNavigationListener getNavigator() {
        return navigationListenerProvider.get();
    }

    @Override
    public final HcTracker getTracker() {
        return Objects.requireNonNull(coreComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HcRes getRes() {
        return Objects.requireNonNull(coreComponent.getRes(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RemoteConfigSource getRemoteConfig() {
        return Objects.requireNonNull(coreComponent.remoteConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HcToolbarHolder provideFlows() {
        // Returns the holder passed to the constructor, not one made by a provider.
        return fileStore;
    }

    @Override
    public final AppNavigator provideNavigator() {
        return Objects.requireNonNull(coreComponent.navigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SessionStore provideSessionStore() {
        return Objects.requireNonNull(coreComponent.getUserManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Adapts coreComponent.apolloClient to a raw Provider so it can be handed to
     * ExploreRepositoryProvider2; get therefore returns Object.
     */
    public static final class ApolloClientProvider implements Provider {
        public final CoreComponent coreComponent;

        public ApolloClientProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(coreComponent.apolloClient(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for the remote-config source, passed to both the rental repository and
     * the view-model factory.
     */
    public static final class ConfigProvider implements Provider {
        public final CoreComponent coreComponent;

        public ConfigProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(coreComponent.remoteConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the tracker; its only consumer in this class is ServiceFactory.
     */
    public static final class HcTrackerProvider implements Provider {
        public final CoreComponent coreComponent;

        public HcTrackerProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(coreComponent.tracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the resources object, consumed by the view-model factory.
     */
    public static final class HcResProvider implements Provider {
        public final CoreComponent coreComponent;

        public HcResProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(coreComponent.getRes(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // ChatComponent and QuaroDorDependencies ask for the same values under these names.
    @Override
    public final HcRes provideRes() {
        return getRes();
    }

    @Override
    public final RemoteConfigSource provideSession() {
        return getRemoteConfig();
    }

    @Override
    public final ApolloClient getAnalytics() {
        // Under the name getAnalytics this returns the ApolloClient, the same object
        // provideApolloClient gives.
        return provideApolloClient();
    }
}
