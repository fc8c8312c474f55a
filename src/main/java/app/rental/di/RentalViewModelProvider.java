/*
 * Factory that builds a RentalCancelViewModel from six providers. get() reads all six first, then
 * checks each value with Kotlin's Intrinsics and passes them to the constructor in field order. It
 * caches nothing; RentalViewModelComponent wraps it in DoubleCheck so only one view model is
 * shared.
 */
package app.rental.di;

import android.content.res.Resources;

import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.rentals.analytics.RentalAnalytics;

import dagger.internal.Factory;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.RentalCancelViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields hold providers rather than values, so nothing is built until get() runs.
 */
public final class RentalViewModelProvider implements Factory {
    public final Provider<Resources> resourcesProvider;

    public final Provider<CancelRentalNavigation> navigatorProvider;

    public final Provider<RentalRepository> repositoryProvider;

    public final Provider<ToastNotifier> hcToastProvider;

    public final Provider<RentalAnalytics> analyticsProvider;

    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public RentalViewModelProvider(Provider<Resources> resourcesProvider,
                                   Provider<CancelRentalNavigation> navigatorProvider,
                                   Provider<RentalRepository> repositoryProvider,
                                   Provider<ToastNotifier> hcToastProvider,
                                   Provider<RentalAnalytics> analyticsProvider,
                                   Provider<RemoteConfigSource> remoteConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.hcToastProvider = hcToastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Object get() {
        // A read here may build an object: when RentalViewModelComponent wires this factory, the
        // first navigatorProvider.get() creates the CancelRentalNavigator, and later reads reuse
        // it.
        Resources resources = resourcesProvider.get();
        CancelRentalNavigation navigator = navigatorProvider.get();
        RentalRepository repository = repositoryProvider.get();
        ToastNotifier hcToast = hcToastProvider.get();
        RentalAnalytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        // The checks run after all six reads, so a null is reported only after every provider has
        // run; each check throws NullPointerException naming that value.
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new RentalCancelViewModel(resources, navigator, repository, hcToast, analytics, remoteConfig);
    }
}
