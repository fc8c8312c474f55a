package bgc.screen.di;

import analytics.Analytics;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import app.driver.SessionStore;

import j3.a0_2;

import navigation.RemoteConfigSource;

import screen.OrListWriter;

import app.ui.widget.ToastNotifier;

/**
 * Builds an OrListWriter by pulling one value from each provider on every get() call.
 */
public final class ScreenViewModelFactory implements jb0.b_2 {
    public final kd0.a_2<Analytics> analyticsProvider;
    public final kd0.a_2<BitmapStorage> bitmapStorageProvider;
    public final kd0.a_2<BgcRepository> repositoryProvider;
    public final kd0.a_2<BgcNavigator> navigatorProvider;
    public final kd0.a_2<SessionStore> userManagerProvider;
    public final kd0.a_2<ToastNotifier> toastProvider;
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

    public ScreenViewModelFactory(
            kd0.a_2<Analytics> analyticsProvider,
            kd0.a_2<BitmapStorage> bitmapStorageProvider,
            kd0.a_2<BgcRepository> repositoryProvider,
            kd0.a_2<BgcNavigator> navigatorProvider,
            kd0.a_2<SessionStore> userManagerProvider,
            kd0.a_2<ToastNotifier> toastProvider,
            kd0.a_2<RemoteConfigSource> remoteConfigProvider
                                   ) {
        this.analyticsProvider = analyticsProvider;
        this.bitmapStorageProvider = bitmapStorageProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.userManagerProvider = userManagerProvider;
        this.toastProvider = toastProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
            // Every provider is read first and only then checked, so an exception from a
            // provider's own get() shows up before any named null check runs.
            Analytics analytics = analyticsProvider.get();
            BitmapStorage bitmapStorage = bitmapStorageProvider.get();
            BgcRepository repository = repositoryProvider.get();
            BgcNavigator bgcNavigator = navigatorProvider.get();
            SessionStore userManager = userManagerProvider.get();
            ToastNotifier hcToast = toastProvider.get();
            RemoteConfigSource remoteConfig = remoteConfigProvider.get();
            // Each a0_2.e call is handed the value together with the name of the argument it
            // stands for, so a failure can be traced to a single provider.
            a0_2.e(analytics, "analytics");
            a0_2.e(bitmapStorage, "bitmapStorage");
            a0_2.e(repository, "repository");
            a0_2.e(bgcNavigator, "bgcNavigator");
            a0_2.e(userManager, "userManager");
            a0_2.e(hcToast, "hcToast");
            a0_2.e(remoteConfig, "remoteConfig");

            // The constructor takes remoteConfig before hcToast, the reverse of the order in which
            // they are fetched; keep this order if the constructor signature changes.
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
