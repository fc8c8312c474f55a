/*
 * Builds a new InsuranceViewModel on each get() from seven providers, one for each constructor
 * argument. It first reads all seven values, then checks each one for null, and only then
 * constructs the model. BookingFlowComponent wraps this factory in DoubleCheck, so through that
 * component only the first call actually builds.
 */
package app.booking.di2;

import android.content.res.Resources;

import com.welvolin.booking_flow.data.BookingFlowRepository;

import app.analytics5.Analytics;
import booking.navigation.BookingNavigator;

import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;

import app.evvitra.listing.InsuranceViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final  class BookingFlowViewModelFactory implements Factory {
    public final Provider<Analytics> analyticsProvider;
    public final Provider<String> carIdProvider;
    public final Provider<BookingNavigator> navigatorProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    public final Provider<BookingFlowRepository> repositoryProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<ToastNotifier> toastProvider;

    @Override
    public final Object get() {
        // The providers are read in constructor-argument order. If a provider throws, no later
        // provider is read and no model is built.
        Resources resources = resourcesProvider.get();
        BookingFlowRepository bookingFlowRepository = repositoryProvider.get();
        BookingNavigator bookingNavigator = navigatorProvider.get();
        String carId = carIdProvider.get();
        ToastNotifier hcToast = toastProvider.get();
        Analytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfigSource = remoteConfigProvider.get();

        // Every value is fetched before any check runs. A null fails here with the listed name, so
        // a null car id reports "carId".
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(bookingFlowRepository, "repository");
        Intrinsics.checkNotNullParameter(bookingNavigator, "bookingFlowNavigator");
        Intrinsics.checkNotNullParameter(carId, "carId");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfig");

        return new InsuranceViewModel(resources, bookingFlowRepository, bookingNavigator, carId, hcToast, analytics, remoteConfigSource);
    }

    // Constructor
    public BookingFlowViewModelFactory(Provider<Resources> resourcesProvider,
                                       Provider<BookingFlowRepository> repositoryProvider,
                                       Provider<BookingNavigator> navigatorProvider,
                                       Provider<String> carIdProvider,
                                       Provider<ToastNotifier> toastProvider,
                                       Provider<Analytics> analyticsProvider,
                                       Provider<RemoteConfigSource> remoteConfigProvider) {
        // Only stores the providers; none of them is called until get().
        this.resourcesProvider = resourcesProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.carIdProvider = carIdProvider;
        this.toastProvider = toastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

}
