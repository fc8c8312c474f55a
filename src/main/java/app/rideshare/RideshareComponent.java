/*
 * Hand-wired dependency graph for the ride-share screen. Four nested providers each forward one
 * RideShareDependencies method and reject null with NullPointerException; they feed
 * RideShareViewModelFactory, which DoubleCheck wraps so viewModelProvider builds the
 * RideshareViewModel once and returns that same instance on later get calls.
 */
package app.rideshare;

import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.AuthEventDispatcher;
import navigation.RemoteConfigSource;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RideshareComponent {

    public ExternalAuthNavigatorProvider externalAuthNavigatorProvider;

    public AnalyticsProvider analyticsProvider;
    
    public HcResProvider hcResProvider;

    public RemoteConfigProvider remoteConfigProvider;

    public Provider<RideshareViewModel> viewModelProvider;

    /**
     * The providers must exist before the factory is built, since the factory keeps the references
     * passed to it; no dependency method is called until viewModelProvider.get.
     */
    public RideshareComponent(final RideShareDependencies dependencies) {
       this.dependencies = dependencies;
        externalAuthNavigatorProvider = new ExternalAuthNavigatorProvider(dependencies);
        analyticsProvider = new AnalyticsProvider(dependencies);
        hcResProvider = new HcResProvider(dependencies);
        remoteConfigProvider = new RemoteConfigProvider(dependencies);
        
        // DoubleCheck.provider caches the first result, so later changes in the dependencies don't
        // reach an already built view model.
        viewModelProvider = DoubleCheck.provider(new RideShareViewModelFactory(
                        externalAuthNavigatorProvider,
                        analyticsProvider,
                        hcResProvider,
                        remoteConfigProvider
                ));
        
    }

    /**
     * Assigned first in the constructor although declared here; Java allows a final field to be
     * set anywhere in the constructor.
     */
    public final RideShareDependencies dependencies;

    /**
     * Calls dependencies.externalAuthNavigator on each get; a null result throws
     * NullPointerException with the component-method message.
     */
    public static final class ExternalAuthNavigatorProvider implements Provider<AuthEventDispatcher> {

        public final RideShareDependencies dependencies;

        public ExternalAuthNavigatorProvider(RideShareDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final AuthEventDispatcher get() {
            return Objects.requireNonNull(dependencies.externalAuthNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to dependencies.analytics on each get, with the same null check.
     */
    public static final class AnalyticsProvider implements Provider<AuthAnalytics> {

        public final RideShareDependencies dependencies;

        public AnalyticsProvider(RideShareDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final AuthAnalytics get() {
            return Objects.requireNonNull(dependencies.analytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to dependencies.hcRes with the same null check.
     */
    public static final class HcResProvider implements Provider<HcRes> {
        
        public final RideShareDependencies dependencies;
        
        public HcResProvider(RideShareDependencies dependencies){
            this.dependencies=dependencies;
        }
        
        @Override
        public final HcRes get() {
            return Objects.requireNonNull(dependencies.hcRes(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to dependencies.remoteConfig with the same null check.
     */
    public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {

        public final RideShareDependencies dependencies;

        public RemoteConfigProvider(RideShareDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final RemoteConfigSource get() {
            return Objects.requireNonNull(dependencies.remoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
