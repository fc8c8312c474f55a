package app.di6;

import android.content.res.Resources;

import analytics.Analytics;
import zalrivel.ZalriVelViewModel;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import navigation.RemoteConfigSource;
import toast.ToastPresenter;

/**
 * Builds a ZalriVelViewModel from six providers. Each get() call constructs a new view model
 * from fresh provider values.
 */
public final class ViewModelFactory implements jb0.b_2 {
    public final kd0.a_2<Resources> resourcesProvider;
    public final kd0.a_2<AppRouter> navigatorProvider;
    public final kd0.a_2<MissingDocsSource> repositoryProvider;
    public final kd0.a_2<ToastPresenter> hcToastProvider;
    public final kd0.a_2<Analytics> analyticsProvider;
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

    public ViewModelFactory(kd0.a_2<Resources> resourcesProvider, kd0.a_2<AppRouter> navigatorProvider, kd0.a_2<MissingDocsSource> repositoryProvider, kd0.a_2<ToastPresenter> hcToastProvider, kd0.a_2<Analytics> analyticsProvider, kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.hcToastProvider = hcToastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * All six providers are read before any argument check, so a failing provider throws before a
     * null argument is reported.
     */
    @Override
    public final Object get() {
        Resources resources = this.resourcesProvider.get();
        AppRouter navigator = this.navigatorProvider.get();
        MissingDocsSource repository = this.repositoryProvider.get();
        ToastPresenter hcToast = this.hcToastProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
        // Each argument is checked by name before construction, so a null dependency fails here
        // and not inside the view model.
        j3.a0_2.e(resources, "resources");
        j3.a0_2.e(navigator, "navigator");
        j3.a0_2.e(repository, "repository");
        j3.a0_2.e(hcToast, "hcToast");
        j3.a0_2.e(analytics, "analytics");
        j3.a0_2.e(remoteConfig, "remoteConfig");
        // Argument order must match the ZalriVelViewModel constructor. The two lookups sharing
        // the Object type would not be caught by the compiler if swapped.
        return new ZalriVelViewModel(resources, navigator, repository, hcToast, analytics, remoteConfig);
    }
}
