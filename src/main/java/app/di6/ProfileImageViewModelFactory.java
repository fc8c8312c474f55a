package app.di6;

import analytics.upload.Analytics;
import android.content.res.Resources;
import com.welvolin.bgc.frontlicense.BitmapStorage;
import kotlin.jvm.internal.Intrinsics;
import navigation.RemoteConfigSource;
import javax.inject.Provider;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import profile.image.ProfileImageViewModel;
import dagger.internal.Factory;
import app.ui.widget.ToastNotifier;

/**
 * Builds a new ProfileImageViewModel on each get.
 */
public final class ProfileImageViewModelFactory implements Factory {
    public final Provider<Resources> resourcesProvider;

    public final Provider<AppRouter> navigatorProvider;

    public final Provider<MissingDocsSource> repositoryProvider;

    public final Provider<ToastNotifier> toastProvider;

    public final Provider<Analytics> analyticsProvider;

    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public final Provider<BitmapStorage> bitmapStorageProvider;

    public ProfileImageViewModelFactory(Provider<Resources> resourcesProvider, Provider<AppRouter> navigatorProvider,
                                        Provider<MissingDocsSource> repositoryProvider, Provider<ToastNotifier> toastProvider,
                                        Provider<Analytics> analyticsProvider, Provider<RemoteConfigSource> remoteConfigProvider,
                                        Provider<BitmapStorage> bitmapStorageProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.toastProvider = toastProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.bitmapStorageProvider = bitmapStorageProvider;
    }

    @Override
    public final Object get() {
        Resources resources = resourcesProvider.get();
        AppRouter navigator = navigatorProvider.get();
        MissingDocsSource repository = repositoryProvider.get();
        ToastNotifier hcToast = toastProvider.get();
        Analytics analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        BitmapStorage bitmapStorage = bitmapStorageProvider.get();
        Intrinsics.checkNotNull(resources, "resources");
        Intrinsics.checkNotNull(navigator, "navigator");
        Intrinsics.checkNotNull(repository, "repository");
        Intrinsics.checkNotNull(hcToast, "hcToast");
        Intrinsics.checkNotNull(analytics, "analytics");
        Intrinsics.checkNotNull(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNull(bitmapStorage, "bitmapStorage");
        // Argument order must match ProfileImageViewModel's constructor.
        return new ProfileImageViewModel(resources, navigator, repository, hcToast, analytics, remoteConfig, bitmapStorage);
    }
}
