package app.rental.di;

import android.app.Activity;
import android.content.res.Resources;

import com.apollographql.apollo.ApolloClient;
import app.injection.ScreenProviderFactory;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.lanletor.coremodule.core.AppNavigator;

import ads2.CancelNavigationFactory;
import ads2.t40_2;

import java.util.Objects;

import modules.RentalAnalyticsFactory;
import modules.ResourcesFactory;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.RentalCancelViewModel;

/**
 * Builds the rental-cancel view model graph for one Activity. Field names do not match the
 * provider types, so go by the types.
 */
public final class RentalViewModelComponent {
    public t40_2 activityBinding;

    public kd0.a_2<Resources> resourcesProvider;

    public NavigatorProvider navigatorComponent;

    public kd0.a_2<CancelRentalNavigation> rentalFlowProvider;

    public PreferencesProvider viewModelComponent;

    public RemoteConfigProvider remoteConfigProvider;

    public kd0.a_2<RentalRepository> trackerProvider;

    public HcToastProvider analyticsComponent;

    public TrackerProvider navigationComponent;

    public kd0.a_2<RentalCancelViewModel> viewModelProvider;

    public RentalViewModelComponent(RentalViewModelDependencies rentalViewModelDependencies,
                                    Activity activity) {
        activityBinding = ( t40_2 ) t40_2.f ( activity );
        // The trailing numbers select which binding a shared factory builds.
        this.resourcesProvider = jb0.a_2.a ( new ResourcesFactory ( activityBinding , 3 ) ) ;
        navigatorComponent = new NavigatorProvider ( rentalViewModelDependencies );
        // Needs navigatorComponent from the previous line; reversing the two lines would capture
        // null.
        this.rentalFlowProvider = jb0.a_2.a ( new CancelNavigationFactory ( activityBinding , navigatorComponent ) ) ;
        viewModelComponent = new PreferencesProvider ( rentalViewModelDependencies );
        remoteConfigProvider = new RemoteConfigProvider ( rentalViewModelDependencies );
        // The field named trackerProvider holds the RentalRepository, made from the preferences
        // and remote config providers.
        this.trackerProvider = jb0.a_2.a ( new ScreenProviderFactory ( viewModelComponent , remoteConfigProvider , 2 ) ) ;
        analyticsComponent = new HcToastProvider ( rentalViewModelDependencies );
        navigationComponent = new TrackerProvider ( rentalViewModelDependencies );
        kd0.a_2<RentalAnalytics> rentalAnalyticsProvider = jb0.a_2.a ( new RentalAnalyticsFactory ( navigationComponent , 5 ) );
        // The argument order must follow the RentalViewModelProvider constructor: resources,
        // navigation, repository, toast, analytics, remote config.
        this.viewModelProvider = jb0.a_2.a ( new RentalViewModelProvider ( resourcesProvider , rentalFlowProvider , trackerProvider , analyticsComponent , rentalAnalyticsProvider , remoteConfigProvider ) ) ;
    }

    public static final class RemoteConfigProvider implements kd0.a_2 {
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

    public static final class TrackerProvider implements kd0.a_2 {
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

    public static final class HcToastProvider implements kd0.a_2 {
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

    public static final class PreferencesProvider implements kd0.a_2 {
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

    public static final class NavigatorProvider implements kd0.a_2 {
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
