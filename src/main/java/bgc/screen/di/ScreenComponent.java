/*
 * Wires a screen's object graph from a ScreenDependencies and an Activity. The constructor builds
 * one provider per host service; each reads its value from ScreenDependencies on every get() and
 * throws NullPointerException if it is null. These providers, plus a memoized bitmap storage
 * provider bound to the activity, feed ScreenViewModelFactory, and DoubleCheck memoizes the
 * resulting view-model provider. The provider fields must be assigned before the factory is built,
 * because the factory keeps the values the fields hold at that moment; building it earlier would
 * hand it null providers.
 */
package bgc.screen.di;

import android.app.Activity;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.driver.SessionStore;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import navigation.RemoteConfigSource;

import providers.ActivityBoundFactory;

import screen.OrListWriter;

import app.ui.widget.ToastNotifier;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenComponent {
    /**
     * Kept so the nested providers and callers can reach the same host services the component was
     * built from.
     */
    public final ScreenDependencies dependencies;

    /**
     * Assigned first because the view model factory receives it along with the other providers.
     */
    public AnalyticsProvider analyticsProvider;

    /**
     * The activity's factory, also used as the source for the bitmap storage provider.
     */
    public InstanceFactory activityHelper;

    public ScreenComponent(ScreenDependencies dependencies, Activity activity) {
        this.dependencies = dependencies;
        this.analyticsProvider = new AnalyticsProvider(dependencies);
        // The factory returned for the activity is kept both as the bitmap source and, cast, as
        // activityHelper; the cast assumes InstanceFactory.create returns a InstanceFactory.
        Factory activityFactory = InstanceFactory.create(activity);
        this.activityHelper = (InstanceFactory) activityFactory;
        // bitmap storage built from the activity
        Provider bitmapStorageProvider = DoubleCheck.provider(new ActivityBoundFactory(activityFactory, 1));
        // These five providers are not memoized, so each get() calls the matching
        // ScreenDependencies method again.
        this.repositoryProvider = new RepositoryProvider(dependencies);
        this.navigatorProvider = new NavigatorProvider(dependencies);
        this.userManagerProvider = new UserManagerProvider(dependencies);
        this.toastProvider = new HcToastProvider(dependencies);
        this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
        // The view model factory is also wrapped by DoubleCheck.provider, so every caller of
        // viewModelProvider shares one OrListWriter.
        this.viewModelProvider = DoubleCheck.provider(new ScreenViewModelFactory(
            analyticsProvider,
            bitmapStorageProvider,
            repositoryProvider,
            navigatorProvider,
            userManagerProvider,
            toastProvider,
            remoteConfigProvider
        ));
    }

    public RepositoryProvider repositoryProvider;
    public NavigatorProvider navigatorProvider;
    public UserManagerProvider userManagerProvider;
    public HcToastProvider toastProvider;
    public RemoteConfigProvider remoteConfigProvider;
    /**
     * The only provider here that returns a built view model rather than a host service.
     */
    public Provider<OrListWriter> viewModelProvider;

    /**
     * Forwards get() to ScreenDependencies.analytics(), refusing a null result.
     */
    public static final class AnalyticsProvider implements Provider {
        public final ScreenDependencies dependencies;
        public AnalyticsProvider(ScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
        public final Object get() {
            AppSettings analytics = dependencies.analytics();
            // requireNonNull throws NullPointerException with this message when the host returns
            // null, so the failure surfaces here rather than later inside the view model.
            return Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same null-checked forwarding pattern, for hcToast().
     */
    public static final class HcToastProvider implements Provider {
        public final ScreenDependencies dependencies;
        public HcToastProvider(ScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
        public final Object get() {
            ToastNotifier toast = dependencies.hcToast();
            return Objects.requireNonNull(toast, "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same null-checked forwarding pattern, for userManager().
     */
    public static final class UserManagerProvider implements Provider {
        public final ScreenDependencies dependencies;
        public UserManagerProvider(ScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
        public final Object get() {
            SessionStore userManager = dependencies.userManager();
            return Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same null-checked forwarding pattern, for navigator().
     */
    public static final class NavigatorProvider implements Provider {
        public final ScreenDependencies dependencies;
        public NavigatorProvider(ScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
        public final Object get() {
            BgcNavigator navigator = dependencies.navigator();
            return Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same null-checked forwarding pattern, for repository().
     */
    public static final class RepositoryProvider implements Provider {
        public final ScreenDependencies dependencies;
        public RepositoryProvider(ScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
        public final Object get() {
            BgcRepository repo = dependencies.repository();
            return Objects.requireNonNull(repo, "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same null-checked forwarding pattern, for remoteConfig().
     */
    public static final class RemoteConfigProvider implements Provider {
        public final ScreenDependencies dependencies;
        public RemoteConfigProvider(ScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
        public final Object get() {
            RemoteConfigSource config = dependencies.remoteConfig();
            return Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        }
    }
}
