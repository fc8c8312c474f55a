/*
 * A Dagger factory that builds a new FirebaseTrackerImpl on every get() call from four injected
 * providers: session store, application, build config and alias store. Each dependency is fetched
 * from its provider, checked for null, and then passed to the tracker constructor.
 */
package app.di4;

import android.app.Application;

import com.lanletor.coremodule.core.AppBuildConfig;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.driver.SessionStore;

import app.analytics2.AliasStore;
import app.analytics2.FirebaseTrackerImpl;

public final class AliasTrackerFactory implements Factory {
    public final Provider<AppBuildConfig> appBuildConfigProvider;
    public final Provider<AliasStore> aliasProviderProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<SessionStore> userManagerProvider;

    public AliasTrackerFactory(Provider<SessionStore> userManagerProvider, Provider<Application> applicationProvider,
            Provider<AppBuildConfig> appBuildConfigProvider, Provider<AliasStore> aliasProviderProvider) {
        this.userManagerProvider = userManagerProvider;
        this.applicationProvider = applicationProvider;
        this.appBuildConfigProvider = appBuildConfigProvider;
        this.aliasProviderProvider = aliasProviderProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried on each call rather than at construction, so this factory
        // decides nothing about whether the returned objects are shared.
        SessionStore userManager = this.userManagerProvider.get();
        Application app = this.applicationProvider.get();
        AppBuildConfig appBuildConfig = this.appBuildConfigProvider.get();
        AliasStore aliasStore = this.aliasProviderProvider.get();
        // A null from any provider throws here, before the tracker is constructed, and the
        // exception message names the parameter.
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(appBuildConfig, "appBuildConfig");
        Intrinsics.checkNotNullParameter(aliasStore, "aliasProvider");
        return new FirebaseTrackerImpl(userManager, app, appBuildConfig, aliasStore);
    }
}
