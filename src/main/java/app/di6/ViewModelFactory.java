/*
 * Turns six providers into a ZalriVelViewModel. ActivityComponent passes in its cached resources,
 * router, repository and analytics providers, plus the uncached toast and remote config factories.
 * It also wraps this factory in DoubleCheck, so in that graph get() runs once per
 * ActivityComponent.
 */
package app.di6;

import android.content.res.Resources;

import analytics.upload.Analytics;
import zalrivel.ZalriVelViewModel;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import navigation.RemoteConfigSource;
import app.ui.widget.ToastNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a ZalriVelViewModel from six providers. Each get() call constructs a new view model
 * from fresh provider values.
 */
public final class ViewModelFactory implements Factory {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AppRouter> navigatorProvider;
    public final Provider<MissingDocsSource> repositoryProvider;
    public final Provider<ToastNotifier> hcToastProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public ViewModelFactory(Provider<Resources> resourcesProvider, Provider<AppRouter> navigatorProvider, Provider<MissingDocsSource> repositoryProvider, Provider<ToastNotifier> hcToastProvider, Provider<Analytics> analyticsProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.hcToastProvider = hcToastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        // All six values are fetched before any is checked, so every provider's get() runs, side
        // effects included, even when an earlier one returned null.
        Resources resources = this.resourcesProvider.get();
        AppRouter navigator = this.navigatorProvider.get();
        MissingDocsSource repository = this.repositoryProvider.get();
        ToastNotifier hcToast = this.hcToastProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
        // Each check throws with the parameter's name; for example, a null from the toast provider
        // fails naming hcToast before any view model exists.
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        // Argument order must match the ZalriVelViewModel constructor. The two lookups sharing
        // the Object type would not be caught by the compiler if swapped.
        return new ZalriVelViewModel(resources, navigator, repository, hcToast, analytics, remoteConfig);
    }
}
