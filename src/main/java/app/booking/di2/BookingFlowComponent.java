/*
 * Builds the booking flow's object graph from a BookingFlowDependencies and the host Activity. Six
 * small providers each read one value from the dependencies on every get() and throw if it is
 * null. The activity is turned into a Resources provider, and all seven providers feed a
 * BookingFlowViewModelFactory, which is wrapped so that a single InsuranceViewModel is built on
 * the first request and reused after that. Nothing is fetched from the dependencies during
 * construction; values are read only when the view model is first requested.
 */
package app.booking.di2;

import android.app.Activity;

import com.welvolin.booking_flow.data.BookingFlowRepository;

import app.di3.ActivityServiceProvider;
import app.ui.widget.ToastNotifier;

import app.analytics5.Analytics;
import booking.navigation.BookingNavigator;

import dagger.internal.InstanceFactory;

import navigation.RemoteConfigSource;

import app.evvitra.listing.InsuranceViewModel;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingFlowComponent {


    /**
     * Shared by every nested provider, which calls it again on each get() instead of caching, so
     * later requests see whatever the dependencies return at that moment.
     */
    public final BookingFlowDependencies dependencies;


    /**
     * Holds the Activity given to the constructor; its get() returns that same instance each time.
     */
    public InstanceFactory activityHolder;
    public AnalyticsProvider analyticsProvider;
    public CarIdProvider carIdProvider;
    public NavigatorProvider navigatorProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public RepositoryProvider repositoryProvider;
    public ToastProvider toastProvider;
    /**
     * The first get() builds one InsuranceViewModel through BookingFlowViewModelFactory, and every
     * later get() on this component returns that same object.
     */
    public Provider<InsuranceViewModel> viewModelFactoryProvider;

    public BookingFlowComponent(BookingFlowDependencies dependencies, Activity activity) {

        this.dependencies = dependencies;
        Factory activityFactory = InstanceFactory.create(activity);
        this.activityHolder = (InstanceFactory) activityFactory;

        // Wraps the factory with DoubleCheck.provider before it is used as the Resources source for the view
        // model factory.
        Provider activityProvider = DoubleCheck.provider(new ActivityServiceProvider(activityFactory, 2));

        // These constructors only store dependencies, so creating them calls none of the
        // dependency getters.
        repositoryProvider = new RepositoryProvider(dependencies);
        navigatorProvider = new NavigatorProvider(dependencies);
        carIdProvider = new CarIdProvider(dependencies);
        toastProvider = new ToastProvider(dependencies);
        analyticsProvider = new AnalyticsProvider(dependencies);
        remoteConfigProvider = new RemoteConfigProvider(dependencies);
        // Wrapped with DoubleCheck.provider, like activityProvider. The argument order must match the factory
        // constructor: resources, repository, navigator, carId, toast, analytics, remote config.
        viewModelFactoryProvider = DoubleCheck.provider(new BookingFlowViewModelFactory(activityProvider, repositoryProvider, navigatorProvider, carIdProvider, toastProvider, analyticsProvider, remoteConfigProvider));

    }

    /**
     * A null from getRemoteConfig is not passed on: requireNonNull throws NullPointerException
     * with the message below.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final BookingFlowDependencies dependencies;

        public RemoteConfigProvider(BookingFlowDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = this.dependencies.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    /**
     * Same pattern as RemoteConfigProvider, applied to getAnalytics.
     */
    public static final class AnalyticsProvider implements Provider {
        public final BookingFlowDependencies dependencies;

        public AnalyticsProvider(BookingFlowDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            Analytics analytics = this.dependencies.getAnalytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    public static final class ToastProvider implements Provider {
        public final BookingFlowDependencies dependencies;

        public ToastProvider(BookingFlowDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            ToastNotifier toast = this.dependencies.getToast();
            Objects.requireNonNull(toast, "Cannot return null from a non-@Nullable component method");
            return toast;
        }
    }

    /**
     * Only null is rejected here, so an empty car id string passes through unchanged.
     */
    public static final class CarIdProvider implements Provider {
        public final BookingFlowDependencies dependencies;

        public CarIdProvider(BookingFlowDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            String carId = this.dependencies.getCarId();
            Objects.requireNonNull(carId, "Cannot return null from a non-@Nullable component method");
            return carId;
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final BookingFlowDependencies dependencies;

        public NavigatorProvider(BookingFlowDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            BookingNavigator navigator = this.dependencies.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class RepositoryProvider implements Provider {
        public final BookingFlowDependencies dependencies;

        public RepositoryProvider(BookingFlowDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            BookingFlowRepository repository = this.dependencies.getRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }
}
