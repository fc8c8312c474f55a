/*
 * Assembles the terms-of-service screen's object graph from a TosDependencies instance and the
 * hosting Fragment. Plain providers each fetch one object from the dependencies on every call and
 * reject null. DoubleCheck wraps the navigator, the registration analytics and tracker chain, and
 * the view model, so each of these is built on its first get and then reused for the component's
 * lifetime. Construction order matters because later factories receive earlier providers as
 * constructor arguments, so they must already be assigned.
 */
package tos.di;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import dagger.internal.InstanceFactory;

import app.registration.RegistrationAnalytics;
import app.registration.RegistrationTosTracker;

import app.driver.SessionStore;

import app.user.update.TosNavigator;
import app.user.update.TosViewModel;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import app.tos.TosRepository;


public final class TosComponent {
    public final TosDependencies dependencies;
    public UserManagerProvider userManagerProvider;
    public ResourcesProvider resourcesProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public TosRepositoryProvider tosRepositoryProvider;
    /**
     * Holds the fragment as a provider so it can be handed to TosNavigatorFactory alongside the
     * other providers.
     */
    public InstanceFactory fragmentHelper;
    public NavigatorProvider navigatorProvider;
    public Provider<TosNavigator> tosNavigatorProvider;
    public TrackerProvider trackerProvider;
    /**
     * Named presenter but yields a TosViewModel, built once and then shared by every caller of
     * this component.
     */
    public Provider<TosViewModel> tosPresenterProvider;

    public TosComponent(TosDependencies dependencies,
        final Fragment fragment) {
        this.dependencies = dependencies;
        userManagerProvider = new UserManagerProvider(dependencies);
        resourcesProvider = new ResourcesProvider(dependencies);

        // InstanceFactory returns this same fragment instance on every get.
        fragmentHelper = (InstanceFactory) InstanceFactory.create(fragment);
        navigatorProvider = new NavigatorProvider(dependencies);
        // The navigator is created at most once, on first use, from the fragment and the app-level
        // navigator.
        tosNavigatorProvider = DoubleCheck.provider(new TosNavigatorFactory(
            fragmentHelper,
            navigatorProvider
        ));

        tosRepositoryProvider = new TosRepositoryProvider(dependencies);

        trackerProvider = new TrackerProvider(dependencies);
        // The tracker wrapper (the registration analytics over the app tracker) is cached.
        Provider provider = DoubleCheck.provider(() -> new RegistrationAnalytics(
            (HcTracker) trackerProvider.get()
        ));

        // The tracker wraps the cached RegistrationAnalytics, so it and any other user of provider
        // share one analytics object. The tracker itself is also cached.
        Provider registrationTracker = DoubleCheck.provider(() -> new RegistrationTosTracker(
            (RegistrationAnalytics) provider.get()
        ));

        remoteConfigProvider = new RemoteConfigProvider(dependencies);

        // Must come after every provider it takes is assigned. A field still unset here would be
        // passed as null into the factory.
        tosPresenterProvider = DoubleCheck.provider(new TosPresenterFactory(
            userManagerProvider,
            resourcesProvider,
            tosNavigatorProvider,
            tosRepositoryProvider,
            registrationTracker,
            remoteConfigProvider
        ));
    }

    /**
     * Calls getTracker on every get, with no caching of its own. Caching happens only through the
     * DoubleCheck around RegistrationAnalytics.
     */
    public static final class TrackerProvider implements Provider {
        public final TosDependencies dependencies;

        public TrackerProvider(
            TosDependencies dependencies
        ) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            HcTracker trackerInstance = dependencies.getTracker();
            // If the dependencies return null, this throws a NullPointerException with this
            // message instead of passing null down the graph. Every provider below uses the same
            // check.
            Objects.requireNonNull(trackerInstance, "Cannot return null from a non-@Nullable component method");
            return trackerInstance;
        }
    }

    /**
     * Same pattern as TrackerProvider, here for the remote config source.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final TosDependencies dependencies;

        public RemoteConfigProvider(
            TosDependencies dependencies
        ) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfigInstance = dependencies.getRemoteConfig();
            Objects.requireNonNull(remoteConfigInstance, "Cannot return null from a non-@Nullable component method");
            return remoteConfigInstance;
        }
    }

    /**
     * Same pattern as TrackerProvider, here for the terms-of-service repository.
     */
    public static final class TosRepositoryProvider implements Provider {
        public final TosDependencies dependencies;

        public TosRepositoryProvider(
            TosDependencies dependencies
        ) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            TosRepository tosRepositoryInstance = dependencies.getTosRepository();
            Objects.requireNonNull(tosRepositoryInstance, "Cannot return null from a non-@Nullable component method");
            return tosRepositoryInstance;
        }
    }

    /**
     * Same pattern as TrackerProvider, here for the app navigator used by TosNavigatorFactory.
     */
    public static final class NavigatorProvider implements Provider {
        public final TosDependencies dependencies;

        public NavigatorProvider(
            TosDependencies dependencies
        ) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            AppNavigator navigatorInstance = dependencies.getNavigator();
            Objects.requireNonNull(navigatorInstance, "Cannot return null from a non-@Nullable component method");
            return navigatorInstance;
        }
    }

    /**
     * Same pattern as TrackerProvider, here for the Android resources.
     */
    public static final class ResourcesProvider implements Provider {
        public final TosDependencies dependencies;

        public ResourcesProvider(
            TosDependencies dependencies
        ) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            Resources resourcesInstance = dependencies.getResources();
            Objects.requireNonNull(resourcesInstance, "Cannot return null from a non-@Nullable component method");
            return resourcesInstance;
        }
    }

    /**
     * Same pattern as TrackerProvider, here for the session store passed to the view model as its
     * user manager.
     */
    public static final class UserManagerProvider implements Provider {
        public final TosDependencies dependencies;

        public UserManagerProvider(
            TosDependencies dependencies
        ) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            SessionStore userManagerInstance = dependencies.getUserManager();
            Objects.requireNonNull(userManagerInstance, "Cannot return null from a non-@Nullable component method");
            return userManagerInstance;
        }
    }
}
