package app.booking.di2;

import android.content.res.Resources;

import com.welvolin.booking_flow.data.BookingFlowRepository;

import dk.Analytics;
import dm.BookingNavigator;

import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;

import wm.InsuranceViewModel;

/**
 * Creates a new InsuranceViewModel on each get(), pulling every input from its provider.
 */
public final  class BookingFlowViewModelFactory implements jb0.b_2 {
    public final kd0.a_2<Analytics> analyticsProvider;
    public final kd0.a_2<String> carIdProvider;
    public final kd0.a_2<BookingNavigator> navigatorProvider;
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;
    public final kd0.a_2<BookingFlowRepository> repositoryProvider;
    public final kd0.a_2<Resources> resourcesProvider;
    public final kd0.a_2<ToastNotifier> toastProvider;

    @Override
    public final Object get() {
        // All providers are read first. Their values are then checked for null by name, so a
        // failure names the missing input.
        Resources resources = resourcesProvider.get();
        BookingFlowRepository bookingFlowRepository = repositoryProvider.get();
        BookingNavigator bookingNavigator = navigatorProvider.get();
        String carId = carIdProvider.get();
        ToastNotifier hcToast = toastProvider.get();
        Analytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfigSource = remoteConfigProvider.get();

        j3.a0_2.e(resources, "resources");
        j3.a0_2.e(bookingFlowRepository, "repository");
        j3.a0_2.e(bookingNavigator, "bookingFlowNavigator");
        j3.a0_2.e(carId, "carId");
        j3.a0_2.e(hcToast, "hcToast");
        j3.a0_2.e(analytics, "analytics");
        j3.a0_2.e(remoteConfigSource, "remoteConfig");

        // The argument order must match the InsuranceViewModel constructor.
        return new InsuranceViewModel(resources, bookingFlowRepository, bookingNavigator, carId, hcToast, analytics, remoteConfigSource);
    }

    // Constructor
    public BookingFlowViewModelFactory(kd0.a_2<Resources> resourcesProvider,
                                       kd0.a_2<BookingFlowRepository> repositoryProvider,
                                       kd0.a_2<BookingNavigator> navigatorProvider,
                                       kd0.a_2<String> carIdProvider,
                                       kd0.a_2<ToastNotifier> toastProvider,
                                       kd0.a_2<Analytics> analyticsProvider,
                                       kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.carIdProvider = carIdProvider;
        this.toastProvider = toastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

}
