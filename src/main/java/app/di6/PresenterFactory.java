/*
 * Builds a new ResubmitViewModel on each get from six providers: HcRes, router, missing-docs
 * source, toast notifier, analytics and remote config. It fetches all six, null-checks each, then
 * constructs the view model. Its wiring matches SummaryFactory, which builds a
 * ProofOfResiViewModel from the same six types instead.
 */
package app.di6;

import analytics.upload.Analytics;
import kotlin.jvm.internal.Intrinsics;
import com.lanletor.coremodule.core.HcRes;
import navigation.RemoteConfigSource;
import javax.inject.Provider;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import dagger.internal.Factory;
import app.aldenex.ResubmitViewModel;
import app.ui.widget.ToastNotifier;

public final class PresenterFactory implements Factory {
    public final Provider<HcRes> resProvider;

    public final Provider<AppRouter> navigatorProvider;

    public final Provider<MissingDocsSource> repositoryProvider;

    public final Provider<ToastNotifier> toastProvider;

    public final Provider<Analytics> analyticsProvider;

    public final Provider<RemoteConfigSource> remoteConfigProvider;

    /**
     * The router provider arrives as the parameter named provider and is stored in
     * navigatorProvider.
     */
    public PresenterFactory(Provider<HcRes> resProvider, Provider<AppRouter> provider,
                            Provider<MissingDocsSource> repositoryProvider, Provider<ToastNotifier> toastProvider,
                            Provider<Analytics> analyticsProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        this.resProvider = resProvider;
        this.navigatorProvider = provider;
        this.repositoryProvider = repositoryProvider;
        this.toastProvider = toastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        // All providers are called before any check, so every dependency is built even when an
        // earlier one is null.
        HcRes res = resProvider.get();
        AppRouter navigator = navigatorProvider.get();
        MissingDocsSource repository = repositoryProvider.get();
        ToastNotifier hcToast = toastProvider.get();
        Analytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        // A null value fails here with its label; hcRes labels res and navigator labels the
        // AppRouter.
        Intrinsics.checkNotNull(res, "hcRes");
        Intrinsics.checkNotNull(navigator, "navigator");
        Intrinsics.checkNotNull(repository, "repository");
        Intrinsics.checkNotNull(hcToast, "hcToast");
        Intrinsics.checkNotNull(analytics, "analytics");
        Intrinsics.checkNotNull(remoteConfig, "remoteConfig");
        return new ResubmitViewModel(res, navigator, repository, hcToast, analytics, remoteConfig);
    }
}
