/*
 * Builds the object graph for the booking screen from a BookingDependencies source and the hosting
 * Activity. The nested Provider classes each forward one getter of the dependencies and reject
 * null. The constructor chains them into a BookingViewModelFactory and wraps that, the Resources
 * factory, the adapter factory and the layout factory in DoubleCheck, so each is created at most
 * once per component, on its first get. Nothing is built until some get is called, but the fields
 * must be assigned in the order shown, because later factories capture the earlier providers.
 */
package app.booking.di;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearSnapHelper;

import dagger.internal.InstanceFactory;

import app.carlist2.SimilarCarsAdapter;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;

import app.explore.di3.LayoutManagerProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.injection.ActivityProviderFactory;

import navigation.RemoteConfigSource;

import booking.navigation.BookingNavigator;

import presenters.PresentersModule_InjectPagerAdapterFactory;

import booking.BookingViewModel;

import java.util.Objects;

public final class BookingComponent {
	/**
	 * Kept so the dependency getters stay reachable; the five nested providers hold this same
	 * reference.
	 */
	public final BookingDependencies bookingDependencies;
	public Provider<BookingViewModel> bookingViewModelProvider;
	public Provider<SimilarCarsAdapter> bookingPresenterProvider;
	public RepositoryProvider repositoryProvider;
	public NavigatorProvider navigatorProvider;
	public LocationProvider locationProvider;
	public CarIdProvider carIdProvider;
	public RemoteConfigProvider remoteConfigProvider;
	public InstanceFactory activityModule;
	public Provider<Resources> resourcesProvider;
	public Provider<LinearSnapHelper> adapterProvider;

	public BookingComponent(BookingDependencies bookingDependencies, Activity scope) {
		this.bookingDependencies = bookingDependencies;
		repositoryProvider = new RepositoryProvider(bookingDependencies);
		navigatorProvider = new NavigatorProvider(bookingDependencies);
		locationProvider = new LocationProvider(bookingDependencies);
		carIdProvider = new CarIdProvider(bookingDependencies);
		remoteConfigProvider = new RemoteConfigProvider(bookingDependencies);
		// Wraps the given activity as a fixed provider, which the Resources factory below reads
		// from.
		activityModule = (InstanceFactory) InstanceFactory.create(scope);
		// Kind 1 of ActivityProviderFactory is the activity's Resources.
		resourcesProvider = DoubleCheck.provider(new ActivityProviderFactory(activityModule, 1));
		// Memoized, so the view model and the five dependency values it was built from are fixed
		// after the first get; later changes in the dependencies do not reach it.
		bookingViewModelProvider =
				DoubleCheck.provider(
						new BookingViewModelFactory(
								repositoryProvider, navigatorProvider, locationProvider, carIdProvider, remoteConfigProvider, resourcesProvider)
				);
		// Receives the memoized view model provider, so this adapter shares the same
		// BookingViewModel instance as every other caller of bookingViewModelProvider.
		bookingPresenterProvider =
				DoubleCheck.provider(
						new PresentersModule_InjectPagerAdapterFactory(
                                resourcesProvider, bookingViewModelProvider, 1));
		adapterProvider =DoubleCheck.provider(LayoutManagerProvider.INSTANCE);
    }

	/**
	 * Adapts BookingDependencies.getRemoteConfig to a Provider. Like the four sibling classes
	 * below, it calls the getter again on every get and caches nothing itself.
	 */
	public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
		public final BookingDependencies bookingDependencies;

		public RemoteConfigProvider(BookingDependencies bookingDependencies) {
			this.bookingDependencies = bookingDependencies;
		}

		@Override
		public RemoteConfigSource get() {
			// A null from the dependencies throws NullPointerException with this message, so null
			// never enters the graph.
			return Objects.requireNonNull(bookingDependencies.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class CarIdProvider implements Provider<String> {
		public final BookingDependencies bookingDependencies;

		public CarIdProvider(BookingDependencies bookingDependencies) {
			this.bookingDependencies = bookingDependencies;
		}

		@Override
		public String get() {
			return Objects.requireNonNull(bookingDependencies.getCarId(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class LocationProvider implements Provider<HcLocationProvider> {
		public final BookingDependencies bookingDependencies;

		public LocationProvider(BookingDependencies bookingDependencies) {
			this.bookingDependencies = bookingDependencies;
		}

		@Override
		public HcLocationProvider get() {
			return Objects.requireNonNull(bookingDependencies.getLocationProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class NavigatorProvider implements Provider<BookingNavigator> {
		public final BookingDependencies bookingDependencies;

		public NavigatorProvider(BookingDependencies bookingDependencies) {
			this.bookingDependencies = bookingDependencies;
		}

		@Override
		public BookingNavigator get() {
			return Objects.requireNonNull(bookingDependencies.getNavigator(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class RepositoryProvider implements Provider<BookingFlowRepository> {
		public final BookingDependencies bookingDependencies;

		public RepositoryProvider(BookingDependencies bookingDependencies) {
			this.bookingDependencies = bookingDependencies;
		}

		@Override
		public BookingFlowRepository get() {
			return Objects.requireNonNull(bookingDependencies.getRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
