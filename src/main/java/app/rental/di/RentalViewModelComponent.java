/*
 * Wires the providers that yield a RentalCancelViewModel for one Activity from a
 * RentalViewModelDependencies. It follows RentalScreenComponent step for step, with two
 * differences: resources are android Resources built from the Activity by ResourcesFactory kind 3,
 * and the last step uses RentalViewModelProvider. Each null-checking adapter calls its getter on
 * every get(). The combined results are cached with DoubleCheck, so the view model, navigation,
 * repository, analytics and Resources are each built once per instance.
 */
package app.rental.di;

import android.app.Activity;
import android.content.res.Resources;

import com.apollographql.apollo.ApolloClient;
import app.explore.di3.ExploreRepositoryProvider2;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import app.auth.di.ServiceFactory;
import app.di14.ResourcesFactory;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.RentalCancelViewModel;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RentalViewModelComponent {
    /**
     * The Activity as a provider; InstanceFactory.create throws if the Activity is null.
     */
    public InstanceFactory activityBinding;

    /**
     * Cached android Resources looked up from the Activity on the first get().
     */
    public Provider<Resources> resourcesProvider;

    public NavigatorProvider navigatorComponent;

    public Provider<CancelRentalNavigation> rentalFlowProvider;

    /**
     * Holds the ApolloClient provider from getPreferences.
     */
    public PreferencesProvider viewModelComponent;

    /**
     * Holds the remote config provider, which feeds both the repository factory and the view
     * model.
     */
    public RemoteConfigProvider remoteConfigProvider;

    /**
     * Cached RentalRepository built by ExploreRepositoryProvider2 kind 1 from preferences and
     * remote config.
     */
    public Provider<RentalRepository> trackerProvider;

    /**
     * Holds the toast provider.
     */
    public HcToastProvider analyticsComponent;

    /**
     * Holds the HcTracker provider, which is used only to build the rental analytics.
     */
    public TrackerProvider navigationComponent;

    public Provider<RentalCancelViewModel> viewModelProvider;

    /**
     * Order matters: a provider must be assigned before a factory captures it. Building the
     * repository factory before viewModelComponent is set would pass it null, which fails only on
     * its first get().
     */
    public RentalViewModelComponent(RentalViewModelDependencies rentalViewModelDependencies,
                                    Activity activity) {
        activityBinding = ( InstanceFactory ) InstanceFactory.create ( activity );
        // The trailing numbers select which binding a shared factory builds.
        this.resourcesProvider = DoubleCheck.provider ( new ResourcesFactory ( activityBinding , 3 ) ) ;
        navigatorComponent = new NavigatorProvider ( rentalViewModelDependencies );
        // Kind 0 casts the Activity to FragmentActivity, so a plain Activity fails with
        // ClassCastException on the first get() of this provider.
        this.rentalFlowProvider = DoubleCheck.provider ( new RentalFactoryProvider ( activityBinding , navigatorComponent , 0 ) ) ;
        viewModelComponent = new PreferencesProvider ( rentalViewModelDependencies );
        remoteConfigProvider = new RemoteConfigProvider ( rentalViewModelDependencies );
        this.trackerProvider = DoubleCheck.provider ( new ExploreRepositoryProvider2 ( viewModelComponent , remoteConfigProvider , 1 ) ) ;
        analyticsComponent = new HcToastProvider ( rentalViewModelDependencies );
        navigationComponent = new TrackerProvider ( rentalViewModelDependencies );
        // Rental analytics built from the tracker through ServiceFactory kind 3 and cached after
        // the first get().
        Provider<RentalAnalytics> rentalAnalyticsProvider = DoubleCheck.provider ( new ServiceFactory ( navigationComponent , 3 ) );
        // The arguments follow RentalViewModelProvider's constructor: resources, navigation,
        // repository, toast, analytics and remote config. The nested providers are raw types, so a
        // swapped slot compiles and fails only at get().
        this.viewModelProvider = DoubleCheck.provider ( new RentalViewModelProvider ( resourcesProvider , rentalFlowProvider , trackerProvider , analyticsComponent , rentalAnalyticsProvider , remoteConfigProvider ) ) ;
    }

    /**
     * Every nested provider calls its getter on each get(), caches nothing, and throws
     * NullPointerException with the message below when the getter returns null.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final RentalViewModelDependencies component;

        public RemoteConfigProvider(RentalViewModelDependencies component) {
            this.component = component;
        }

        @Override
        public Object get() {
            RemoteConfigSource remoteConfig = component.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class TrackerProvider implements Provider {
        public final RentalViewModelDependencies component;

        public TrackerProvider(RentalViewModelDependencies component) {
            this.component = component;
        }

        @Override
        public Object get() {
            HcTracker tracker = component.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class HcToastProvider implements Provider {
        public final RentalViewModelDependencies component;

        public HcToastProvider(RentalViewModelDependencies component) {
            this.component = component;
        }

        @Override
        public Object get() {
            ToastNotifier hcToast = component.getHcToast();
            Objects.requireNonNull(hcToast, "Cannot return null from a non-@Nullable component method");
            return hcToast;
        }
    }

    public static final class PreferencesProvider implements Provider {
        public final RentalViewModelDependencies component;

        public PreferencesProvider(RentalViewModelDependencies component) {
            this.component = component;
        }

        @Override
        public Object get() {
            ApolloClient preferences = component.getPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final RentalViewModelDependencies component;

        public NavigatorProvider(RentalViewModelDependencies component) {
            this.component = component;
        }

        @Override
        public Object get() {
            AppNavigator navigator = component.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }
}
