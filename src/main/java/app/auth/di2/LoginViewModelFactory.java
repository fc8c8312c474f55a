/*
 * Factory that creates a new LoginFormViewModel on each get by pulling one value from each of its
 * nine providers in turn. It keeps no instance itself; single-instance behaviour comes from the
 * DoubleCheck that LoginComponent wraps around it. Providers are called in field order, so a
 * provider that throws, such as one whose parent returned null, stops creation at that point.
 */
package app.auth.di2;

import android.content.res.Resources;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;
import app.ui.widget.ToastNotifier;

import com.welvolin.authentication.analytics.AuthAnalytics;

import navigation.RemoteConfigSource;
import validation.InputValidator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory
{
    public final Provider<AuthEventDispatcher> internalNavigator;
    public final Provider<RegisterNavigator>        externalNavigator;
    public final Provider<LoginUseCase>               loginUseCase;
    public final Provider<Resources>              resources;
    public final Provider<ToastNotifier>             toast;
    public final Provider<InputValidator>         emailValidator;
    public final Provider<InputValidator>         passwordValidator;
    public final Provider<AuthAnalytics>         authAnalytics;
    public final Provider<RemoteConfigSource>         remoteConfig;


    /**
     * Parameter order must match the call in LoginComponent; the two InputValidator providers are
     * told apart only by position, email before password.
     */
    public LoginViewModelFactory(

            Provider<AuthEventDispatcher>   internalNavigator,
            Provider<RegisterNavigator>   externalNavigator,
            Provider<LoginUseCase>          loginUseCase,
            Provider<Resources>             resources,
            Provider<ToastNotifier>         toast,
            Provider<InputValidator>        emailValidatorstUCase,
            Provider<InputValidator>        passwordValidatorstUcase,
            Provider<AuthAnalytics>         authAnalytics,
            Provider<RemoteConfigSource>        remoteConfig)

    {
        this.internalNavigator = internalNavigator;
        this.externalNavigator = externalNavigator;
        this.loginUseCase = loginUseCase;
        this.resources = resources;
        this.toast = toast;
        this.emailValidator = emailValidatorstUCase;
        this.passwordValidator = passwordValidatorstUcase;
        this.authAnalytics = authAnalytics;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object get()
    {
        // Each get may reach the parent component, so this sequence can throw before the view
        // model exists.
        AuthEventDispatcher internalNavigator1 = internalNavigator.get();
        RegisterNavigator externalNavigator1 = externalNavigator.get();
        LoginUseCase uCase = loginUseCase.get();
        Resources resources1 = resources.get();
        ToastNotifier toast1 = toast.get();
        InputValidator emailValidator1 = emailValidator.get();
        InputValidator passwordValidator1 = passwordValidator.get();
        AuthAnalytics authAnalytics1 = authAnalytics.get();
        RemoteConfigSource remoteConfig1 = remoteConfig.get();

        // The constructor takes external navigator, email validator, password validator, use case,
        // resources, toast, analytics and remote config, in an order that differs from the fields.
        return new LoginFormViewModel(externalNavigator1,
                emailValidator1,passwordValidator1,uCase,resources1,toast1, authAnalytics1, remoteConfig1
                );
    }

}
