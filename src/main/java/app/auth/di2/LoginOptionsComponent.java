/*
 * Dependency graph for the login options screen. Three nested providers forward the parent's
 * navigator, analytics and remote config on each get, and a SwitchingFactory built from them with
 * the integer 1 is wrapped in DoubleCheck. The result is one LoginOptionsViewModel per component,
 * built on the first get of loginOptionsProvider.
 */
package app.auth.di2;

import factory.SwitchingFactory;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class LoginOptionsComponent {

    public final LoginOptionsParentComponent component;

    /**
     * Scoped: after the first get, the same LoginOptionsViewModel is returned.
     */
    public Provider<LoginOptionsViewModel> loginOptionsProvider;
    public LoginNavigatorProvider navigatorProvider;
    public AnalyticsProvider analyticsProvider;
    public RemoteConfigProvider remoteConfigProvider;

    /**
     * The three providers must be assigned before the factory below captures them.
     */
    public LoginOptionsComponent(LoginOptionsParentComponent component) {
        this.component = component;
        navigatorProvider = new LoginOptionsComponent.LoginNavigatorProvider(component);
        analyticsProvider = new AnalyticsProvider(component);
        remoteConfigProvider = new RemoteConfigProvider(component);

        // Arguments go in the order navigator, analytics, remote config, the same as the
        // LoginOptionsViewModel constructor.
        loginOptionsProvider =
                DoubleCheck.provider(
                        new SwitchingFactory(
                                navigatorProvider, analyticsProvider,remoteConfigProvider, 1
                        ));

    }

    /**
     * Reads getInternalAuthNavigator, so the value is the RegisterNavigator. A null from the parent
     * throws NullPointerException.
     */
    public static final class LoginNavigatorProvider implements Provider {
        public final LoginOptionsParentComponent component;

        public LoginNavigatorProvider(LoginOptionsParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getInternalAuthNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getAuthAnalytics on every get, with no caching at this level.
     */
    public static final class AnalyticsProvider implements Provider {

        public final LoginOptionsParentComponent component;

        public AnalyticsProvider(LoginOptionsParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // A null from the parent throws NullPointerException with this message instead of
            // reaching the view model.
            return Objects.requireNonNull(
                    component.getAuthAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Forwards getRemoteConfig, which the view model reads immediately in its constructor.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final LoginOptionsParentComponent component;

        public RemoteConfigProvider(LoginOptionsParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getRemoteConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
