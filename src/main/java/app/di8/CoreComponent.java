/*
 * Wires the object graph for one Activity. The constructor wraps each CoreServices getter in a
 * small provider, feeds those providers into factories, and ends with a provider of
 * DeleteAccountViewModel. Services flow from CoreServices through the four nested providers, then
 * through ExploreServiceFactory, RepositoryFactory, AnalyticsEventsFactory and
 * ActivityNavigatorProvider, and finally into ServiceFactory variant 0. Each DoubleCheck wrapper
 * builds its object on the first get() and returns that same instance afterwards. Statements run
 * in dependency order, so a provider is always assigned before a later step passes it on.
 */
package app.di8;

import android.app.Activity;

import dagger.internal.InstanceFactory;

import accountdeletion.DeleteAccountViewModel;


import app.analytics.events.BelsaroNavigationListener;
import app.quanevel.BelsaroTokenRepository;
import com.apollographql.apollo.ApolloClient;
import app.explore.di.ExploreServiceFactory;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import java.util.Objects;

public final class CoreComponent {
    public RemoteConfigProvider coreDependencies;
    public NavigatorProvider coreDependencyAdapter;
    public TrackerProvider coreDependencyBridge;
    public SessionStoreProvider sessionStoreProvider;


    public CoreComponent(CoreServices coreServices, Activity activity) {
        coreDependencies = new RemoteConfigProvider(coreServices);
        sessionStoreProvider = new SessionStoreProvider(coreServices);
        // The session-store provider is the only input here. DoubleCheck caches the result, so the
        // repository below and anything else sharing this provider see one instance.
        Provider apolloProvider = DoubleCheck.provider(new ExploreServiceFactory(sessionStoreProvider, 1));
        // Variant 0 of RepositoryFactory casts the upstream result to ProfileRepository and wraps
        // it in BelsaroTokenRepositoryImpl. The provider above must therefore yield a
        // ProfileRepository, or get() fails with ClassCastException.
        profileRepoProvider = DoubleCheck.provider(new RepositoryFactory(apolloProvider, 0));
        coreDependencyBridge = new TrackerProvider(coreServices);

        analyticsProvider = DoubleCheck.provider(new AnalyticsEventsFactory(coreDependencyBridge));
        // Wraps the constructor's Activity as a Factory so it can be passed like any other
        // provider. activityScope keeps a reference to the same factory object.
        Factory activityModule = InstanceFactory.create(activity);
        activityScope = (InstanceFactory) activityModule;
        coreDependencyAdapter = new NavigatorProvider(coreServices);

        // Combines the activity factory with the navigator provider. ServiceFactory later casts
        // this result to AccountDeletionNavigator.
        Provider delAccNavigatorProvider = DoubleCheck.provider(new ActivityNavigatorProvider(activityModule,
                coreDependencyAdapter));
        RemoteConfigProvider remoteConfigProvider = coreDependencies;
        Provider<BelsaroTokenRepository> profileRepo = profileRepoProvider;
        Provider<BelsaroNavigationListener> analytics = analyticsProvider;
        // The argument order must match the casts in ServiceFactory variant 0: remote config,
        // token repository, navigation listener, deletion navigator. Because of DoubleCheck,
        // repeated get() calls return one shared view model per component.
        deleteAccountViewModelProvider = DoubleCheck.provider(new ServiceFactory(remoteConfigProvider, profileRepo,
                analytics, delAccNavigatorProvider, 0));
    }

    public InstanceFactory activityScope;

    public Provider<BelsaroNavigationListener> analyticsProvider;

    public Provider<BelsaroTokenRepository> profileRepoProvider;

    public Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    /**
     * Each get() asks CoreServices again rather than caching. A null navigator raises
     * NullPointerException with the given message.
     */
    public static final class NavigatorProvider implements Provider {
        public final CoreServices component;

        public NavigatorProvider(CoreServices coreServices) {
            component = coreServices;
        }

        @Override
        public final Object get() {
            AppNavigator navigator = component.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    /**
     * Returns CoreServices' tracker on every get() and fails fast with NullPointerException on
     * null. AnalyticsEventsFactory receives this provider.
     */
    public static final class TrackerProvider implements Provider {
        public final CoreServices component;

        public TrackerProvider(CoreServices coreServices) {
            component = coreServices;
        }

        @Override
        public final HcTracker get() {
            HcTracker tracker = component.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Forwards to getSessionStore() on each call, typed as ApolloClient. A null result throws
     * NullPointerException instead of reaching the factories.
     */
    public static final class SessionStoreProvider implements Provider<ApolloClient> {
        public final CoreServices component;

        public SessionStoreProvider(CoreServices coreServices) {
            component = coreServices;
        }

        @Override
        public final ApolloClient get() {
            ApolloClient authClient = component.getSessionStore();
            Objects.requireNonNull(authClient, "Cannot return null from a non-@Nullable component method");
            return authClient;
        }
    }

    /**
     * Fetches remote config fresh from CoreServices per get(). ServiceFactory reads it first when
     * building the delete-account view model.
     */
    public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
        public final CoreServices component;
        public RemoteConfigProvider(CoreServices coreServices) {
            component = coreServices;
        }

        @Override
        public final RemoteConfigSource get() {
            RemoteConfigSource remoteConfig = component.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }
}
