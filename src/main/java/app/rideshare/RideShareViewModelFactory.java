/*
 * Dagger factory that builds a RideshareViewModel from four providers. Construction only stores
 * the providers; each get call pulls fresh values, checks that none is null, and passes them to a
 * new view model. RideshareComponent wraps it in DoubleCheck, so there it runs once per component.
 */
package app.rideshare;

import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.AuthEventDispatcher;
import dagger.internal.Factory;
import navigation.RemoteConfigSource;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RideShareViewModelFactory implements Factory {

    public final Provider<AuthEventDispatcher> externalAuthNavigatorProvider;
    
    public final Provider<AuthAnalytics> analyticsProvider;
    
    public final Provider<HcRes> hcResProvider;
    
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    /**
     * Nothing is resolved here; the providers are called only in get.
     */
    public RideShareViewModelFactory(final Provider<AuthEventDispatcher> externalAuthNavigatorProvider,
                              final Provider<AuthAnalytics> analyticsProvider,
                              final Provider<HcRes> hcResProvider,
                              final Provider<RemoteConfigSource> remoteConfigProvider) {
        this.externalAuthNavigatorProvider = externalAuthNavigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.hcResProvider = hcResProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        
    }

    /**
     * A null from any provider makes Intrinsics throw, naming that parameter, and no view model is
     * built.
     */
    @Override
    public final Object get() {
        final AuthEventDispatcher externalAuthNavigator = this.externalAuthNavigatorProvider.get();
        final AuthAnalytics analytics = this.analyticsProvider.get();
        final HcRes hcRes = this.hcResProvider.get();
        final RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
        
        Intrinsics.checkNotNullParameter(externalAuthNavigator, "externalAuthNavigator");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(hcRes, "hcRes");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        
        // The constructor takes analytics first and the navigator second, the reverse of the
        // provider fields' order.
        return new RideshareViewModel(analytics,
                externalAuthNavigator,
                hcRes,
                remoteConfig);
    }

    
}
