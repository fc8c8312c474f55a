/*
 * Builds the auth view model from an AuthComponent. The constructor wraps three of the component's
 * getters in providers, each of which throws a NullPointerException if its getter returns null. It
 * hands them to an AuthProviderFactory with id 0. That factory is wrapped in Dagger's DoubleCheck,
 * so viewModelProvider creates the AuthViewModel on its first get and returns the same instance
 * afterwards.
 */
package app.auth.di3;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.RegisterNavigator;

import navigation.RemoteConfigSource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;

public final class AuthInjector {
    public final AuthComponent component;
    public NavigatorProvider navigatorProvider;
    public AnalyticsProvider analyticsProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public Provider<AuthViewModel> viewModelProvider;

    public AuthInjector(AuthComponent component) {
        this.component = component;
        NavigatorProvider navigatorProvider = new NavigatorProvider(component);
        this.navigatorProvider = navigatorProvider;
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(component);
        this.analyticsProvider = analyticsProvider;
        RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider(component);
        this.remoteConfigProvider = remoteConfigProvider;
        // The argument order must match case 0 of AuthProviderFactory, which casts the first
        // provider to RegisterNavigator, the second to AuthAnalytics and the third to
        // RemoteConfigSource; swapping them fails with a ClassCastException on get.
        this.viewModelProvider = DoubleCheck.provider(new AuthProviderFactory(navigatorProvider, analyticsProvider, remoteConfigProvider, 0));
    }

    /**
     * Each get asks the component again for the remote config source instead of keeping the first
     * result.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final AuthComponent component;
        public RemoteConfigProvider(AuthComponent component) {
            this.component = component;
        }
        @Override // javax.inject.Provider
        public final Object get() {
            RemoteConfigSource remoteConfig = this.component.remoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class AnalyticsProvider implements Provider {
        public final AuthComponent component;
        public AnalyticsProvider(AuthComponent component) {
            this.component = component;
        }
        @Override // javax.inject.Provider
        public final Object get() {
            AuthAnalytics analytics = this.component.getAnalytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final AuthComponent component;
        public NavigatorProvider(AuthComponent component) {
            this.component = component;
        }
        @Override // javax.inject.Provider
        public final Object get() {
            RegisterNavigator navigator = this.component.getAuthNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }
}
