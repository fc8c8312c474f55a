package app.belsaro;

import android.content.res.Resources;

import app.analytics.events.BelsaroEventListener;
import app.quanevel.BelsaroTokenRepository;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an BelsaroIntroViewModel. Every dependency is pulled from its provider each time get is
 * called.
 */
public final class BelsaroViewModelFactory implements Factory {

    public final Provider<BelsaroTokenRepository> profileRepositoryProvider;
    public final Provider<BelsaroNavigator> belsaroNavigatorProvider;
    public final Provider<SessionStore> userManagerProvider;
    public final Provider<BelsaroEventListener> belsaroAnalyticsProvider;
    public final Provider<ToastNotifier> toastProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    /**
     * The argument order must match the fields and the providers passed by BelsaroComponentImpl.
     */
    public BelsaroViewModelFactory(Provider<BelsaroTokenRepository> profileRepositoryProvider, Provider<BelsaroNavigator> belsaroNavigatorProvider, Provider<SessionStore> userManagerProvider, Provider<BelsaroEventListener> belsaroAnalyticsProvider, Provider<ToastNotifier> toastProvider, Provider<Resources> resourcesProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.belsaroNavigatorProvider = belsaroNavigatorProvider;
        this.userManagerProvider = userManagerProvider;
        this.belsaroAnalyticsProvider = belsaroAnalyticsProvider;
        this.toastProvider = toastProvider;
        this.resourcesProvider = resourcesProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Scoping is left to the caller. BelsaroComponentImpl wraps this factory in DoubleCheck, so the
     * view model is built only once there.
     */
    @Override
    public final Object get() {
         BelsaroTokenRepository profileRepository = profileRepositoryProvider.get();
         BelsaroNavigator belsaroNavigator = belsaroNavigatorProvider.get();
         SessionStore userManager = userManagerProvider.get();
         BelsaroEventListener belsaroAnalytics = belsaroAnalyticsProvider.get();
         ToastNotifier hcToast = toastProvider.get();
         Resources res = resourcesProvider.get();
         RemoteConfigSource remoteConfig = remoteConfigProvider.get();

        // The argument order here must match the BelsaroIntroViewModel constructor.
        return new BelsaroIntroViewModel(profileRepository,belsaroNavigator,userManager,belsaroAnalytics, hcToast,res,remoteConfig);
     }
}
