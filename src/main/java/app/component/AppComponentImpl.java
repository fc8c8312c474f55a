package app.component;

import androidx.fragment.app.p_2;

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

import ads2.t40_2;

import navigation.RemoteConfigSource;

import quarodor.RentalNavigationListener;
import quarodor.RentalRatingViewModel;
import app.rentals.RentalRepository;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import java.util.Objects;

/**
 * Hand-wired component that builds its providers once in the constructor and exposes them through
 * AppComponent.
 */
public final class AppComponentImpl implements AppComponent {
    public kd0.a_2<ToastNotifier> toastNotifierProvider;
    public kd0.a_2<RentalNavigationListener> navigationListenerProvider;
    public final CoreComponent coreComponent;
    public final HcToolbarHolder fileStore;
    public ApolloClientProvider apolloClientProvider;
    public ConfigProvider configProvider;
    public kd0.a_2<RentalRepository> rentalRepositoryProvider;
    public HcTrackerProvider trackerProvider;
    public HcResProvider resProvider;
    public kd0.a_2<RentalRatingViewModel> factoryProvider;
    public t40_2 contextModule;

    public AppComponentImpl(CoreComponent coreComponent, p_2 activity, HcToolbarHolder fileStore) {
        this.coreComponent = coreComponent;
        this.fileStore = fileStore;
        jb0.b_2 activityFactory = t40_2.f(activity);
        this.contextModule = (t40_2) activityFactory;
        // Wrapped in jb0.a_2.a, so each of these providers builds its value once and then reuses
        // it.
        kd0.a_2 switchProvider = jb0.a_2.a(
                new SingletonSwitchProvider(
                        activityFactory,
                        2));
        // The trailing number picks which object the shared factory class builds, so it has to
        // match the type held by the field.
        this.toastNotifierProvider = jb0.a_2.a(
                new CacheAndTrackerFactory(
                        switchProvider,
                        4));

        // The navigation listener depends only on the activity module.
        this.navigationListenerProvider = jb0.a_2.a(new HttpClientFactory(contextModule, 2));
        // These adapters have no cache and read from coreComponent on every get, so they always
        // see its current value.
        this.apolloClientProvider = new ApolloClientProvider(coreComponent);
        this.configProvider = new ConfigProvider(coreComponent);
        // The rental repository needs both the Apollo client and remote config, so those adapters
        // must exist before this line.
        this.rentalRepositoryProvider = jb0.a_2.a(new ExploreRepositoryProvider2(
                apolloClientProvider, configProvider, 1));
        this.trackerProvider = new HcTrackerProvider(coreComponent);
        kd0.a_2 serviceFactoryProvider =
                jb0.a_2.a(
                        new ServiceFactory(trackerProvider, 3));
        this.resProvider = new HcResProvider(coreComponent);
        // Built last because it takes almost every provider made above, and any reordering would
        // pass a null.
        this.factoryProvider = jb0.a_2.a(new ExploreUseCaseProvider(
                rentalRepositoryProvider,
                navigationListenerProvider,
                serviceFactoryProvider,
                toastNotifierProvider,
                configProvider,
                resProvider,
                1));
    }



    @Override
    public final ToastNotifier getToastNotifier() {
        return toastNotifierProvider.get();
    }

    @Override
    public final h5.c_2 getApolloClient() {
        // Core components may return null, and this turns that into an immediate
        // NullPointerException with a clear message.
        return Objects.requireNonNull(coreComponent.apolloClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RentalNavigationListener getRentalNavigationListener() {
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
    public final HcToolbarHolder getFileStore() {
        // Returned exactly as passed to the constructor, with no null check.
        return fileStore;
    }

    @Override
    public final AppNavigator getAppNavigator() {
        return Objects.requireNonNull(coreComponent.navigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SessionStore getSessionStore() {
        return Objects.requireNonNull(coreComponent.getUserManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Fetches the Apollo client from the core component on every call and does not cache it.
     */
    public static final class ApolloClientProvider implements kd0.a_2 {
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

    public static final class ConfigProvider implements kd0.a_2 {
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

    public static final class HcTrackerProvider implements kd0.a_2 {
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

    public static final class HcResProvider implements kd0.a_2 {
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
}
