/*
 * A Dagger factory that assembles a CancelSuccessViewModel from six providers. Each get() reads
 * every provider once, checks that none of the results is null and passes them to the constructor.
 * The factory itself keeps no instance, so two calls give two view models, each built from
 * whatever the providers return at that moment.
 */
package ads2;

import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.lanletor.coremodule.core.HcRes;
import com.welvolin.rentals.analytics.RentalAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;
import rental.cancel.ui.CancelSuccessViewModel;

/**
 * Builds a CancelSuccessViewModel (used by app.rental.di.RentalScreenComponent); each provider is
 * resolved again on every call to get().
 */
public final class CancelSuccessViewModelFactory implements Factory {
    public final Provider<HcRes> resourcesProvider;

    public final Provider<CancelRentalNavigation> navigatorProvider;

    public final Provider<RentalRepository> repositoryProvider;

    public final Provider<ToastNotifier> hcToastProvider;

    public final Provider<RentalAnalytics> analyticsProvider;

    public final Provider<RemoteConfigSource> remoteConfigProvider;

    /**
     * Three of the parameters are raw Provider types assigned to typed fields, so their element
     * types are first enforced by the cast when get() reads them.
     */
    public CancelSuccessViewModelFactory(Provider resourcesProvider,
                                         Provider<CancelRentalNavigation> navigatorProvider,
                                         Provider<RentalRepository> repositoryProvider,
                                         Provider hcToastProvider,
                                         Provider<RentalAnalytics> analyticsProvider,
                                         Provider remoteConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.hcToastProvider = hcToastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Object get() {
        // All six providers are read before any null check, so every provider's get() runs even
        // when an earlier one has returned null.
        HcRes resources = resourcesProvider.get();
        CancelRentalNavigation navigator = navigatorProvider.get();
        RentalRepository repository = repositoryProvider.get();
        ToastNotifier hcToast = hcToastProvider.get();
        RentalAnalytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        // Each check throws, naming the parameter, so a null dependency fails here before the view
        // model is built rather than later inside it.
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        // A new view model on every call; nothing here holds on to it after returning.
        return new CancelSuccessViewModel(resources, navigator, repository, hcToast, analytics, remoteConfig);
    }
}
