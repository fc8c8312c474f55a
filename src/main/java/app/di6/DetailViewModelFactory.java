/*
 * Dagger factory holding one Provider per dependency. Nothing is resolved until get, which fetches
 * all six, checks each for null and passes them to the DriverLicenseViewModel constructor. Each
 * call to get builds a new view model.
 */
package app.di6;

import analytics.upload.Analytics;
import kotlin.jvm.internal.Intrinsics;
import com.lanletor.coremodule.core.HcRes;
import navigation.RemoteConfigSource;
import javax.inject.Provider;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import app.zalrivel.DriverLicenseViewModel;
import dagger.internal.Factory;
import app.ui.widget.ToastNotifier;

/** Builds the driver's-licence instructions view model from its six dependencies. */
public final class DetailViewModelFactory implements Factory {
    public final Provider<HcRes> resProvider;

    public final Provider<AppRouter> navigatorProvider;

    public final Provider<MissingDocsSource> repositoryProvider;

    public final Provider<ToastNotifier> toastProvider;

    public final Provider<Analytics> analyticsProvider;

    public final Provider<RemoteConfigSource> remoteConfigProvider;

    /**
     * Only stores the providers; none is called here, so building the factory has no effect on the
     * dependencies.
     */
    public DetailViewModelFactory(Provider<HcRes> resProvider, Provider<AppRouter> navigatorProvider,
                                  Provider<MissingDocsSource> repositoryProvider, Provider<ToastNotifier> toastProvider,
                                  Provider<Analytics> analyticsProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        this.resProvider = resProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.toastProvider = toastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Every provider is resolved before the null checks, so side effects of each get always run.
     */
    @Override
    public final Object get() {
        // Whether each get hands back a shared or a new instance depends on how that provider is
        // bound.
        HcRes res = resProvider.get();
        AppRouter navigator = navigatorProvider.get();
        MissingDocsSource repository = repositoryProvider.get();
        ToastNotifier hcToast = toastProvider.get();
        Analytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        // A null dependency fails here with a NullPointerException naming it, before the view
        // model is built.
        Intrinsics.checkNotNull(res, "hcRes");
        Intrinsics.checkNotNull(navigator, "navigator");
        Intrinsics.checkNotNull(repository, "repository");
        Intrinsics.checkNotNull(hcToast, "hcToast");
        Intrinsics.checkNotNull(analytics, "analytics");
        Intrinsics.checkNotNull(remoteConfig, "remoteConfig");
        // Argument order must match ProofOfResiViewModel's constructor.
        return new DriverLicenseViewModel(res, navigator, repository, hcToast, analytics, remoteConfig);
    }

}
