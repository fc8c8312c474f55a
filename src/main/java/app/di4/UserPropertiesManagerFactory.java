/*
 * A Dagger factory that builds a new SessionState on each get() call. It fetches three
 * dependencies from their providers, throws if any of them is null, and then constructs the
 * SessionState from the session store and the build config.
 */
package app.di4;

import com.lanletor.coremodule.core.AppBuildConfig;

import app.analytics2.AliasStore;
import app.analytics2.SessionState;

import app.driver.SessionStore;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPropertiesManagerFactory implements Factory {
    public final Provider<AppBuildConfig> appBuildConfigProvider;
    public final Provider<AliasStore> aliasProviderProvider;
    public final Provider<SessionStore> userManagerProvider;

    public UserPropertiesManagerFactory(Provider<AliasStore> aliasProviderProvider,
            Provider<SessionStore> userManagerProvider, Provider<AppBuildConfig> appBuildConfigProvider) {
        this.aliasProviderProvider = aliasProviderProvider;
        this.userManagerProvider = userManagerProvider;
        this.appBuildConfigProvider = appBuildConfigProvider;
    }

    @Override
    public final Object get() {
        AliasStore aliasProvider = this.aliasProviderProvider.get();
        SessionStore userManager = this.userManagerProvider.get();
        AppBuildConfig appBuildConfig = this.appBuildConfigProvider.get();
        // The checks run in the order the providers were queried, so the first null found is the
        // one named in the exception.
        Intrinsics.checkNotNullParameter(aliasProvider, "aliasProvider");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(appBuildConfig, "appBuildConfig");
        return new SessionState(userManager, appBuildConfig);
    }
}
