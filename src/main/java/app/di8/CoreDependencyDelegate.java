/*
 * Adapts a CoreDependencies to the CoreServices contract. Each getter forwards to its counterpart
 * on the delegate and turns a null result into a NullPointerException. Nothing is cached, so every
 * call reaches the delegate again. The method names do not match one to one, so the mapping is set
 * only in the bodies below.
 */
package app.di8;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;

import java.util.Objects;

public final class CoreDependencyDelegate implements CoreDependencyBridge {
    /**
     * Every getter reads from this object. Its presence is not checked at construction, so a null
     * delegate only fails on the first getter call.
     */
    public final CoreDependencies delegate;

    public CoreDependencyDelegate(CoreDependencies coreDependencies) {
        this.delegate = coreDependencies;

    }

    @Override
    public final RemoteConfigSource getRemoteConfig() {
        RemoteConfigSource remoteConfig = this.delegate.remoteConfig();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        return remoteConfig;
    }

    @Override
    public final HcTracker getTracker() {
        HcTracker tracker = this.delegate.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public final ApolloClient getSessionStore() {
        // getSessionStore() maps to getPreferences2(), not to a similarly named method.
        ApolloClient authClient = this.delegate.getPreferences2();
        Objects.requireNonNull(authClient, "Cannot return null from a non-@Nullable component method");
        return authClient;
    }

    @Override
    public final AppNavigator getNavigator() {
        // The navigator comes from navigator2().
        AppNavigator navigator = this.delegate.navigator2();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }
}
