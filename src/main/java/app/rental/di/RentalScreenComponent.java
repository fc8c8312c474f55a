/*
 * Wires the providers that yield a CancelSuccessViewModel for one Activity and reads every other
 * value from a RentalAnalyticsComponent. The constructor turns each getter of that component into
 * a null-checking provider and combines some with the Activity through shared factories. It caches
 * each combined result with DoubleCheck and ends with screenViewModelProvider. Field names differ
 * from what the fields hold, so check the constructor before using one: trackerProvider holds the
 * cached RentalRepository, for example, and remoteConfigProvider the tracker provider.
 */
package app.rental.di;

import android.app.Activity;

import com.apollographql.apollo.ApolloClient;
import app.auth.di.ServiceFactory;
import app.explore.di3.ExploreRepositoryProvider2;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import ads2.CancelSuccessViewModelFactory;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.CancelSuccessViewModel;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RentalScreenComponent {
    /**
     * Holds the HcRes provider, which is passed first to CancelSuccessViewModelFactory.
     */
    public ResourcesProvider viewModelComponent;

    /**
     * The Activity as a provider; InstanceFactory.create throws if the Activity is null.
     */
    public InstanceFactory activityBinding;

    public NavigatorProvider navigatorComponent;

    /**
     * Cached CancelRentalNavigator that kind 0 of RentalFactoryProvider builds from the Activity
     * and navigator, so the Activity must be a FragmentActivity.
     */
    public Provider<CancelRentalNavigation> rentalFlowProvider;

    /**
     * Holds the ApolloClient provider from getPreferences.
     */
    public PreferencesProvider navigatorHolder;

    /**
     * Holds the remote config provider, which feeds both the repository factory and the view
     * model.
     */
    public RemoteConfigProvider analyticsComponent;

    /**
     * Cached RentalRepository built by ExploreRepositoryProvider2 kind 1 from the preferences and
     * remote config providers.
     */
    public Provider<RentalRepository> trackerProvider;

    /**
     * Holds the toast provider.
     */
    public HcToastProvider navigationComponent;

    /**
     * Holds the HcTracker provider, which is used only to build the rental analytics.
     */
    public TrackerProvider remoteConfigProvider;

    public Provider<CancelSuccessViewModel> screenViewModelProvider;

    /**
     * Fields are assigned in dependency order. A factory built before one of its inputs would
     * capture null and fail on its first get().
     */
    public RentalScreenComponent(RentalAnalyticsComponent rentalAnalyticsComponent,
                                 Activity activity) {
        viewModelComponent = new ResourcesProvider ( rentalAnalyticsComponent );
        activityBinding = ( InstanceFactory ) InstanceFactory.create ( activity );
        navigatorComponent = new NavigatorProvider ( rentalAnalyticsComponent );
        // The trailing numbers select which binding a shared factory builds.
        this.rentalFlowProvider = DoubleCheck.provider ( new RentalFactoryProvider ( activityBinding , navigatorComponent , 0 ) );
        navigatorHolder = new PreferencesProvider ( rentalAnalyticsComponent );
        analyticsComponent = new RemoteConfigProvider ( rentalAnalyticsComponent );
        this.trackerProvider = DoubleCheck.provider ( new ExploreRepositoryProvider2 ( navigatorHolder , analyticsComponent , 1 ) ) ;
        navigationComponent = new HcToastProvider ( rentalAnalyticsComponent );
        remoteConfigProvider = new TrackerProvider ( rentalAnalyticsComponent );
        // Rental analytics built from the tracker through ServiceFactory kind 3 and cached after
        // the first get().
        Provider<RentalAnalytics> rentalAnalyticsProvider = DoubleCheck.provider ( new ServiceFactory ( remoteConfigProvider , 3 ) );
        // Arguments in order: HcRes, navigation, repository, toast, rental analytics and remote
        // config. Raw providers in the wrong slot still compile and fail only at get().
        this.screenViewModelProvider = DoubleCheck.provider ( new CancelSuccessViewModelFactory ( viewModelComponent , rentalFlowProvider , trackerProvider , navigationComponent , rentalAnalyticsProvider , analyticsComponent ) ) ;
    }

    /**
     * Every nested provider calls its getter on each get(), caches nothing, and throws
     * NullPointerException with the message below when the getter returns null.
     */
    public static final class NavigatorProvider implements Provider {
        public final RentalAnalyticsComponent component;

        public NavigatorProvider(RentalAnalyticsComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            AppNavigator navigator = component.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class TrackerProvider implements Provider {
        public final RentalAnalyticsComponent component;

        public TrackerProvider(RentalAnalyticsComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            HcTracker tracker = component.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final RentalAnalyticsComponent component;

        public RemoteConfigProvider(RentalAnalyticsComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            RemoteConfigSource remoteConfig = component.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class PreferencesProvider implements Provider {
        public final RentalAnalyticsComponent component;

        public PreferencesProvider(RentalAnalyticsComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            ApolloClient preferences = component.getPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    public static final class HcToastProvider implements Provider {
        public final RentalAnalyticsComponent component;

        public HcToastProvider(RentalAnalyticsComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            ToastNotifier hcToast = component.getHcToast();
            Objects.requireNonNull(hcToast, "Cannot return null from a non-@Nullable component method");
            return hcToast;
        }
    }

    /**
     * Yields HcRes from getResources, not android Resources.
     */
    public static final class ResourcesProvider implements Provider {
        public final RentalAnalyticsComponent component;

        public ResourcesProvider(RentalAnalyticsComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            HcRes res = component.getResources();
            Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
            return res;
        }
    }
}
