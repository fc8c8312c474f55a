/*
 * Builds the sign-up object graph from an AuthDependencies source. Three thin providers pull the
 * navigator, analytics and remote config from it on each get(). A ProviderFactory of kind 0
 * combines them into a SignupConfig. That factory is wrapped in DoubleCheck, so the SignupConfig
 * is built once, on the first get(), and the same instance is returned afterward. Each value
 * handed out is null-checked, so a dependency source that returns null fails at lookup time with a
 * NullPointerException.
 */
package auth.register;

import com.welvolin.authentication.analytics.AuthAnalytics;
import app.auth.di.RegisterNavigator;
import navigation.RemoteConfigSource;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class AuthComponent {
    public final AuthDependencies dependencies;
    public NavigatorProvider navigatorProvider;
    public AnalyticsProvider analyticsProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public Provider<SignupConfig> signupConfigProvider;

    public AuthComponent(AuthDependencies dependencies) {
        this.dependencies = dependencies;
        this.navigatorProvider = new NavigatorProvider(dependencies);
        this.analyticsProvider = new AnalyticsProvider(dependencies);
        this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
        // The three providers must exist before this line. Their order here matches the factory's
        // first, second and third slots for kind 0: navigator, analytics, remote config.
        this.signupConfigProvider = DoubleCheck.provider(new ProviderFactory(this.navigatorProvider, this.analyticsProvider, this.remoteConfigProvider, 0));
    }

    public static final class RemoteConfigProvider implements Provider {
        public final AuthDependencies dependencies;

        public RemoteConfigProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = this.dependencies.getRemoteConfig();
            // Each provider's get() asks the dependencies afresh. On null it throws a
            // NullPointerException with this message instead of passing null on.
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class AnalyticsProvider implements Provider {
        public final AuthDependencies dependencies;

        public AnalyticsProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            AuthAnalytics analytics = this.dependencies.getAnalytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final AuthDependencies dependencies;

        public NavigatorProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RegisterNavigator internalAuthNavigator = this.dependencies.getInternalAuthNavigator();
            Objects.requireNonNull(internalAuthNavigator, "Cannot return null from a non-@Nullable component method");
            return internalAuthNavigator;
        }
    }
}
