package app.rental.di;

import android.content.res.Resources;

import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.rentals.analytics.RentalAnalytics;

import j3.a0_2;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.RentalCancelViewModel;

/**
 * Builds a RentalCancelViewModel; each provider is resolved again on every call to get().
 */
public final class RentalViewModelProvider implements jb0.b_2 {
    public final kd0.a_2<Resources> resourcesProvider;

    public final kd0.a_2<CancelRentalNavigation> navigatorProvider;

    public final kd0.a_2<RentalRepository> repositoryProvider;

    public final kd0.a_2<ToastNotifier> hcToastProvider;

    public final kd0.a_2<RentalAnalytics> analyticsProvider;

    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

    public RentalViewModelProvider(kd0.a_2<Resources> resourcesProvider,
                                   kd0.a_2<CancelRentalNavigation> navigatorProvider,
                                   kd0.a_2<RentalRepository> repositoryProvider,
                                   kd0.a_2<ToastNotifier> hcToastProvider,
                                   kd0.a_2<RentalAnalytics> analyticsProvider,
                                   kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.hcToastProvider = hcToastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Object get() {
        // All providers are resolved before any check, so a failure inside a provider surfaces
        // before the null checks run.
        Resources resources = resourcesProvider.get();
        CancelRentalNavigation navigator = navigatorProvider.get();
        RentalRepository repository = repositoryProvider.get();
        ToastNotifier hcToast = hcToastProvider.get();
        RentalAnalytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        a0_2.e(resources, "resources");
        a0_2.e(navigator, "navigator");
        a0_2.e(repository, "repository");
        a0_2.e(hcToast, "hcToast");
        a0_2.e(analytics, "analytics");
        a0_2.e(remoteConfig, "remoteConfig");
        // The constructor order matches the field order here, unlike some other factories in the
        // graph.
        return new RentalCancelViewModel(resources, navigator, repository, hcToast, analytics, remoteConfig);
    }
}
