/*
 * Creates a new BookingViewModel on every get from six providers, fetching all six values first
 * and then checking each one for null.
 */
package app.booking.di;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import booking.navigation.BookingNavigator;

import booking.BookingViewModel;

public final class BookingViewModelFactory implements Factory {
	public final Provider<BookingFlowRepository> repositoryProvider;
	public final Provider<BookingNavigator> navigatorProvider;
	public final Provider<HcLocationProvider> locationProvider;
	public final Provider<String> carIdProvider;
	public final Provider<RemoteConfigSource> remoteConfigProvider;
	public final Provider<Resources> resourcesProvider;

	public BookingViewModelFactory(Provider<BookingFlowRepository> repositoryProvider, Provider<BookingNavigator> navigatorProvider, Provider<HcLocationProvider> locationProvider, Provider<String> carIdProvider, Provider<RemoteConfigSource> remoteConfigProvider, Provider<Resources> resourcesProvider) {
		this.repositoryProvider = repositoryProvider;
		this.navigatorProvider = navigatorProvider;
		this.locationProvider = locationProvider;
		this.carIdProvider = carIdProvider;
		this.remoteConfigProvider = remoteConfigProvider;
		this.resourcesProvider = resourcesProvider;
	}

	/**
	 * Nothing is cached here, so every call builds a fresh view model; a single shared instance
	 * comes only from the DoubleCheck wrapper that BookingComponent puts around this factory.
	 */
	@Override
	public Object get() {
		// All six providers are queried in this order before any check runs. An exception from a
		// provider, such as the non-null checks in BookingComponent's adapters, surfaces before
		// the Intrinsics checks.
		BookingFlowRepository repository = repositoryProvider.get();
		BookingNavigator navigator = navigatorProvider.get();
		HcLocationProvider rxLocationProvider = locationProvider.get();
		String carId = carIdProvider.get();
		RemoteConfigSource remoteConfig = remoteConfigProvider.get();
		Resources resources = resourcesProvider.get();
		// Each check throws NullPointerException naming the argument; for example, a null
		// Resources fails with "resources". A null value therefore never reaches the
		// BookingViewModel constructor.
		Intrinsics.checkNotNull(repository, "repository");
		Intrinsics.checkNotNull(navigator, "navigator");
		Intrinsics.checkNotNull(rxLocationProvider, "rxLocationProvider");
		Intrinsics.checkNotNull(carId, "carId");
		Intrinsics.checkNotNull(remoteConfig, "remoteConfig");
		Intrinsics.checkNotNull(resources, "resources");
		return new BookingViewModel(
				repository,
				navigator,
				rxLocationProvider,
				carId,
				remoteConfig,
				resources);
	}

}
