/*
 * Builds a new AuthViewModel on each get() by taking one value from each of seven providers,
 * null-checking each and passing them to the constructor in order. It keeps no state beyond the
 * providers given to its constructor; single-instance behaviour comes only from a wrapper such as
 * the DoubleCheck in AuthComponent.
 */
package auth2;

import android.content.res.Resources;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;

import app.support3.Labeled;

import kotlin.jvm.internal.Intrinsics;

import app.ui.widget.ToastNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link AuthViewModel} instances from the providers of its dependencies.
 */
public final class AuthViewModel_Factory implements Factory {

    public final Provider<RegisterNavigator> internalAuthNavigatorProvider;

    public final Provider<AuthEventDispatcher> externalAuthNavigatorProvider;

    public final Provider<SocialLoginUseCase> socialLoginUseCaseProvider;

    public final Provider<Labeled> facebookCallbackUriProviderProvider;

    public final Provider<Resources> resourcesProvider;

    public final Provider<ToastNotifier> toastProvider;

    public final Provider<AuthAnalytics> authAnalyticsProvider;

    @Override
    public final Object get() {
        // All seven get() calls run before any null check, so each provider is invoked even when
        // an earlier one returned null.
        RegisterNavigator internalAuthNavigator = this.internalAuthNavigatorProvider.get();
        AuthEventDispatcher externalAuthNavigator = this.externalAuthNavigatorProvider.get();
        SocialLoginUseCase socialLoginUseCase = this.socialLoginUseCaseProvider.get();
        Labeled facebookCallbackUriProvider = this.facebookCallbackUriProviderProvider.get();
        Resources resources = this.resourcesProvider.get();
        ToastNotifier toast = this.toastProvider.get();
        AuthAnalytics authAnalytics = this.authAnalyticsProvider.get();
        // Each check throws a NullPointerException naming the view model parameter, for example
        // toast for a null toast, before the constructor is reached.
        Intrinsics.checkNotNullParameter(internalAuthNavigator, "internalAuthNavigator");
        Intrinsics.checkNotNullParameter(externalAuthNavigator, "externalAuthNavigator");
        Intrinsics.checkNotNullParameter(socialLoginUseCase, "socialLoginUseCase");
        Intrinsics.checkNotNullParameter(facebookCallbackUriProvider, "facebookCallbackUriProvider");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(toast, "toast");
        Intrinsics.checkNotNullParameter(authAnalytics, "authAnalytics");
        // The argument order must match the AuthViewModel constructor.
        return new AuthViewModel(
                internalAuthNavigator, externalAuthNavigator,
                socialLoginUseCase, facebookCallbackUriProvider,
                resources, toast, authAnalytics
        );
    }

    /**
     * Parameters are positional; AuthComponent passes raw providers, so types are not checked at
     * compile time, and a provider yielding the wrong type fails with a ClassCastException in
     * get().
     */
    public AuthViewModel_Factory(
            Provider<RegisterNavigator> provider,
            Provider<AuthEventDispatcher> provider1, Provider<SocialLoginUseCase> provider2,
            Provider<Labeled> provider3, Provider<Resources> provider4,
            Provider<ToastNotifier> provider5, Provider<AuthAnalytics> provider6) {
        super();
        this.internalAuthNavigatorProvider = provider;
        this.externalAuthNavigatorProvider = provider1;
        this.socialLoginUseCaseProvider = provider2;
        this.facebookCallbackUriProviderProvider = provider3;
        this.resourcesProvider = provider4;
        this.toastProvider = provider5;
        this.authAnalyticsProvider = provider6;
    }
}
