/*
 * Hand-built dependency graph for the login screen. Each dependency the parent
 * LoginParentComponent exposes is wrapped in a small nested Provider, a LoginUseCase provider is
 * made from the repository provider, and all of these feed a LoginViewModelFactory. The use-case
 * and view-model providers are wrapped in DoubleCheck, so each creates its object once per
 * LoginComponent and returns the same instance afterwards. Parent getters run lazily, only when a
 * provider's get is called, and every nested provider turns a null from the parent into a
 * NullPointerException with a fixed message.
 */
package app.auth.di2;

import app.auth.di.UtilsProvider;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class LoginComponent {

    public final LoginParentComponent component;

    /**
     * Scoped by DoubleCheck: the first get builds the LoginFormViewModel and later calls return
     * that instance.
     */
    public Provider<LoginFormViewModel> loginViewModelProvider;
    public ExternalNavigatorProvider externalNavigatorProvider;
    public InternalNavigatorProvider internalNavigatorProvider;
    public AuthRepositoryProvider authRepositoryProvider;
    public ResourcesProvider resourcesProvider;
    public ToastProvider toastProvider;
    public PasswordValidatorProvider passwordValidatorProvider;
    public EmailValidatorProvider emailValidatorProvider;
    public AnalyticsProvider analyticsProvider;
    public RemoteConfigProvider remoteConfigProvider;

    /**
     * Only wiring happens here; no parent getter is called until a provider's get runs, so a
     * parent that is not ready yet fails on first use, not during construction.
     */
    public LoginComponent(LoginParentComponent component) {
        this.component = component;
        externalNavigatorProvider = new ExternalNavigatorProvider(component);
        internalNavigatorProvider = new InternalNavigatorProvider(component);
        authRepositoryProvider = new AuthRepositoryProvider(component);
        // Kept local, so only the view-model factory reaches it; DoubleCheck makes all its gets
        // share one LoginUseCase.
        Provider<LoginUseCase> loginUseCaseProvider =
                DoubleCheck.provider(
                        new UtilsProvider(authRepositoryProvider, 1));
        resourcesProvider = new ResourcesProvider(component);
        toastProvider = new ToastProvider(component);
        passwordValidatorProvider = new PasswordValidatorProvider(component);
        emailValidatorProvider = new EmailValidatorProvider(component);
        analyticsProvider = new AnalyticsProvider(component);
        remoteConfigProvider = new RemoteConfigProvider(component);

        // Arguments are positional and both validator providers yield InputValidator, so swapping
        // email and password here would still compile but hand each validator to the other field.
        loginViewModelProvider =
                DoubleCheck.provider(
                        new LoginViewModelFactory(
                                internalNavigatorProvider,
                                externalNavigatorProvider,
                                loginUseCaseProvider,
                                resourcesProvider,
                                toastProvider,
                                emailValidatorProvider,
                                passwordValidatorProvider,
                                analyticsProvider,
                                remoteConfigProvider
                                ));

    }


    /**
     * Unscoped: each get asks the parent again, so any caching of the repository is up to the
     * parent and to the DoubleCheck around the use case.
     */
    public static final class AuthRepositoryProvider implements Provider {
        public final LoginParentComponent component;

        public AuthRepositoryProvider(LoginParentComponent component) {
            this.component = component;
        }


        @Override
        public final Object get() {
            // The nested providers are raw Provider types, so a mismatch with the factory's typed
            // parameters would only surface as ClassCastException when the factory calls get.
            return Objects.requireNonNull(
                    component.getAuthRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getAuthAnalytics on every call, with the same null check as the others.
     */
    public static final class AnalyticsProvider implements Provider {

        public final LoginParentComponent component;

        public AnalyticsProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getAuthAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Forwards getRemoteConfig, which the view model factory passes on as RemoteConfigSource.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final LoginParentComponent component;

        public RemoteConfigProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getRemoteConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getToast; the value goes to the factory's ToastNotifier parameter.
     */
    public static final class ToastProvider implements Provider {
        public final LoginParentComponent component;

        public ToastProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getToast(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getResources, the Android Resources of the parent.
     */
    public static final class ResourcesProvider implements Provider {
        public final LoginParentComponent component;

        public ResourcesProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getResources(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getEmailValidator; it must reach the factory's email slot, not the password one.
     */
    public static final class EmailValidatorProvider implements Provider {
        public final LoginParentComponent component;

        public EmailValidatorProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getEmailValidator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getPasswordValidator, the other InputValidator of the parent.
     */
    public static final class PasswordValidatorProvider implements Provider {
        public final LoginParentComponent component;

        public PasswordValidatorProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getPasswordValidator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getInternalNavigator, an AuthEventDispatcher rather than a RegisterNavigator.
     */
    public static final class InternalNavigatorProvider implements Provider {
        public final LoginParentComponent component;

        public InternalNavigatorProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getInternalNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getExternalNavigator, the RegisterNavigator of the parent.
     */
    public static final class ExternalNavigatorProvider implements Provider {
        public final LoginParentComponent component;

        public ExternalNavigatorProvider(LoginParentComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(
                    component.getExternalNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

}
