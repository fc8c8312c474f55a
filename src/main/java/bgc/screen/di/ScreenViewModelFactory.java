/*
 * Builds an OrListWriter from seven providers. get() first pulls one value from each provider,
 * then checks every value for null, and only then calls the OrListWriter constructor, so every
 * provider's get() runs before any null is reported. Each call to get() builds a new OrListWriter;
 * in ScreenComponent this factory is wrapped so that happens once.
 */
package bgc.screen.di;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import app.driver.SessionStore;

import dagger.internal.Factory;

import navigation.RemoteConfigSource;

import screen.OrListWriter;

import app.ui.widget.ToastNotifier;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds providers instead of values, so nothing is fetched until get() is called.
 */
public final class ScreenViewModelFactory implements Factory {
    /**
     * Typed providers; ScreenComponent passes raw Provider instances, so the element types are not
     * checked when the factory is built.
     */
    public final Provider<AppSettings> analyticsProvider;
    public final Provider<BitmapStorage> bitmapStorageProvider;
    public final Provider<BgcRepository> repositoryProvider;
    public final Provider<BgcNavigator> navigatorProvider;
    public final Provider<SessionStore> userManagerProvider;
    public final Provider<ToastNotifier> toastProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public ScreenViewModelFactory(
            Provider<AppSettings> analyticsProvider,
            Provider<BitmapStorage> bitmapStorageProvider,
            Provider<BgcRepository> repositoryProvider,
            Provider<BgcNavigator> navigatorProvider,
            Provider<SessionStore> userManagerProvider,
            Provider<ToastNotifier> toastProvider,
            Provider<RemoteConfigSource> remoteConfigProvider
                                   ) {
        this.analyticsProvider = analyticsProvider;
        this.bitmapStorageProvider = bitmapStorageProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.userManagerProvider = userManagerProvider;
        this.toastProvider = toastProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Called by the DoubleCheck wrapper in ScreenComponent, which caches its result.
     */
    @Override
    public final Object get() {
            // Providers are read in field order; a provider that throws stops the rest from being
            // read.
            AppSettings analytics = analyticsProvider.get();
            // Returns the same instance on each call when supplied by ScreenComponent, since that
            // provider is memoized.
            BitmapStorage bitmapStorage = bitmapStorageProvider.get();
            BgcRepository repository = repositoryProvider.get();
            BgcNavigator bgcNavigator = navigatorProvider.get();
            SessionStore userManager = userManagerProvider.get();
            ToastNotifier hcToast = toastProvider.get();
            RemoteConfigSource remoteConfig = remoteConfigProvider.get();
            // Each Intrinsics.checkNotNullParameter call is handed the value together with the name of the argument it
            // stands for, so a failure can be traced to a single provider.
            Intrinsics.checkNotNullParameter(analytics, "analytics");
            Intrinsics.checkNotNullParameter(bitmapStorage, "bitmapStorage");
            Intrinsics.checkNotNullParameter(repository, "repository");
            Intrinsics.checkNotNullParameter(bgcNavigator, "bgcNavigator");
            Intrinsics.checkNotNullParameter(userManager, "userManager");
            Intrinsics.checkNotNullParameter(hcToast, "hcToast");
            Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

            // remoteConfig is passed before hcToast here, the reverse of their order in this
            // class's fields and constructor.
            return new OrListWriter(
                    analytics,
                    bitmapStorage,
                    repository,
                    bgcNavigator,
                    userManager,
                    remoteConfig,
                    hcToast
            );
    }
}
