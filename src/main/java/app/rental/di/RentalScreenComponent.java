package app.rental.di;

import android.app.Activity;

import com.apollographql.apollo.ApolloClient;
import app.injection.AnalyticsFactory;
import app.injection.AuthServiceFactory;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import ads2.CancelSuccessViewModelFactory;
import ads2.t40_2;

import java.util.Objects;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.CancelSuccessViewModel;

/**
 * Builds the cancel-success screen graph. Several field names do not match the provider types they
 * hold, so go by the type on each line.
 */
public final class RentalScreenComponent {
    public ResourcesProvider viewModelComponent;

    public t40_2 activityBinding;

    public NavigatorProvider navigatorComponent;

    public kd0.a_2<CancelRentalNavigation> rentalFlowProvider;

    public PreferencesProvider navigatorHolder;

    public RemoteConfigProvider analyticsComponent;

    public kd0.a_2<RentalRepository> trackerProvider;

    public HcToastProvider navigationComponent;

    public TrackerProvider remoteConfigProvider;

    public kd0.a_2<CancelSuccessViewModel> screenViewModelProvider;

    public RentalScreenComponent(RentalAnalyticsComponent rentalAnalyticsComponent,
                                 Activity activity) {
        // Holds HcRes from the outer component, not android Resources; it is passed as the first
        // argument of the view model factory.
        viewModelComponent = new ResourcesProvider ( rentalAnalyticsComponent );
        activityBinding = ( t40_2 ) t40_2.f ( activity );
        navigatorComponent = new NavigatorProvider ( rentalAnalyticsComponent );
        // The trailing numbers select which binding a shared factory builds.
        this.rentalFlowProvider = jb0.a_2.a ( new RentalFactoryProvider ( activityBinding , navigatorComponent , 0 ) );
        navigatorHolder = new PreferencesProvider ( rentalAnalyticsComponent );
        analyticsComponent = new RemoteConfigProvider ( rentalAnalyticsComponent );
        // Despite the field name, this holds a RentalRepository built from the preferences and
        // remote config providers.
        this.trackerProvider = jb0.a_2.a ( new AuthServiceFactory ( navigatorHolder , analyticsComponent , 1 ) ) ;
        navigationComponent = new HcToastProvider ( rentalAnalyticsComponent );
        remoteConfigProvider = new TrackerProvider ( rentalAnalyticsComponent );
        kd0.a_2<RentalAnalytics> rentalAnalyticsProvider = jb0.a_2.a ( new AnalyticsFactory ( remoteConfigProvider , 3 ) );
        // The remote config provider appears here as analyticsComponent, as the last argument;
        // every provider named in this call must already be assigned.
        this.screenViewModelProvider = jb0.a_2.a ( new CancelSuccessViewModelFactory ( viewModelComponent , rentalFlowProvider , trackerProvider , navigationComponent , rentalAnalyticsProvider , analyticsComponent ) ) ;
    }

    public static final class NavigatorProvider implements kd0.a_2 {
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

    public static final class TrackerProvider implements kd0.a_2 {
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

    public static final class RemoteConfigProvider implements kd0.a_2 {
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

    public static final class PreferencesProvider implements kd0.a_2 {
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

    public static final class HcToastProvider implements kd0.a_2 {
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

    public static final class ResourcesProvider implements kd0.a_2 {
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
