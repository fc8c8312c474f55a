/*
 * Creates a new DriverViewModel on each get() by pulling repository, navigator, user manager and
 * remote config from four providers, in that order. It holds no state besides the providers.
 * Caching comes only from wrapping it, as BgcComponent does with DoubleCheck.
 */
package app.bgc;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.driver.SessionStore;

import eligibility.DriverViewModel;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

public final class BgcViewModelFactory implements Factory {
    @Override
    public final Object get() {
        // All four providers are called before any null check runs, so every provider has already
        // been queried when a check fails.
        BgcRepository repository = repositoryProvider.get();
        BgcNavigator navigator = navigatorProvider.get();
        SessionStore userManager = userManagerProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        // Each check throws naming the parameter if its provider yielded null. BgcComponent's
        // providers already reject null, so when wired there these checks do not trigger.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new DriverViewModel(repository, navigator, userManager, remoteConfig);
    }

    public final Provider<BgcRepository> repositoryProvider;
    public final Provider<BgcNavigator> navigatorProvider;
    public final Provider<SessionStore> userManagerProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public BgcViewModelFactory(Provider<BgcRepository> repositoryProvider , Provider<BgcNavigator> navigatorProvider , Provider<SessionStore> userManagerProvider , Provider<RemoteConfigSource> remoteConfigProvider){
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.userManagerProvider = userManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }
}
