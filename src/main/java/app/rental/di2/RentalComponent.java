/*
 * Builds the provider graph for the rental list screen from one Activity and a RentalsDependencies
 * parent. The activity is wrapped in an InstanceFactory. Parent services come through five small
 * Provider classes, each calling one dependencies method and rejecting null. Composite factories
 * are wrapped in DoubleCheck, so each creates its object on the first get and returns that same
 * instance afterwards. The constructor order matters because each factory receives provider fields
 * assigned above it.
 */
package app.rental.di2;

import android.app.Activity;
import android.content.res.Resources;

import app.auth.di.ApiResourcesFactory;
import dagger.internal.InstanceFactory;
import app.rentals.RentalRepository;
import repository.RentalRepositoryFactory;
import app.di6.ActivityFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import rental.navigation.RentalNavigator;

import java.util.Objects;

public final class RentalComponent {
    public InstanceFactory activityModule;
    public Provider<Resources> resourcesProvider;
    public HeaderProvider componentProvider;
    public SessionProvider sessionProvider;
    public Provider<RentalRepository> rentalRepoProvider;
    public NavigatorProvider activityHelper;
    /**
     * Cached RentalNavigator provider, built from the activity and the parent's appNavigator.
     */
    public Provider<RentalNavigator> statusProvider;
    /**
     * Supplies the parent's userManager() on each get.
     */
    public StatusProvider statusFactory;
    public ConfigProvider configProvider;
    /**
     * Cached RentalOverviewViewModel provider. Its factory receives the resources, repository,
     * navigator, userManager, csService and remoteConfig providers.
     */
    public Provider<RentalOverviewViewModel> adapterProvider;
    /**
     * Cached RentalAdapter provider, so one component hands out a single adapter.
     */
    public Provider<RentalAdapter> rentalAdapterProvider;

    // Wires the providers of the rental list from the activity and the parent dependencies.
    public RentalComponent(RentalsDependencies dependencies, Activity activity) {
        InstanceFactory activityModule = (InstanceFactory) InstanceFactory.create(activity);
        this.activityModule = activityModule;
        this.resourcesProvider = DoubleCheck.provider(new ApiResourcesFactory(activityModule, 3));
        this.componentProvider = new HeaderProvider(dependencies);
        this.sessionProvider = new SessionProvider(dependencies);
        // Must follow the HeaderProvider and SessionProvider assignments, which it receives as the
        // localStore and remoteConfig sources.
        this.rentalRepoProvider = DoubleCheck.provider(new RentalRepositoryFactory(componentProvider, sessionProvider, 3));

        this.activityHelper = new NavigatorProvider(dependencies);
        this.statusProvider = DoubleCheck.provider(new ActivityFactory(this.activityModule,
                this.activityHelper, 1));
        this.statusFactory = new StatusProvider(dependencies);
        this.configProvider = new ConfigProvider(dependencies);
        // Both this and the adapter provider take the same cached resources and navigator
        // providers, so they share those instances.
        this.adapterProvider = DoubleCheck.provider(new RentalsRepositoryFactory(this.resourcesProvider,
                this.rentalRepoProvider, this.statusProvider, this.statusFactory, this.configProvider, this.sessionProvider));
        this.rentalAdapterProvider = DoubleCheck.provider(new RentalsActivityFactory(this.resourcesProvider, this.activityModule,
                this.statusFactory, this.statusProvider, this.configProvider, this.sessionProvider));
    }

    /**
     * Calls csService() on every get, with no caching here. A null result throws
     * NullPointerException with the given message.
     */
    public static final class ConfigProvider implements Provider {
        public final RentalsDependencies component;

        public ConfigProvider(RentalsDependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.component.csService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards each get to userManager() and rejects null the same way.
     */
    public static final class StatusProvider implements Provider {
        public final RentalsDependencies component;

        public StatusProvider(RentalsDependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.component.userManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards each get to remoteConfig() and rejects null.
     */
    public static final class SessionProvider implements Provider {
        public final RentalsDependencies component;

        public SessionProvider(RentalsDependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.component.remoteConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards each get to appNavigator() and rejects null.
     */
    public static final class NavigatorProvider implements Provider {
        public final RentalsDependencies component;

        public NavigatorProvider(RentalsDependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.component.appNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards each get to localStore() and rejects null.
     */
    public static final class HeaderProvider implements Provider {
        public final RentalsDependencies component;

        public HeaderProvider(RentalsDependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.component.localStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
