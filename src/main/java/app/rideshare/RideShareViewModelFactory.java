package app.rideshare;

import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.AuthEventDispatcher;
import app.stats.a0_2;
import navigation.RemoteConfigSource;

/**
 * Builds a new RideshareViewModel on every get(). Each call reads fresh values from all four
 * providers.
 */
public final class RideShareViewModelFactory implements jb0.b_2 {

    public final kd0.a_2<AuthEventDispatcher> externalAuthNavigatorProvider;
    
    public final kd0.a_2<AuthAnalytics> analyticsProvider;
    
    public final kd0.a_2<HcRes> hcResProvider;
    
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

    public RideShareViewModelFactory(final kd0.a_2<AuthEventDispatcher> externalAuthNavigatorProvider,
                              final kd0.a_2<AuthAnalytics> analyticsProvider,
                              final kd0.a_2<HcRes> hcResProvider,
                              final kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
        this.externalAuthNavigatorProvider = externalAuthNavigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.hcResProvider = hcResProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        
    }

    @Override
    public final Object get() {
        // All four values are fetched before any is checked. A provider that throws stops the
        // build before anything else happens.
        final AuthEventDispatcher externalAuthNavigator = this.externalAuthNavigatorProvider.get();
        final AuthAnalytics analytics = this.analyticsProvider.get();
        final HcRes hcRes = this.hcResProvider.get();
        final RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
        
        a0_2.e(externalAuthNavigator, "externalAuthNavigator");
        a0_2.e(analytics, "analytics");
        a0_2.e(hcRes, "hcRes");
        a0_2.e(remoteConfig, "remoteConfig");
        
        // The view model takes analytics first and the navigator second, which is the reverse of
        // this factory's constructor order.
        return new RideshareViewModel(analytics,
                externalAuthNavigator,
                hcRes,
                remoteConfig);
    }

    
}
