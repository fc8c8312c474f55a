/*
 * Builds the object graph for AuthViewModel from an AuthDependencies instance and a Labeled value.
 * Six nested providers each forward one AuthDependencies getter and turn a null result into a
 * NullPointerException. The constructor wires these into DoubleCheck-wrapped factories, so the use
 * case and the view model are each created once per component. Neither is created at construction;
 * the view model is built on the first get() of authViewModelProvider, and every dependency lookup
 * happens then.
 */
package auth2;

import dagger.internal.InstanceFactory;

import app.support3.Labeled;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;

import app.di14.ServiceFactory;

/**
 * Dependency graph of the social login screen.
 */
public final class AuthComponent {

    public InternalAuthNavigatorProvider internalAuthNavigatorProvider;

    public ExternalAuthNavigatorProvider externalAuthNavigatorProvider;

    public FacebookCallbackUriProviderProvider facebookCallbackUriProviderProvider;

    /**
     * Wrapped in DoubleCheck, so every get() on this component returns the same use case instance
     * after the first call.
     */
    public Provider<SocialLoginUseCase> socialLoginUseCaseProvider;

    /**
     * Holds the configDefault passed to the constructor; InstanceFactory hands back that same
     * object on every get().
     */
    public InstanceFactory activityModule;

    public ResourcesProvider resourcesProvider;

    public ToastProvider toastProvider;

    public AuthAnalyticsProvider authAnalyticsProvider;

    /**
     * The first get() runs AuthViewModel_Factory.get(), which pulls all seven dependencies; later
     * calls return that cached view model.
     */
    public Provider<AuthViewModel> authViewModelProvider;

    /**
     * Asks AuthDependencies again on every get() and caches nothing, so caching depends on the
     * AuthDependencies implementation.
     */
    public static final class InternalAuthNavigatorProvider implements Provider {

        public final AuthDependencies dependencies;

        public InternalAuthNavigatorProvider(AuthDependencies authDependencies) {
            dependencies = authDependencies;
        }

        @Override
        public final Object get() {
            Object value = dependencies.getInternalAuthNavigator();
            // A null from AuthDependencies fails here with this message, rather than later inside
            // the view model's null checks.
            Objects.requireNonNull(
                    value,
                    "Cannot return null from " +
                    "a non-@Nullable component method"
            );
            return value;
        }
    }

    /**
     * Same forward-and-null-check pattern, for getExternalAuthNavigator.
     */
    public static final class ExternalAuthNavigatorProvider implements Provider {

        public final AuthDependencies dependencies;

        @Override
        public final Object get() {
            Object value = dependencies.getExternalAuthNavigator();
            Objects.requireNonNull(
                    value,
                    "Cannot return null from " +
                    "a non-@Nullable component method"
            );
            return value;
        }

        public ExternalAuthNavigatorProvider(AuthDependencies authDependencies) {
            dependencies = authDependencies;
        }
    }

    /**
     * Forwards getFacebookCallbackUriProvider; its only consumer here is the ServiceFactory that
     * builds the social login use case.
     */
    public static final class FacebookCallbackUriProviderProvider implements Provider {

        public final AuthDependencies dependencies;

        @Override
        public final Object get() {
            Object value = dependencies.getFacebookCallbackUriProvider();
            Objects.requireNonNull(
                    value,
                    "Cannot return null from " +
                    "a non-@Nullable component method"
            );
            return value;
        }

        public FacebookCallbackUriProviderProvider(AuthDependencies authDependencies) {
            dependencies = authDependencies;
        }
    }

    public static final class ResourcesProvider implements Provider {

        public final AuthDependencies dependencies;

        @Override
        public final Object get() {
            Object value = dependencies.getResources();
            Objects.requireNonNull(
                    value,
                    "Cannot return null from " +
                    "a non-@Nullable component method"
            );
            return value;
        }

        public ResourcesProvider(AuthDependencies authDependencies) {
            dependencies = authDependencies;
        }
    }

    public static final class ToastProvider implements Provider {

        public final AuthDependencies dependencies;

        @Override
        public final Object get() {
            Object value = dependencies.getToast();
            Objects.requireNonNull(
                    value,
                    "Cannot return null from " +
                    "a non-@Nullable component method"
            );
            return value;
        }

        public ToastProvider(AuthDependencies authDependencies) {
            dependencies = authDependencies;
        }
    }

    public static final class AuthAnalyticsProvider implements Provider {

        public final AuthDependencies dependencies;

        @Override
        public final Object get() {
            Object value = dependencies.getAuthAnalytics();
            Objects.requireNonNull(
                    value,
                    "Cannot return null from " +
                    "a non-@Nullable component method"
            );
            return value;
        }

        public AuthAnalyticsProvider(AuthDependencies authDependencies) {
            dependencies = authDependencies;
        }
    }


    /**
     * authDependencies feeds the six forwarding providers, and configDefault becomes the Labeled
     * argument of the view model.
     */
    public AuthComponent(AuthDependencies authDependencies, Labeled configDefault) {
        super();
        this.internalAuthNavigatorProvider = new InternalAuthNavigatorProvider(authDependencies);
        this.externalAuthNavigatorProvider = new ExternalAuthNavigatorProvider(authDependencies);
        this.facebookCallbackUriProviderProvider = new FacebookCallbackUriProviderProvider(authDependencies);
        // The ServiceFactory receives the facebookCallbackUriProviderProvider field, so that field
        // must already be assigned here; DoubleCheck makes the result a per-component singleton.
        this.socialLoginUseCaseProvider = DoubleCheck.provider(
                new ServiceFactory(
                        this.facebookCallbackUriProviderProvider, 1
                )
        );
        // callbackUriFactory and activityModule are the same object; the local Factory reference
        // is what reaches the view model factory below.
        Factory callbackUriFactory = InstanceFactory.create(
                configDefault
        );
        this.activityModule = (InstanceFactory) callbackUriFactory;
        // These three fields must be set before AuthViewModel_Factory is built, because it
        // captures the field values at that point; a field still null would fail only when the
        // view model is first requested.
        this.resourcesProvider = new ResourcesProvider(authDependencies);
        this.toastProvider = new ToastProvider(authDependencies);
        this.authAnalyticsProvider = new AuthAnalyticsProvider(authDependencies);
        /** The {@link AuthViewModel} provider creates its instance only once */
        this.authViewModelProvider = DoubleCheck.provider(
                new AuthViewModel_Factory(
                        this.internalAuthNavigatorProvider, this.externalAuthNavigatorProvider,
                        this.socialLoginUseCaseProvider, callbackUriFactory,
                        this.resourcesProvider, this.toastProvider,
                        this.authAnalyticsProvider
                )
        );
    }
}
