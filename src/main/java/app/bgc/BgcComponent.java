/*
 * Builds a DriverViewModel from four objects that a BgcDependencies instance supplies. Each nested
 * provider forwards one dependency method and rejects null. The constructor passes all four
 * providers to a BgcViewModelFactory wrapped in Dagger's DoubleCheck. As a result, the first get()
 * on viewModelProvider creates the view model and later calls return that same instance. Nothing
 * is fetched from the dependencies until that first call.
 */
package app.bgc;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.driver.SessionStore;

import eligibility.DriverViewModel;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import java.util.Objects;

public final class BgcComponent {
    public RepositoryProvider repositoryProvider;
    public NavigatorProvider navigatorProviderProvider;
    public UserManagerProvider userManagerProvider;
    public RemoteConfigProvider remoteConfigProvider;
    /**
     * DoubleCheck caches the first DriverViewModel it gets from the factory, so one component
     * instance hands out one shared view model.
     */
    public Provider<DriverViewModel> viewModelProvider;

    public BgcComponent(BgcDependencies component) {
        this.repositoryProvider = new RepositoryProvider(component);
        this.navigatorProviderProvider = new NavigatorProvider(component);
        this.userManagerProvider = new UserManagerProvider(component);
        this.remoteConfigProvider = new RemoteConfigProvider(component);
        // The four providers must exist before this line because the factory captures them by
        // reference. DoubleCheck makes creation lazy, so no dependency method runs here.
        this.viewModelProvider = DoubleCheck.provider(new BgcViewModelFactory(
                this.repositoryProvider,
                this.navigatorProviderProvider,
                this.userManagerProvider,
                this.remoteConfigProvider));
    }

    /**
     * Forwards remoteConfig() anew on every get(); nothing is cached at this level.
     */
    public static final class RemoteConfigProvider
            implements Provider {
        public final BgcDependencies component;

        public RemoteConfigProvider(BgcDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = component.remoteConfig();
            // A null from the dependency method fails at once with a NullPointerException carrying
            // this message instead of reaching the view model.
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    /**
     * Same forwarding and null check as RemoteConfigProvider, for userManager().
     */
    public static final class UserManagerProvider implements Provider {
        public final BgcDependencies component;

        public UserManagerProvider(BgcDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SessionStore userManager = component.userManager();
            Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
            return userManager;
        }
    }

    /**
     * Same forwarding and null check, for navigator().
     */
    public static final class NavigatorProvider implements Provider {
        public final BgcDependencies component;

        public NavigatorProvider(BgcDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            BgcNavigator navigator = component.navigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    /**
     * Same forwarding and null check, for repository().
     */
    public static final class RepositoryProvider implements Provider {
        public final BgcDependencies component;

        public RepositoryProvider(BgcDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            BgcRepository repository = component.repository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }
}
