/*
 * Assembles the objects behind a DateSelectionViewModel for one Activity. The constructor wraps
 * the Activity in an InstanceFactory and derives two cached providers from it: resourcesProvider
 * and a date picker factory. It then adds four uncached providers that forward
 * BookingFlowDependencies methods with null checks. All six go to a DateSelectionProvider under
 * DoubleCheck, so the view model is built on the first viewModelProvider.get() and reused for as
 * long as this component lives.
 */
package app.bookingflow;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.InstanceFactory;

import app.injection.ActivityProviderFactory;
import app.injection.DateSelectionProvider;

import booking.navigation.BookingNavigator;
import booking.dates.DateSelectionViewModel;

import com.welvolin.booking_flow.data.BookingFlowRepository;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import java.util.Objects;

public final class BookingFlowComponent {

    public BookingFlowComponent(BookingFlowDependencies bookingFlowDependencies, Activity activity) {
        this.dependencies = bookingFlowDependencies;

        // InstanceFactory returns the same Activity on every get(); it is the root that the
        // resources and date picker providers read from.
        Factory activityProvider = InstanceFactory.create(activity);
        this.activityHolder = (InstanceFactory) activityProvider;
        // DoubleCheck caches the result, so ActivityProviderFactory runs at most once per
        // component.
        this.resourcesProvider = DoubleCheck.provider(new ActivityProviderFactory(activityProvider, 1));
        // Id 0 selects the DefaultDatePickerFactory branch of FlowProviderFactory, so this yields
        // one picker factory built from the Activity and cached by DoubleCheck. It is kept local
        // because only the view model uses it.
        Provider datePickerFactoryProvider = DoubleCheck.provider(new FlowProviderFactory(this.activityHolder, 0));
        // These four call BookingFlowDependencies on every get(). Only the DoubleCheck around the
        // view model keeps them from being queried more than once.
        this.repositoryProvider = new FlowRepositoryProvider(bookingFlowDependencies);
        this.datasourceProvider = new FlowDataSourceProvider(bookingFlowDependencies);
        this.stringProvider = new FlowStringProvider(bookingFlowDependencies);
        this.remoteConfigProvider = new FlowRemoteConfigProvider(bookingFlowDependencies);
        // Providers are passed rather than their values, so nothing is resolved until the first
        // get() on viewModelProvider.
        this.viewModelProvider = DoubleCheck.provider(new DateSelectionProvider(
                this.resourcesProvider,
                datePickerFactoryProvider,
                this.repositoryProvider,
                this.datasourceProvider,
                this.stringProvider,
                this.remoteConfigProvider,
                1));
    }

    public static final class FlowRemoteConfigProvider
            implements Provider {
        public final BookingFlowDependencies component;

        public FlowRemoteConfigProvider(BookingFlowDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = component.remoteConfig();
            // Throws NullPointerException with this message if remoteConfig() returns null.
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class FlowStringProvider implements Provider {
        public final BookingFlowDependencies component;

        public FlowStringProvider(BookingFlowDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // appName() is a plain String dependency; null is rejected the same way.
            String appName = component.appName();
            Objects.requireNonNull(appName, "Cannot return null from a non-@Nullable component method");
            return appName;
        }
    }

    public static final class FlowDataSourceProvider implements Provider {
        public final BookingFlowDependencies component;

        public FlowDataSourceProvider(BookingFlowDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // Forwards calendar(); this object fills the datasource slot of DateSelectionProvider.
            BookingNavigator navigator = component.calendar();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class FlowRepositoryProvider implements Provider {
        public final BookingFlowDependencies component;

        public FlowRepositoryProvider(BookingFlowDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            BookingFlowRepository repository = component.repository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Holds the Activity instance that the date picker factory provider reads.
     */
    public InstanceFactory activityHolder;

    /**
     * Kept for the component's lifetime; each nested provider also holds its own reference.
     */
    public final BookingFlowDependencies dependencies;

    public FlowRemoteConfigProvider remoteConfigProvider;

    public FlowRepositoryProvider repositoryProvider;

    public FlowDataSourceProvider datasourceProvider;

    public Provider<DateSelectionViewModel> viewModelProvider;

    public FlowStringProvider stringProvider;

    public Provider<Resources> resourcesProvider;
}
